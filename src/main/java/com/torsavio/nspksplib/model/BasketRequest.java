/*
 * Names one original purchase basket by cashbox id and basket id so its contents can be requested.
 * Gson writes each field under its @SerializedName key. equals and hashCode use exactly these two
 * fields, so two requests for the same basket on the same cashbox are equal and hash alike, and
 * can serve as map keys.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело запроса на получение состава корзины оригинальной покупки
 */
@ApiModel(description = "Тело запроса на получение состава корзины оригинальной покупки")
public class BasketRequest {

    /**
     * Идентификатор кассы
     */
    @SerializedName("cashboxId")
    private String cashboxId = null;

    /**
     * Идентификатор корзины оригинальной операции покупки
     */
    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    /**
     * Идентификатор кассы
     *
     * @return cashboxId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    /**
     * No validation: null or empty ids are stored as given, and only the Swagger annotation marks
     * them required.
     */
    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    /**
     * Идентификатор корзины оригинальной операции покупки
     *
     * @return purchaseBasketId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор корзины оригинальной операции покупки")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketRequest basketRequest = (BasketRequest) o;
        // The && stops at the first mismatching field; either order of the two checks gives the
        // same result.
        return (this.cashboxId == null ? basketRequest.cashboxId == null : this.cashboxId.equals(basketRequest.cashboxId)) &&
                (this.purchaseBasketId == null ? basketRequest.purchaseBasketId == null : this.purchaseBasketId.equals(basketRequest.purchaseBasketId));
    }

    @Override
    public int hashCode() {
        // With cashboxId "A" (hash 65) and purchaseBasketId null: 17*31+65 = 592, then 592*31+0 =
        // 18352.
        int result = 17;
        result = 31 * result + (this.cashboxId == null ? 0 : this.cashboxId.hashCode());
        result = 31 * result + (this.purchaseBasketId == null ? 0 : this.purchaseBasketId.hashCode());
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class BasketRequest {\n");

        sb.append("  cashboxId: ").append(this.cashboxId).append("\n");
        sb.append("  purchaseBasketId: ").append(this.purchaseBasketId).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

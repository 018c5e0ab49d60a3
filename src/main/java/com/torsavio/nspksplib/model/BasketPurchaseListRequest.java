/*
 * Holds a request for the list of basket ids: request time, cashbox id, full product code and
 * client data, each mapped by Gson to the JSON key in its @SerializedName annotation. Callers fill
 * it through the setters, then serialize, compare or log it. equals, hashCode and toString all
 * read the same four fields, so a new field must be added to all three to keep them consistent.
 * The required flags in the Swagger annotations only document the API; nothing here checks that a
 * field is set.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело запроса на получение списка идентификаторов корзин покупок ТСП
 */
@ApiModel(description = "Тело запроса на получение списка идентификаторов корзин покупок ТСП")
public class BasketPurchaseListRequest {

    /**
     * Дата и время формирования запроса в UTC
     */
    @SerializedName("requestTime")
    private Date requestTime = null;

    /**
     * Идентификатор кассы
     */
    @SerializedName("cashboxId")
    private String cashboxId = null;

    /**
     * Полный код товара, согласованный с перечнем ТРУ
     */
    @SerializedName("truCode")
    private String truCode = null;

    /**
     * Get requestTime
     *
     * @return requestTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования запроса в UTC")
    public Date getRequestTime() {
        return requestTime;
    }

    /**
     * Stores the given Date reference as is, so changing that Date later also changes what equals
     * and hashCode see, which matters while the object sits in a hash-based collection.
     */
    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Идентификатор кассы
     *
     * @return cashboxId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    /**
     * Полный код товара, согласованный с перечнем ТРУ
     *
     * @return truCode
     **/
    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
    }

    /**
     * Get clientData
     *
     * @return clientData
     **/
    @ApiModelProperty(required = true, value = "")
    public ClientData getClientData() {
        return clientData;
    }

    /**
     * No copy is taken; two requests are equal on this field only when ClientData's own equals
     * says so.
     */
    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }

    /**
     * Declared below its accessors; placement has no effect on Java access or on which field Gson
     * binds to the clientData key.
     */
    @SerializedName("clientData")
    private ClientData clientData = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // BasketPurchaseListRequest, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchaseListRequest basketPurchaseListRequest = (BasketPurchaseListRequest) o;
        // Each field is compared null-safely: two nulls match, null against non-null does not,
        // otherwise the field's own equals decides; the Date comparison goes by millisecond value.
        return (this.requestTime == null ? basketPurchaseListRequest.requestTime == null : this.requestTime.equals(basketPurchaseListRequest.requestTime))
                && (this.cashboxId == null ? basketPurchaseListRequest.cashboxId == null : this.cashboxId.equals(basketPurchaseListRequest.cashboxId))
                && (this.truCode == null ? basketPurchaseListRequest.truCode == null : this.truCode.equals(basketPurchaseListRequest.truCode))
                && (this.clientData == null ? basketPurchaseListRequest.clientData == null : this.clientData.equals(basketPurchaseListRequest.clientData));
    }

    @Override
    public int hashCode() {
        // Folds each field as 31 * result + fieldHash, with 0 for null; with all four fields null
        // the result is 17 * 31^4 = 15699857. Overflow wraps silently.
        int result = 17;
        result = 31 * result + (this.requestTime == null ? 0 : this.requestTime.hashCode());
        result = 31 * result + (this.cashboxId == null ? 0 : this.cashboxId.hashCode());
        result = 31 * result + (this.truCode == null ? 0 : this.truCode.hashCode());
        result = 31 * result + (this.clientData == null ? 0 : this.clientData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and clientData prints through its own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchaseListRequest {\n");
        sb.append("  requestTime: ").append(this.requestTime).append("\n");
        sb.append("  cashboxId: ").append(this.cashboxId).append("\n");
        sb.append("  truCode: ").append(this.truCode).append("\n");
        sb.append("  clientData: ").append(this.clientData).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

/*
 * Holds the answer to a basket-contents request: response time, a Result object and an optional
 * BasketInfo with the basket itself, filled by Gson from the JSON keys named in @SerializedName.
 * The caller reads the getters after deserialization. equals, hashCode and toString read the same
 * three fields, so any new field must go into all three.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело ответа на запрос на получение состава корзины оригинальной покупки
 */
@ApiModel(description = "Тело ответа на запрос на получение состава корзины оригинальной покупки")

public class BasketResponse {

    /**
     * Дата и время формирования ответа в UTC
     */
    @SerializedName("responseTime")
    private Date responseTime = null;

    /**
     * Get responseTime
     *
     * @return responseTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Get result
     *
     * @return result
     **/
    @ApiModelProperty(required = true, value = "")
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * @return basket
     **/
    @ApiModelProperty(value = "")
    public BasketInfo getBasket() {
        // basket has no required flag, so for a response without a basket key this returns null
        // and the caller must check for it.
        return basket;
    }

    public void setBasket(BasketInfo basket) {
        this.basket = basket;
    }

    /**
     * Inside hashCode this field is shadowed by the local int result and is reached only as
     * this.result.
     */
    @SerializedName("result")
    private Result result = null;
    @SerializedName("basket")
    private BasketInfo basket = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketResponse basketResponse = (BasketResponse) o;
        // Result and BasketInfo compare through their own equals methods, so equality here reaches
        // only as deep as theirs.
        return (this.responseTime == null ? basketResponse.responseTime == null : this.responseTime.equals(basketResponse.responseTime))
                && (this.result == null ? basketResponse.result == null : this.result.equals(basketResponse.result))
                && (this.basket == null ? basketResponse.basket == null : this.basket.equals(basketResponse.basket));
    }

    @Override
    public int hashCode() {
        // All fields null gives 17 * 31^3 = 506447, the same value as an empty
        // BasketPurchaseListResponse; that clash is harmless because equals also checks the class.
        int result = 17;
        result = 31 * result + (this.responseTime == null ? 0 : this.responseTime.hashCode());
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.basket == null ? 0 : this.basket.hashCode());
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class BasketResponse {\n");

        sb.append("  responseTime: ").append(this.responseTime).append("\n");
        sb.append("  result: ").append(this.result).append("\n");
        sb.append("  basket: ").append(this.basket).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

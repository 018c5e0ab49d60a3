/*
 * Carries a purchase response for Gson: the response time, a Result holding a code and
 * description, and an optional basket. Each field is null until set or until Gson fills it.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class PurchaseResponse {

    @SerializedName("responseTime")
    private Date responseTime = null;

    @SerializedName("result")
    private Result result = null;

    @SerializedName("basket")
    private BasketPurchase basket = null;

    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    @ApiModelProperty(required = true, value = "")
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Unlike the two fields above, basket is not marked required, so callers should expect null
     * here.
     */
    @ApiModelProperty(value = "")
    public BasketPurchase getBasket() {
        return basket;
    }

    public void setBasket(BasketPurchase basket) {
        this.basket = basket;
    }
}

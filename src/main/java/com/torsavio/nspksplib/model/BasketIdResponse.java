/*
 * Carries the answer to a basket id request: when it was formed, a Result and the
 * purchaseBasketId, all read from JSON by Gson. Fields start as null, so a missing
 * purchaseBasketId stays null.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class BasketIdResponse {

    /**
     * Gson reads and writes this Date in the date format its instance is set up with, so the JSON
     * text must match that setting.
     */
    @SerializedName("responseTime")
    private Date responseTime = null;

    @SerializedName("result")
    private Result result = null;

    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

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

    @ApiModelProperty(value = "")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }
}

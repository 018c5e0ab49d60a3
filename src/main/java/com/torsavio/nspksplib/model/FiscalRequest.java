/*
 * Carries a fiscal request body: Gson reads and writes each field under the JSON key in its
 * SerializedName, and the Swagger annotations only document it. The accessors touch the fields
 * directly with no checks, so each field stays null until its setter runs.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class FiscalRequest {

    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("basketId")
    private String basketId = null;

    @SerializedName("fiscalData")
    private FiscalData fiscalData = null;

    /**
     * required = true only marks the field in the API description; setRequestTime still accepts
     * null.
     */
    @ApiModelProperty(required = true, value = "Дата и время формирования запроса в UTC")
    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    @ApiModelProperty(value = "")
    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    @ApiModelProperty(value = "")
    public FiscalData getFiscalData() {
        return fiscalData;
    }

    public void setFiscalData(FiscalData fiscalData) {
        this.fiscalData = fiscalData;
    }
}

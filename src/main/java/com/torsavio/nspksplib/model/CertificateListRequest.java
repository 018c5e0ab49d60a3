/*
 * Asks for a client's certificates by sending a request time, a cashbox id and ClientData as JSON
 * through Gson. All three are marked required, but the setters accept null and Gson leaves null
 * fields out by default, so a caller must set each one.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class CertificateListRequest {

    /**
     * Because this is a Date, its JSON text follows the date format of the Gson instance.
     */
    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("clientData")
    private ClientData clientData = null;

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

    @ApiModelProperty(required = true, value = "")
    public ClientData getClientData() {
        return clientData;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }
}

/*
 * Carries a purchase request body for Gson, with the cash box, the client data and the basket's
 * articles under the keys in SerializedName. The accessors read and write fields directly, and
 * none is checked, so an unset field stays null.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel(description = "")
public class PurchaseRequest {

    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("clientData")
    private ClientData clientData = null;

    /**
     * The JSON key is singular, "article", although it holds the whole list; renaming the Java
     * field leaves the key unchanged.
     */
    @SerializedName("article")
    private List<ArticlePurchaseRequest> article = null;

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

    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticlePurchaseRequest> getArticle() {
        return article;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here; null
     * and empty lists are stored as given.
     */
    public void setArticle(List<ArticlePurchaseRequest> article) {
        this.article = article;
    }
}

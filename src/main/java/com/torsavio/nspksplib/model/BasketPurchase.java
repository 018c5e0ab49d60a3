/*
 * Holds one basket of a purchase answer: its id, a total certificate amount and the articles
 * bought, which Gson maps to JSON keys of the same names. All fields start as null.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class BasketPurchase {

    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    /**
     * The Long is stored as given, and nothing here sums the articles to check it.
     */
    @SerializedName("totalCertAmount")
    private Long totalCertAmount = null;

    /**
     * The elements are ArticlePurchaseResponse objects, kept by reference.
     */
    @SerializedName("article")
    private List<ArticlePurchaseResponse> article = null;

    @ApiModelProperty(value = "")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }

    @ApiModelProperty(value = "")
    public Long getTotalCertAmount() {
        return totalCertAmount;
    }

    public void setTotalCertAmount(Long totalCertAmount) {
        this.totalCertAmount = totalCertAmount;
    }

    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticlePurchaseResponse> getArticle() {
        return article;
    }

    public void setArticle(List<ArticlePurchaseResponse> article) {
        this.article = article;
    }
}

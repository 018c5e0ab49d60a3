/*
 * Lists the articles of one basket together with the basket's id, which Gson maps to and from JSON
 * under the keys purchaseBasketId and article.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class BasketInfo {

    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    /**
     * The key is singular, article, though it holds a list; each element is an ArticleBasketInfo
     * kept by reference.
     */
    @SerializedName("article")
    private List<ArticleBasketInfo> article = null;

    @ApiModelProperty(value = "")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }

    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticleBasketInfo> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBasketInfo> article) {
        this.article = article;
    }
}

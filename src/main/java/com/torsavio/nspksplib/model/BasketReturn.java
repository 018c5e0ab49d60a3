/*
 * Holds the result of processing a return basket: the new return basket id, the amount to return
 * and the list of article entries, mapped by Gson from the JSON keys in @SerializedName. Nothing
 * in the class ties totalCertAmount to the articles; the two are stored and compared
 * independently. equals, hashCode and toString all work over the same three fields.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Объект с данными результата обработки корзины. Присутствует только, если возможен возврат за счет ЭС
 */
@ApiModel(description = "Объект с данными результата обработки корзины. Присутствует только, если возможен возврат за счет ЭС")
public class BasketReturn {

    /**
     * Идентификатор сформированной корзины возврата
     */
    @SerializedName("returnBasketId")
    private String returnBasketId = null;

    /**
     * Сумма к возврату за счет ЭС
     */
    @SerializedName("totalCertAmount")
    private Long totalCertAmount = null;

    /**
     * Список товаров в корзине
     */
    @SerializedName("article")
    private List<ArticleReturnResponse> article = null;

    /**
     * Идентификатор сформированной корзины возврата
     *
     * @return returnBasketId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор сформированной корзины возврата")
    public String getReturnBasketId() {
        return returnBasketId;
    }

    public void setReturnBasketId(String returnBasketId) {
        this.returnBasketId = returnBasketId;
    }

    /**
     * Сумма к возврату за счет ЭС
     *
     * @return totalCertAmount
     **/
    @ApiModelProperty(required = true, value = "Сумма к возврату за счет ЭС")
    public Long getTotalCertAmount() {
        return totalCertAmount;
    }

    /**
     * Boxed Long, so null means the amount is absent; unboxing a null value to long throws
     * NullPointerException.
     */
    public void setTotalCertAmount(Long totalCertAmount) {
        this.totalCertAmount = totalCertAmount;
    }

    /**
     * Список товаров в корзине
     *
     * @return article
     **/
    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticleReturnResponse> getArticle() {
        return article;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this object's equals
     * and hashCode results.
     */
    public void setArticle(List<ArticleReturnResponse> article) {
        this.article = article;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketReturn basketReturn = (BasketReturn) o;
        // Long.equals matches by value, so two separately boxed 5000L amounts are equal here even
        // though == between them could be false.
        return (this.returnBasketId == null ? basketReturn.returnBasketId == null : this.returnBasketId.equals(basketReturn.returnBasketId))
                && (this.totalCertAmount == null ? basketReturn.totalCertAmount == null : this.totalCertAmount.equals(basketReturn.totalCertAmount))
                && (this.article == null ? basketReturn.article == null : this.article.equals(basketReturn.article));
    }

    @Override
    public int hashCode() {
        // With returnBasketId null, totalCertAmount 100L (hash 100) and article null: 17*31 = 527,
        // 527*31+100 = 16437, 16437*31 = 509547.
        int result = 17;
        result = 31 * result + (this.returnBasketId == null ? 0 : this.returnBasketId.hashCode());
        result = 31 * result + (this.totalCertAmount == null ? 0 : this.totalCertAmount.hashCode());
        result = 31 * result + (this.article == null ? 0 : this.article.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketReturn {\n");

        // The article list prints through its elements' own toString.
        sb.append("  returnBasketId: ").append(this.returnBasketId).append("\n");
        sb.append("  totalCertAmount: ").append(this.totalCertAmount).append("\n");
        sb.append("  article: ").append(this.article).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

/*
 * Holds one article line of a purchase request, which Gson maps to JSON under the keys named in
 * each SerializedName; these match the field names. Fields are boxed and start as null, so a key
 * absent from the JSON gives null rather than zero. Gson leaves null fields out of the JSON it
 * writes unless its instance is set to serialise nulls.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class ArticlePurchaseRequest {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    @SerializedName("articleCode")
    private String articleCode = null;

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("count")
    private Integer count = null;

    @SerializedName("price")
    private Long price = null;

    @ApiModelProperty(value = "")
    public Integer getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(Integer articleNumber) {
        this.articleNumber = articleNumber;
    }

    @ApiModelProperty(value = "")
    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    /**
     * Marked required for the API model only, so a missing truCode still reads as null.
     */
    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
    }

    @ApiModelProperty(value = "")
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @ApiModelProperty(value = "")
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}

/*
 * Describes one article being returned: its own number, the number it had in the original
 * purchase, its code and a count, each mapped to a JSON key by Gson. Fields start as null and the
 * setters store values unchecked, so a caller must fill truCode itself even though it is marked
 * required.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class ArticleReturnRequest {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    /**
     * This is a separate key from articleNumber, and the class neither compares nor links the two.
     */
    @SerializedName("originalArticleNumber")
    private Integer originalArticleNumber = null;

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("count")
    private Integer count = null;

    @ApiModelProperty(value = "")
    public Integer getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(Integer articleNumber) {
        this.articleNumber = articleNumber;
    }

    @ApiModelProperty(value = "")
    public Integer getOriginalArticleNumber() {
        return originalArticleNumber;
    }

    public void setOriginalArticleNumber(Integer originalArticleNumber) {
        this.originalArticleNumber = originalArticleNumber;
    }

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
}

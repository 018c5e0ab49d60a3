/*
 * Describes one article in a purchase answer: its number, its two codes and the certificates
 * returned for it, which Gson reads from JSON into the fields named by SerializedName. Unlike the
 * purchase request, it carries no count or price. Every field starts as null, and the accessors
 * neither check nor convert values.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class ArticlePurchaseResponse {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("articleCode")
    private String articleCode = null;

    /**
     * Each entry is a CertificatePurchaseResponse, and the list is stored and returned by
     * reference, not copied.
     */
    @SerializedName("certificate")
    private List<CertificatePurchaseResponse> certificate = null;

    @ApiModelProperty(value = "")
    public Integer getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(Integer articleNumber) {
        this.articleNumber = articleNumber;
    }

    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
    }

    @ApiModelProperty(value = "")
    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    @ApiModelProperty(value = "")
    public List<CertificatePurchaseResponse> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<CertificatePurchaseResponse> certificate) {
        this.certificate = certificate;
    }
}

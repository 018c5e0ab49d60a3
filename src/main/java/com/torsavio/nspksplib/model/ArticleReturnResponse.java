/*
 * Describes one article in a return answer: its number, its code and the certificates for it,
 * which Gson fills from the JSON keys named in SerializedName. It has no count, unlike the return
 * request, and no articleCode, unlike the purchase response. All fields start as null.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class ArticleReturnResponse {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    @SerializedName("truCode")
    private String truCode = null;

    /**
     * The element type is CertificateReturnResponse, and the list is stored and returned by
     * reference.
     */
    @SerializedName("certificate")
    private List<CertificateReturnResponse> certificate = null;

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
    public List<CertificateReturnResponse> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<CertificateReturnResponse> certificate) {
        this.certificate = certificate;
    }
}

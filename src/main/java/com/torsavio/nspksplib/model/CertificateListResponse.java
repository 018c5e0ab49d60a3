/*
 * Carries the answer to a certificate list request: a Result and the certificates found, which
 * Gson reads from the keys result and certificates.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class CertificateListResponse {

    @SerializedName("result")
    private Result result = null;

    /**
     * This field is not marked required, so when the JSON omits the key it stays null rather than
     * becoming an empty list; a reader can get either.
     */
    @SerializedName("certificates")
    private List<CertificateListCertificate> certificates = null;

    @ApiModelProperty(required = true, value = "")
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @ApiModelProperty(value = "")
    public List<CertificateListCertificate> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<CertificateListCertificate> certificates) {
        this.certificates = certificates;
    }
}

/*
 * Records one certificate's share in a basket line: the certificate id, how many units were paid
 * from ЭС and the per-unit amount in kopecks, mapped by Gson from the JSON keys in
 * @SerializedName. The class only stores and compares these values and keeps no total. equals,
 * hashCode and toString all work over the same three fields.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class CertificateBasketInfo {

    /**
     * Идентификатор сертификата
     */
    @SerializedName("certificateId")
    private String certificateId = null;

    /**
     * Количество единиц ТРУ, приобретенное за счет ЭС
     */
    @SerializedName("certCount")
    private Integer certCount = null;

    /**
     * Оплаченная сумма за счет ЭС за единицу ТРУ в копейках
     */
    @SerializedName("certPrice")
    private Long certPrice = null;

    /**
     * Идентификатор сертификата
     *
     * @return certificateId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор сертификата")
    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    /**
     * Количество единиц ТРУ, приобретенное за счет ЭС
     *
     * @return certCount
     **/
    @ApiModelProperty(required = true, value = "Количество единиц ТРУ, приобретенное за счет ЭС")
    public Integer getCertCount() {
        return certCount;
    }

    /**
     * Null is allowed and stored as is; unboxing a null count to int throws NullPointerException.
     */
    public void setCertCount(Integer certCount) {
        this.certCount = certCount;
    }

    /**
     * Оплаченная сумма за счет ЭС за единицу ТРУ в копейках
     *
     * @return certPrice
     **/
    @ApiModelProperty(required = true, value = "Оплаченная сумма за счет ЭС за единицу ТРУ в копейках")
    public Long getCertPrice() {
        return certPrice;
    }

    /**
     * The class never multiplies this by certCount or stores any total amount.
     */
    public void setCertPrice(Long certPrice) {
        this.certPrice = certPrice;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CertificateBasketInfo certificateBasketInfo = (CertificateBasketInfo) o;
        // Integer.equals and Long.equals are false across types, so each wrapper must be compared
        // with the same field of the other object, as here.
        return (this.certificateId == null ? certificateBasketInfo.certificateId == null : this.certificateId.equals(certificateBasketInfo.certificateId))
                && (this.certCount == null ? certificateBasketInfo.certCount == null : this.certCount.equals(certificateBasketInfo.certCount))
                && (this.certPrice == null ? certificateBasketInfo.certPrice == null : this.certPrice.equals(certificateBasketInfo.certPrice));
    }

    @Override
    public int hashCode() {
        // With certificateId null, certCount 2 and certPrice 15000L (Long hash 15000): 17*31 =
        // 527, 527*31+2 = 16339, 16339*31+15000 = 521509.
        int result = 17;
        result = 31 * result + (this.certificateId == null ? 0 : this.certificateId.hashCode());
        result = 31 * result + (this.certCount == null ? 0 : this.certCount.hashCode());
        result = 31 * result + (this.certPrice == null ? 0 : this.certPrice.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CertificateBasketInfo {\n");

        // Null fields print as the text null.
        sb.append("  certificateId: ").append(this.certificateId).append("\n");
        sb.append("  certCount: ").append(this.certCount).append("\n");
        sb.append("  certPrice: ").append(this.certPrice).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

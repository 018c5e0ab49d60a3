package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело ответа метода покупки сертификатов ТРУ
 */
@ApiModel(description = "")
public
class CertificatePurchaseResponse {

  /**
   * Идентификатор сертификата
   **/
  @SerializedName("certificateId")
  private String certificateId = null;

  /**
   * Количество единиц ТРУ, допустимое для приобретения за счет ЭС
   **/
  @SerializedName("certCount")
  private Integer certCount = null;

  /**
   * Максимально допустимая сумма компенсации за единицу ТРУ за счет ЭС
   **/
  @SerializedName("certMaxPrice")
  private Long certMaxPrice = null;

  /**
   * Сумма к оплате за счет ЭС за единицу ТРУ в копейках
   **/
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
   * Количество единиц ТРУ, допустимое для приобретения за счет ЭС
   *
   * @return certCount
   **/
  @ApiModelProperty(required = true, value = "Количество единиц ТРУ, допустимое для приобретения за счет ЭС")
  public Integer getCertCount() {
    // Gson leaves this field null when it is missing from the JSON, even though the model marks it
    // required.
    return certCount;
  }

  public void setCertCount(Integer certCount) {
    this.certCount = certCount;
  }

  /**
   * Максимально допустимая сумма компенсации за единицу ТРУ за счет ЭС
   *
   * @return certMaxPrice
   **/
  @ApiModelProperty(required = true, value = "Максимально допустимая сумма компенсации за единицу ТРУ за счет ЭС")
  public Long getCertMaxPrice() {
    return certMaxPrice;
  }

  public void setCertMaxPrice(Long certMaxPrice) {
    this.certMaxPrice = certMaxPrice;
  }

  /**
   * Сумма к оплате за счет ЭС за единицу ТРУ в копейках
   *
   * @return certPrice
   **/
  @ApiModelProperty(required = true, value = "Сумма к оплате за счет ЭС за единицу ТРУ в копейках")
  public Long getCertPrice() {
    return certPrice;
  }

  public void setCertPrice(Long certPrice) {
    this.certPrice = certPrice;
  }


  /**
   * Two instances are equal only if they are of exactly this class and all four fields match by
   * value. A null field equals only null. Because of getClass(), a subclass instance is never
   * equal to this class.
   */
  @Override
  public
  boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CertificatePurchaseResponse certificatePurchaseResponse = (CertificatePurchaseResponse) o;
    return (this.certificateId == null ? certificatePurchaseResponse.certificateId == null : this.certificateId.equals(certificatePurchaseResponse.certificateId)) &&
        (this.certCount == null ? certificatePurchaseResponse.certCount == null : this.certCount.equals(certificatePurchaseResponse.certCount)) &&
        (this.certMaxPrice == null ? certificatePurchaseResponse.certMaxPrice == null : this.certMaxPrice.equals(certificatePurchaseResponse.certMaxPrice)) &&
        (this.certPrice == null ? certificatePurchaseResponse.certPrice == null : this.certPrice.equals(certificatePurchaseResponse.certPrice));
  }

  /**
   * Uses the same four fields as equals, in the same order, so equal objects hash alike. A null
   * field adds 0. With every field null the result is 17*31^4 = 15699857. The int arithmetic may
   * wrap on overflow, which only changes the hash value.
   */
  @Override
  public
  int hashCode() {
    int hash = 17;
    hash = hash * 31 + (this.certificateId == null ? 0 : this.certificateId.hashCode());
    hash = hash * 31 + (this.certCount == null ? 0 : this.certCount.hashCode());
    hash = hash * 31 + (this.certMaxPrice == null ? 0 : this.certMaxPrice.hashCode());
    hash = hash * 31 + (this.certPrice == null ? 0 : this.certPrice.hashCode());
    return hash;
  }


  /**
   * Puts each field on its own line. A null field prints as "null".
   */
  @Override
  public
  String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificatePurchaseResponse {\n");

    sb.append("  certificateId: ").append(certificateId).append("\n");
    sb.append("  certCount: ").append(certCount).append("\n");
    sb.append("  certMaxPrice: ").append(certMaxPrice).append("\n");
    sb.append("  certPrice: ").append(certPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}

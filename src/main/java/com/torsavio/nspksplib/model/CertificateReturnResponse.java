package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело ответа метода возврата сертификатов ТРУ
 */
@ApiModel(description = "")
public
class CertificateReturnResponse {

  /**
   * Идентификатор сертификата
   **/
  @SerializedName("certificateId")
  private String certificateId = null;

  /**
   * Количество единиц ТРУ, допустимое для возврата за счет ЭС
   **/
  @SerializedName("certCount")
  private Integer certCount = null;

  /**
   * Сумма к возврату за счет ЭС за одну единицу ТРУ в копейках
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
   * Количество единиц ТРУ, допустимое для возврата за счет ЭС
   *
   * @return certCount
   **/
  @ApiModelProperty(required = true, value = "Количество единиц ТРУ, допустимое для возврата за счет ЭС")
  public Integer getCertCount() {
    // Gson leaves this field null if it is absent from the JSON, even though it is marked
    // required.
    return certCount;
  }

  public void setCertCount(Integer certCount) {
    this.certCount = certCount;
  }

  /**
   * Сумма к возврату за счет ЭС за одну единицу ТРУ в копейках
   *
   * @return certPrice
   **/
  @ApiModelProperty(required = true, value = "Сумма к возврату за счет ЭС за одну единицу ТРУ в копейках")
  public Long getCertPrice() {
    return certPrice;
  }

  public void setCertPrice(Long certPrice) {
    this.certPrice = certPrice;
  }


  /**
   * Equal only for exactly this class with all three fields matching by value. A null field equals
   * only null.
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
    CertificateReturnResponse certificateReturnResponse = (CertificateReturnResponse) o;
    return (this.certificateId == null ? certificateReturnResponse.certificateId == null : this.certificateId.equals(certificateReturnResponse.certificateId)) &&
        (this.certCount == null ? certificateReturnResponse.certCount == null : this.certCount.equals(certificateReturnResponse.certCount)) &&
        (this.certPrice == null ? certificateReturnResponse.certPrice == null : this.certPrice.equals(certificateReturnResponse.certPrice));
  }

  /**
   * Hashes the same fields as equals, in the same order. A null field adds 0. With all fields null
   * the result is 17*31^3 = 506447.
   */
  @Override
  public
  int hashCode() {
    int hash = 17;
    hash = hash * 31 + (this.certificateId == null ? 0 : this.certificateId.hashCode());
    hash = hash * 31 + (this.certCount == null ? 0 : this.certCount.hashCode());
    hash = hash * 31 + (this.certPrice == null ? 0 : this.certPrice.hashCode());
    return hash;
  }


  /**
   * Puts one field per line. Null fields print as "null".
   */
  @Override
  public
  String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificateReturnResponse {\n");

    sb.append("  certificateId: ").append(certificateId).append("\n");
    sb.append("  certCount: ").append(certCount).append("\n");
    sb.append("  certPrice: ").append(certPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}

/*
 * Request body for an echo call, holding a cashbox identifier and a free text, each mapped to a
 * JSON key by Gson. Both fields are flagged required only in the Swagger metadata, and the setters
 * take null without complaint.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело запроса echo
 */
@ApiModel(description = "Тело запроса echo")
public
class EchoRequest {

  /**
   * Идентификатор кассы
   **/
  @SerializedName("cashboxId")
  private String cashboxId = null;

  /**
   * Текст, который вернется в ответе в случае успешной обработки запроса
   **/
  @SerializedName("text")
  private String text = null;

  /**
   * Идентификатор кассы
   *
   * @return cashboxId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор кассы")
  public String getCashboxId() {
    return cashboxId;
  }

  public void setCashboxId(String cashboxId) {
    this.cashboxId = cashboxId;
  }

  /**
   * Текст, который вернется в ответе в случае успешной обработки запроса
   *
   * @return text
   **/
  @ApiModelProperty(required = true, value = "Текст, который вернется в ответе в случае успешной обработки запроса")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }


  @Override
  public
  boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EchoRequest echoRequest = (EchoRequest) o;
    // Compares fields null-safely: a field matches when both sides are null or both are equal.
    // Only an object of exactly the EchoRequest class can match.
    return (this.cashboxId == null ? echoRequest.cashboxId == null : this.cashboxId.equals(echoRequest.cashboxId)) &&
        (this.text == null ? echoRequest.text == null : this.text.equals(echoRequest.text));
  }

  @Override
  public
  int hashCode() {
    int hash = 17;
    // Folds the two field hashes into 17 with multiplier 31, and null counts as 0. Two null fields
    // give 16337, so objects that equals treats as equal hash alike.
    hash = hash * 31 + (this.cashboxId == null ? 0 : this.cashboxId.hashCode());
    hash = hash * 31 + (this.text == null ? 0 : this.text.hashCode());
    return hash;
  }


  @Override
  public
  String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EchoRequest {\n");

    // StringBuilder.append prints a null field as the word null, so the text form never throws on
    // empty fields.
    sb.append("  cashboxId: ").append(cashboxId).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}

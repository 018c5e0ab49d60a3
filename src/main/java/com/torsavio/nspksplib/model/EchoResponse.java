/*
 * Response body for an echo call, holding the UTC time the reply was built, the returned text and
 * a Result, each bound to a JSON key by Gson. It has the same responseTime and result fields as
 * the standard response model but is a separate class. Because of the getClass check in equals,
 * instances of the two classes never compare equal.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело ответа echo
 */
@ApiModel(description = "Тело ответа echo")
public
class EchoResponse {

  /**
   * Дата и время формирования ответа в UTC
   **/
  @SerializedName("responseTime")
  private Date responseTime = null;

  /**
   * Текст из запроса
   **/
  @SerializedName("text")
  private String text = null;

  @SerializedName("result")
  private Result result = null;

  /**
   * Дата и время формирования ответа в UTC
   *
   * @return responseTime
   **/
  @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
  public Date getResponseTime() {
    // Hands out the stored Date itself rather than a copy, so mutating it changes this object's
    // equals and hashCode.
    return responseTime;
  }

  public void setResponseTime(Date responseTime) {
    this.responseTime = responseTime;
  }

  /**
   * Текст из запроса
   *
   * @return text
   **/
  @ApiModelProperty(required = true, value = "Текст из запроса")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * Get result
   *
   * @return result
   **/
  @ApiModelProperty(required = true, value = "")
  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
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
    EchoResponse echoResponse = (EchoResponse) o;
    // Compares the three fields null-safely in declaration order, and result equality is left to
    // Result.equals.
    return (this.responseTime == null ? echoResponse.responseTime == null : this.responseTime.equals(echoResponse.responseTime)) &&
        (this.text == null ? echoResponse.text == null : this.text.equals(echoResponse.text)) &&
        (this.result == null ? echoResponse.result == null : this.result.equals(echoResponse.result));
  }

  @Override
  public
  int hashCode() {
    int hash = 17;
    // With every field null the result is 17*31*31*31 = 506447. Any change to the field list must
    // be mirrored here and in equals.
    hash = hash * 31 + (this.responseTime == null ? 0 : this.responseTime.hashCode());
    hash = hash * 31 + (this.text == null ? 0 : this.text.hashCode());
    hash = hash * 31 + (this.result == null ? 0 : this.result.hashCode());
    return hash;
  }


  @Override
  public
  String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EchoResponse {\n");

    sb.append("  responseTime: ").append(responseTime).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}

/*
 * Holds a response body that Gson fills through the @SerializedName keys: a response Date, a
 * Result and a BasketReturn. All three start null. Only basket is not marked required in its
 * Swagger annotation. equals, hashCode and toString all use every field, so two instances match
 * only when all three fields match, nulls included.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class ReturnResponse  {
  
  /**
   * How this Date is parsed from JSON depends on the date format set on the Gson instance in use.
   */
  @SerializedName("responseTime")
  private Date responseTime = null;

  @SerializedName("result")
  private Result result = null;

  @SerializedName("basket")
  private BasketReturn basket = null;


  /**
   * Дата и время формирования ответа в UTC
   **/
  @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
  public Date getResponseTime() {
    return responseTime;
  }

  public void setResponseTime(Date responseTime) {
    this.responseTime = responseTime;
  }


  @ApiModelProperty(required = true, value = "")
  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
  }


  @ApiModelProperty(value = "")
  public BasketReturn getBasket() {
    return basket;
  }

  public void setBasket(BasketReturn basket) {
    this.basket = basket;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // ReturnResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReturnResponse returnResponse = (ReturnResponse) o;
    // Each field is compared null-safely: two nulls count as equal, while a null and a non-null do
    // not.
    return (this.responseTime == null ? returnResponse.responseTime == null : this.responseTime.equals(returnResponse.responseTime)) &&
        (this.result == null ? returnResponse.result == null : this.result.equals(returnResponse.result)) &&
        (this.basket == null ? returnResponse.basket == null : this.basket.equals(returnResponse.basket));
  }

  @Override
  public int hashCode() {
    // A null field adds 0, matching equals treating two nulls as equal, so equal objects get equal
    // hash codes.
    int result = 17;
    result = 31 * result + (this.responseTime == null ? 0: this.responseTime.hashCode());
    result = 31 * result + (this.result == null ? 0: this.result.hashCode());
    result = 31 * result + (this.basket == null ? 0: this.basket.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReturnResponse {\n");
    
    // StringBuilder.append writes a null field as the text null.
    sb.append("  responseTime: ").append(responseTime).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("  basket: ").append(basket).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}

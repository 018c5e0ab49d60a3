/*
 * Holds the answer to a basket-list request: response time, a Result object and an optional list
 * of basket entries, which Gson reads from the JSON keys in the @SerializedName annotations. After
 * deserialization the caller reads the getters. equals, hashCode and toString each cover the same
 * three fields. The list has no required flag, and a response without a baskets key leaves the
 * field null rather than empty.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * Тело ответа на запрос на получение списка идентификаторов корзин покупок ТСП
 */
@ApiModel(description = "Тело ответа на запрос на получение списка идентификаторов корзин покупок ТСП")
public class BasketPurchaseListResponse {

    /**
     * Дата и время формирования ответа в UTC
     */
    @SerializedName("responseTime")
    private Date responseTime = null;

    /**
     * Get responseTime
     *
     * @return responseTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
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

    /**
     * @return baskets
     **/
    @ApiModelProperty(value = "Список объектов с идентификаторами basketId успешных авторизаций покупок")
    public List<BasketPurchaseListBaskets> getBaskets() {
        // Returns the stored list itself, not a copy, so changes made through it reach this object
        // and alter its hashCode.
        return baskets;
    }

    public void setBaskets(List<BasketPurchaseListBaskets> baskets) {
        this.baskets = baskets;
    }

    /**
     * The field shares the name result with the local variable in hashCode; inside hashCode it is
     * reached only as this.result.
     */
    @SerializedName("result")
    private Result result = null;
    @SerializedName("baskets")
    private List<BasketPurchaseListBaskets> baskets = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchaseListResponse response = (BasketPurchaseListResponse) o;
        // Lists compare element by element in order, so the same baskets in a different order make
        // two responses unequal.
        return (this.responseTime == null ? response.responseTime == null : this.responseTime.equals(response.responseTime))
                && (this.result == null ? response.result == null : this.result.equals(response.result))
                && (this.baskets == null ? response.baskets == null : this.baskets.equals(response.baskets));
    }

    @Override
    public int hashCode() {
        // With all three fields null this gives 17 * 31^3 = 506447.
        int result = 17;
        result = 31 * result + (this.responseTime == null ? 0 : this.responseTime.hashCode());
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.baskets == null ? 0 : this.baskets.hashCode());
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchaseListResponse {\n");

        // Null fields print as null; baskets prints in the List's own bracketed form.
        sb.append("  responseTime: ").append(this.responseTime).append("\n");
        sb.append("  result: ").append(this.result).append("\n");
        sb.append("  baskets: ").append(this.baskets).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}

/*
 * Models the common response envelope: the UTC time the response was built and a Result, both
 * mapped to JSON keys by Gson. Both fields are marked required only in the Swagger metadata, and
 * nothing here rejects null.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Стандартное тело ответа
 */
@ApiModel(description = "")
public
class DefaultResponse {

    /**
     * Дата и время формирования ответа в UTC
     **/
    @SerializedName("responseTime")
    private Date responseTime = null;

    /**
     * The methods below call Result's own equals, hashCode and toString, so their outcome depends
     * on what Result defines.
     */
    @SerializedName("result")
    private Result result = null;

    /**
     * Дата и время формирования ответа в UTC
     *
     * @return responseTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        // Returns the stored Date object itself, so changing it later also changes this response's
        // equality and hash.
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


    @Override
    public
    boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DefaultResponse defaultResponse = (DefaultResponse) o;
        return (this.responseTime == null ? defaultResponse.responseTime == null : this.responseTime.equals(defaultResponse.responseTime)) &&
                (this.result == null ? defaultResponse.result == null : this.result.equals(defaultResponse.result));
    }

    @Override
    public
    int hashCode() {
        int hash = 17;
        // Each field's hash is folded in with multiplier 31, and null counts as 0. With both
        // fields null the result is 527*31 = 16337.
        hash = hash * 31 + (this.responseTime == null ? 0 : this.responseTime.hashCode());
        hash = hash * 31 + (this.result == null ? 0 : this.result.hashCode());
        return hash;
    }


    @Override
    public
    String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DefaultResponse {\n");

        sb.append("  responseTime: ").append(responseTime).append("\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}

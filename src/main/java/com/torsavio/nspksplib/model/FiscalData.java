/*
 * Holds fiscal data as Gson maps it to and from JSON: the strings fn, fd and fp, an Integer type,
 * a BigDecimal sum, a dateTime string and a settlementPlace. No field is marked required and each
 * starts as null. Values are stored as given, with no check on their form.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel(description = "")
public class FiscalData {

    @SerializedName("fn")
    private String fn = null;

    @SerializedName("fd")
    private String fd = null;

    @SerializedName("fp")
    private String fp = null;

    @SerializedName("type")
    private Integer type = null;

    /**
     * Gson builds the BigDecimal from the number's text, so 123.40 keeps scale 2 and is written
     * back as 123.40, with none of the binary rounding a double would bring.
     */
    @SerializedName("sum")
    private BigDecimal sum = null;

    /**
     * This is kept as a String, not a Date, so Gson passes its text through unparsed and the JSON
     * carries whatever format the caller set.
     */
    @SerializedName("dateTime")
    private String dateTime = null;

    @SerializedName("settlementPlace")
    private String settlementPlace = null;

    @ApiModelProperty(value = "")
    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    @ApiModelProperty(value = "")
    public String getFd() {
        return fd;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    @ApiModelProperty(value = "")
    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    @ApiModelProperty(value = "")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @ApiModelProperty(value = "")
    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    @ApiModelProperty(value = "")
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @ApiModelProperty(value = "")
    public String getSettlementPlace() {
        return settlementPlace;
    }

    public void setSettlementPlace(String settlementPlace) {
        this.settlementPlace = settlementPlace;
    }
}

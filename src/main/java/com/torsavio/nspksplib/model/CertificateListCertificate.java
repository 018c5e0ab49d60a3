/*
 * Describes one certificate in a certificate list answer: its id, start and expiry dates, count
 * and money balances, a money limit and per-code entries in tru, which Gson maps to JSON keys of
 * the same names. Every field starts as null and none is marked required, so any of them may be
 * absent. The class holds the values as given and does not compare balances with limits or the two
 * dates with each other.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel(description = "")
public class CertificateListCertificate {

    @SerializedName("id")
    private String id = null;

    /**
     * Both dates pass through Gson's Date handling, so their text form depends on the date format
     * the Gson instance is set up with.
     */
    @SerializedName("startDate")
    private Date startDate = null;

    @SerializedName("expiryDate")
    private Date expiryDate = null;

    @SerializedName("balanceCount")
    private Integer balanceCount = null;

    @SerializedName("balanceMoney")
    private Long balanceMoney = null;

    @SerializedName("limitMoney")
    private Long limitMoney = null;

    /**
     * Each CertificateListTru holds the same balance and limit fields for one code, and the list
     * is kept by reference.
     */
    @SerializedName("tru")
    private List<CertificateListTru> tru = null;

    @ApiModelProperty(value = "")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @ApiModelProperty(value = "")
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @ApiModelProperty(value = "")
    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @ApiModelProperty(value = "")
    public Integer getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(Integer balanceCount) {
        this.balanceCount = balanceCount;
    }

    @ApiModelProperty(value = "")
    public Long getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(Long balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    @ApiModelProperty(value = "")
    public Long getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(Long limitMoney) {
        this.limitMoney = limitMoney;
    }

    @ApiModelProperty(value = "")
    public List<CertificateListTru> getTru() {
        return tru;
    }

    public void setTru(List<CertificateListTru> tru) {
        this.tru = tru;
    }
}

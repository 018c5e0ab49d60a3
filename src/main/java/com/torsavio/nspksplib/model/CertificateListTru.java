/*
 * Gives what is left on a certificate for one code: truCode with a count balance, a money balance
 * and a money limit, each mapped by Gson to the key of the same name. Fields start as null, and
 * only truCode is marked required, which documents the model but is not enforced.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class CertificateListTru {

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("balanceCount")
    private Integer balanceCount = null;

    /**
     * Money values are whole Longs, and the class does no rounding or unit conversion.
     */
    @SerializedName("balanceMoney")
    private Long balanceMoney = null;

    @SerializedName("limitMoney")
    private Long limitMoney = null;

    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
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
}

/*
 * Asks for a basket id with a cashbox id and three further strings, fn, fd and fp, which Gson
 * sends under keys of the same names. Only cashboxId is marked required, so the other three may be
 * left null, and by default Gson leaves null fields out of the JSON it writes.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class BasketIdRequest {

    @SerializedName("cashboxId")
    private String cashboxId = null;

    /**
     * The value is kept as a String, not a number, so it is sent exactly as set.
     */
    @SerializedName("fn")
    private String fn = null;

    @SerializedName("fd")
    private String fd = null;

    @SerializedName("fp")
    private String fp = null;

    @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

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
}

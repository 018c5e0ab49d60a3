/*
 * Holds a merchant's settings as five strings, stored exactly as passed to the constructor and
 * changeable afterwards through the setters.
 */
package com.torsavio.nfpsoaplib.model;

public class MerchantSettings {

    protected String initgPty;
    protected String merchantId;
    protected String poiId;
    protected String mcc;
    protected String salt;


    /**
     * No value is checked or normalised, so null or empty strings pass through unchanged to
     * whoever reads them.
     */
    public MerchantSettings(String initgPty, String merchantId, String poiId, String mcc, String salt) {
        this.initgPty = initgPty;
        this.merchantId = merchantId;
        this.poiId = poiId;
        this.mcc = mcc;
        this.salt = salt;
    }

    public String getInitgPty() {
        return initgPty;
    }

    public void setInitgPty(String initgPty) {
        this.initgPty = initgPty;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}

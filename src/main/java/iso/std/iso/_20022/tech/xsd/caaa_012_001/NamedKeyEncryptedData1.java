package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;

/**
 * Pairs a keyNm string with an EncryptedContent1. Nothing here ties keyNm to the algorithm inside
 * ncrptdCntt.
 */
public class NamedKeyEncryptedData1 {

    protected BigDecimal vrsn;
    protected String keyNm;
    protected iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 ncrptdCntt;

    /**
     * Gets the value of the vrsn property.
     */
    public BigDecimal getVrsn() {
        return vrsn;
    }

    /**
     * Sets the value of the vrsn property.
     */
    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Gets the value of the keyNm property.
     */
    public String getKeyNm() {
        return keyNm;
    }

    /**
     * Sets the value of the keyNm property.
     */
    public void setKeyNm(String value) {
        this.keyNm = value;
    }

    /**
     * Gets the value of the ncrptdCntt property.
     */
    public iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 getNcrptdCntt() {
        return ncrptdCntt;
    }

    /**
     * Sets the value of the ncrptdCntt property.
     */
    public void setNcrptdCntt(iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 value) {
        this.ncrptdCntt = value;
    }

}

/*
 * Bean holding a key name, an EncryptedContent1 and a BigDecimal version; each accessor reads or
 * writes one field directly, and any field may be null.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class NamedKeyEncryptedData1 {

    protected String keyNm;
    protected EncryptedContent1 ncrptdCntt;
    /**
     * BigDecimal keeps the version exactly, with no rounding of a value such as 1.0.
     */
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    public String getKeyNm() {
        return keyNm;
    }

    public void setKeyNm(String value) {
        this.keyNm = value;
    }

    public EncryptedContent1 getNcrptdCntt() {
        return ncrptdCntt;
    }

    public void setNcrptdCntt(EncryptedContent1 value) {
        this.ncrptdCntt = value;
    }

}

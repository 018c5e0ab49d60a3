package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;

/**
 * Same fields as KEK1, except that the recipient is named by a CertificateIdentifier1 in rcptId
 * instead of a KEKIdentifier1.
 */
public class KeyTransport1 {

    protected BigDecimal vrsn;
    protected CertificateIdentifier1 rcptId;
    protected AlgorithmIdentification1 keyNcrptnAlgo;
    /**
     * ncrptdKey is stored and returned as the same array. Nothing here checks its length or that
     * keyNcrptnAlgo is set.
     */
    protected byte[] ncrptdKey;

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
     * Gets the value of the rcptId property.
     */
    public CertificateIdentifier1 getRcptId() {
        return rcptId;
    }

    /**
     * Sets the value of the rcptId property.
     */
    public void setRcptId(CertificateIdentifier1 value) {
        this.rcptId = value;
    }

    /**
     * Gets the value of the keyNcrptnAlgo property.
     */
    public AlgorithmIdentification1 getKeyNcrptnAlgo() {
        return keyNcrptnAlgo;
    }

    /**
     * Sets the value of the keyNcrptnAlgo property.
     */
    public void setKeyNcrptnAlgo(AlgorithmIdentification1 value) {
        this.keyNcrptnAlgo = value;
    }

    /**
     * Gets the value of the ncrptdKey property.
     */
    public byte[] getNcrptdKey() {
        return ncrptdKey;
    }

    /**
     * Sets the value of the ncrptdKey property.
     */
    public void setNcrptdKey(byte[] value) {
        this.ncrptdKey = value;
    }

}

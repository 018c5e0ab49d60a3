package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class KeyTransport1 {

    protected AlgorithmIdentification1 keyNcrptnAlgo;
    protected byte[] ncrptdKey;
    protected CertificateIdentifier1 rcptId;
    protected BigDecimal vrsn;

    /**
     * BigDecimal keeps scale, so 1 and 1.0 differ under equals but match under compareTo.
     */
    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    public CertificateIdentifier1 getRcptId() {
        return rcptId;
    }

    public void setRcptId(CertificateIdentifier1 value) {
        this.rcptId = value;
    }

    public AlgorithmIdentification1 getKeyNcrptnAlgo() {
        return keyNcrptnAlgo;
    }

    public void setKeyNcrptnAlgo(AlgorithmIdentification1 value) {
        this.keyNcrptnAlgo = value;
    }

    /**
     * Returns the stored array. setNcrptdKey keeps the caller's array, so both share later writes.
     */
    public byte[] getNcrptdKey() {
        return ncrptdKey;
    }

    public void setNcrptdKey(byte[] value) {
        this.ncrptdKey = value;
    }

}

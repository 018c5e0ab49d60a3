/*
 * Bean holding a version, a CertificateIdentifier1, an AlgorithmIdentification1 and a byte array,
 * each reached by a plain getter and setter. It is the second alternative held by
 * Recipient1Choice, next to KEK1.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class KeyTransport1 {

    protected AlgorithmIdentification1 keyNcrptnAlgo;
    protected byte[] ncrptdKey;
    protected CertificateIdentifier1 rcptId;
    protected BigDecimal vrsn;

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
     * Hands back the stored array without copying, so writes into it change this object.
     */
    public byte[] getNcrptdKey() {
        return ncrptdKey;
    }

    public void setNcrptdKey(byte[] value) {
        // Keeps the caller's array as given; later edits by the caller show up here.
        this.ncrptdKey = value;
    }

}

/*
 * Bean for one signer: a version, a CertificateIdentifier1, separate digest and signature
 * AlgorithmIdentification1 values, and the signature bytes. Each accessor reads or writes one
 * field directly.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class Signer1 {

    /**
     * Holds one digest algorithm, while SignedData1 keeps a list of them.
     */
    protected AlgorithmIdentification1 dgstAlgo;
    protected CertificateIdentifier1 sgnrId;
    protected byte[] sgntr;
    protected AlgorithmIdentification1 sgntrAlgo;
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    public CertificateIdentifier1 getSgnrId() {
        return sgnrId;
    }

    public void setSgnrId(CertificateIdentifier1 value) {
        this.sgnrId = value;
    }

    public AlgorithmIdentification1 getDgstAlgo() {
        return dgstAlgo;
    }

    public void setDgstAlgo(AlgorithmIdentification1 value) {
        this.dgstAlgo = value;
    }

    public AlgorithmIdentification1 getSgntrAlgo() {
        return sgntrAlgo;
    }

    public void setSgntrAlgo(AlgorithmIdentification1 value) {
        this.sgntrAlgo = value;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getSgntr() {
        return sgntr;
    }

    /**
     * Stores the caller's array; later edits by the caller show up here.
     */
    public void setSgntr(byte[] value) {
        this.sgntr = value;
    }

}

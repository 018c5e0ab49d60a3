package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;

/**
 * One entry in SignedData1.getSgnr. Its dgstAlgo is a single value, unlike the dgstAlgo list on
 * SignedData1.
 */
public class Signer1 {

    protected BigDecimal vrsn;
    protected CertificateIdentifier1 sgnrId;
    protected AlgorithmIdentification1 dgstAlgo;
    protected AlgorithmIdentification1 sgntrAlgo;
    /**
     * sgntr shares its array with the caller. Nothing checks it against sgntrAlgo or sgnrId.
     */
    protected byte[] sgntr;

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
     * Gets the value of the sgnrId property.
     */
    public CertificateIdentifier1 getSgnrId() {
        return sgnrId;
    }

    /**
     * Sets the value of the sgnrId property.
     */
    public void setSgnrId(CertificateIdentifier1 value) {
        this.sgnrId = value;
    }

    /**
     * Gets the value of the dgstAlgo property.
     */
    public AlgorithmIdentification1 getDgstAlgo() {
        return dgstAlgo;
    }

    /**
     * Sets the value of the dgstAlgo property.
     */
    public void setDgstAlgo(AlgorithmIdentification1 value) {
        this.dgstAlgo = value;
    }

    /**
     * Gets the value of the sgntrAlgo property.
     */
    public AlgorithmIdentification1 getSgntrAlgo() {
        return sgntrAlgo;
    }

    /**
     * Sets the value of the sgntrAlgo property.
     */
    public void setSgntrAlgo(AlgorithmIdentification1 value) {
        this.sgntrAlgo = value;
    }

    /**
     * Gets the value of the sgntr property.
     */
    public byte[] getSgntr() {
        return sgntr;
    }

    /**
     * Sets the value of the sgntr property.
     */
    public void setSgntr(byte[] value) {
        this.sgntr = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * dgstAlgo, cert and sgnr are lists without setters. Each getter creates its list on the first
 * call, returns that same live list afterwards, and never returns null.
 */
public class SignedData1 {

    protected BigDecimal vrsn;
    protected List<AlgorithmIdentification1> dgstAlgo;
    protected iso.std.iso._20022.tech.xsd.caaa_012_001.EncapsulatedContent1 ncpsltdCntt;
    /**
     * Each certificate is a raw byte array held by reference, so editing an array after adding it
     * changes the stored list entry.
     */
    protected List<byte[]> cert;
    protected List<Signer1> sgnr;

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
     * Gets the live list of the dgstAlgo property, creating it on first access.
     */
    public List<AlgorithmIdentification1> getDgstAlgo() {
        if (dgstAlgo == null) {
            dgstAlgo = new ArrayList<AlgorithmIdentification1>();
        }
        return this.dgstAlgo;
    }

    /**
     * Gets the value of the ncpsltdCntt property.
     */
    public iso.std.iso._20022.tech.xsd.caaa_012_001.EncapsulatedContent1 getNcpsltdCntt() {
        return ncpsltdCntt;
    }

    /**
     * Sets the value of the ncpsltdCntt property.
     */
    public void setNcpsltdCntt(iso.std.iso._20022.tech.xsd.caaa_012_001.EncapsulatedContent1 value) {
        this.ncpsltdCntt = value;
    }

    /**
     * Gets the live list of the cert property, creating it on first access.
     */
    public List<byte[]> getCert() {
        if (cert == null) {
            cert = new ArrayList<byte[]>();
        }
        return this.cert;
    }

    /**
     * Gets the live list of the sgnr property, creating it on first access.
     */
    public List<Signer1> getSgnr() {
        if (sgnr == null) {
            sgnr = new ArrayList<Signer1>();
        }
        return this.sgnr;
    }

}

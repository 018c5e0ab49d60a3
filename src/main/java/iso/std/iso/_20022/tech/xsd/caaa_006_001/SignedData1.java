/*
 * Bean for signed content: a version, an EncapsulatedContent1, and three lists of certificates,
 * digest algorithms and Signer1 entries. The lists have no setters; their getters create an empty
 * ArrayList on first call and return that live list, so callers fill them by adding to the
 * returned list.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SignedData1 {

    /**
     * Each certificate is a byte array stored by reference in the list.
     */
    protected List<byte[]> cert;
    protected List<AlgorithmIdentification1> dgstAlgo;
    protected EncapsulatedContent1 ncpsltdCntt;
    protected List<Signer1> sgnr;
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Never returns null: a first call on a fresh object stores and returns a new empty list, and
     * later calls return the same list.
     */
    public List<AlgorithmIdentification1> getDgstAlgo() {
        if (dgstAlgo == null) {
            dgstAlgo = new ArrayList<>();
        }
        return this.dgstAlgo;
    }

    public EncapsulatedContent1 getNcpsltdCntt() {
        return ncpsltdCntt;
    }

    public void setNcpsltdCntt(EncapsulatedContent1 value) {
        this.ncpsltdCntt = value;
    }

    public List<byte[]> getCert() {
        if (cert == null) {
            cert = new ArrayList<>();
        }
        return this.cert;
    }

    /**
     * Entries added to the returned list become part of this object, since the field holds that
     * same list.
     */
    public List<Signer1> getSgnr() {
        if (sgnr == null) {
            sgnr = new ArrayList<>();
        }
        return this.sgnr;
    }

}

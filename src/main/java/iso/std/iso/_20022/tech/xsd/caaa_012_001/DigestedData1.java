package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds vrsn, the dgstAlgo list, ncpsltdCntt and dgst. Every field stays null until set, except
 * dgstAlgo, which is created on first read.
 */
public class DigestedData1 {

    protected BigDecimal vrsn;
    protected List<AlgorithmIdentification1> dgstAlgo;
    protected iso.std.iso._20022.tech.xsd.caaa_012_001.EncapsulatedContent1 ncpsltdCntt;
    protected String dgst;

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
        // dgstAlgo has no setter, so callers fill it by adding to the list returned here. The list
        // is created once, and every later call returns that same live list, so this never returns
        // null.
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
     * Gets the value of the dgst property.
     */
    public String getDgst() {
        return dgst;
    }

    /**
     * Sets the value of the dgst property.
     */
    public void setDgst(String value) {
        this.dgst = value;
    }

}

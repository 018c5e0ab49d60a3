/*
 * Bean grouping a version number, a list of AlgorithmIdentification1 entries, an
 * EncapsulatedContent1 and a digest string. It computes nothing and does not compare the digest
 * with the content.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DigestedData1 {

    protected String dgst;
    protected List<AlgorithmIdentification1> dgstAlgo;
    protected EncapsulatedContent1 ncpsltdCntt;
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Creates the algorithm list lazily and returns it live. There is no setter, so callers fill
     * or clear the list in place.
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

    public String getDgst() {
        return dgst;
    }

    public void setDgst(String value) {
        this.dgst = value;
    }

}

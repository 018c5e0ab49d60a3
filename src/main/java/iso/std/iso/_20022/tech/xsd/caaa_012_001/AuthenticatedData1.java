/*
 * Bean for authenticated content: a version, a list of Recipient1Choice, an
 * AlgorithmIdentification1, an EncapsulatedContent1 and a byte array. The accessors read and write
 * fields directly, except the recipient list, which has no setter and is created lazily.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AuthenticatedData1 {

    protected BigDecimal vrsn;
    protected List<Recipient1Choice> rcpt;
    protected AlgorithmIdentification1 macAlgo;
    protected EncapsulatedContent1 ncpsltdCntt;
    protected byte[] mac;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * On first call stores and returns a new empty list; later calls return that same list, and
     * callers add recipients to it.
     */
    public List<Recipient1Choice> getRcpt() {
        if (this.rcpt == null) {
            this.rcpt = new ArrayList<Recipient1Choice>();
        }
        return this.rcpt;
    }

    /**
     * Accessors use upper-case MAC while the fields are macAlgo and mac.
     */
    public AlgorithmIdentification1 getMACAlgo() {
        return macAlgo;
    }

    public void setMACAlgo(AlgorithmIdentification1 value) {
        this.macAlgo = value;
    }

    public EncapsulatedContent1 getNcpsltdCntt() {
        return ncpsltdCntt;
    }

    public void setNcpsltdCntt(EncapsulatedContent1 value) {
        this.ncpsltdCntt = value;
    }

    /**
     * Returns the stored array itself; editing its bytes edits this object.
     */
    public byte[] getMAC() {
        return mac;
    }

    public void setMAC(byte[] value) {
        this.mac = value;
    }

}

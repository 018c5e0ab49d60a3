package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The MAC bytes and the recipient list are held by reference, so callers share them with this
 * object.
 */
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
     * Gets the value of the rcpt property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method
     * for the rcpt property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getRcpt().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Recipient1Choice }
     */
    public List<Recipient1Choice> getRcpt() {
        // The list is created on first access, so getRcpt never returns null. With no setter, it
        // can only be changed in place.
        if (this.rcpt == null) {
            this.rcpt = new ArrayList<Recipient1Choice>();
        }
        return this.rcpt;
    }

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
     * Returns the stored array itself, so changes to it by the caller show up here.
     */
    public byte[] getMAC() {
        return mac;
    }

    public void setMAC(byte[] value) {
        this.mac = value;
    }

}

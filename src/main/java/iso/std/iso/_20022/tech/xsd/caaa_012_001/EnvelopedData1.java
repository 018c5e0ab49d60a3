package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EnvelopedData1 {

    protected BigDecimal vrsn;
    protected List<Recipient1Choice> rcpt;
    protected iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 ncrptdCntt;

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
     * Gets the live list of the rcpt property, creating it on first access.
     */
    public List<Recipient1Choice> getRcpt() {
        // rcpt has no setter, so adding to this list is the only way to add entries. It is created
        // on the first call, and every later call returns that same live list, so it is never
        // null.
        if (rcpt == null) {
            rcpt = new ArrayList<Recipient1Choice>();
        }
        return this.rcpt;
    }

    /**
     * Gets the value of the ncrptdCntt property.
     */
    public iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 getNcrptdCntt() {
        return ncrptdCntt;
    }

    /**
     * Sets the value of the ncrptdCntt property.
     */
    public void setNcrptdCntt(iso.std.iso._20022.tech.xsd.caaa_012_001.EncryptedContent1 value) {
        this.ncrptdCntt = value;
    }

}

/*
 * Bean joining a version number, a list of Recipient1Choice entries and one EncryptedContent1.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EnvelopedData1 {

    protected EncryptedContent1 ncrptdCntt;
    protected List<Recipient1Choice> rcpt;
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * The recipient list is created empty on first access and returned live. With no setter,
     * adding to or removing from the returned list is the only way to change it.
     */
    public List<Recipient1Choice> getRcpt() {
        if (rcpt == null) {
            rcpt = new ArrayList<>();
        }
        return this.rcpt;
    }

    public EncryptedContent1 getNcrptdCntt() {
        return ncrptdCntt;
    }

    public void setNcrptdCntt(EncryptedContent1 value) {
        this.ncrptdCntt = value;
    }

}

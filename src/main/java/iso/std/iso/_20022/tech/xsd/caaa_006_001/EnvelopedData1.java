package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares the vrsn and rcpt layout with AuthenticatedData1, yet is a separate class with no common
 * parent.
 */
public class EnvelopedData1 {

    /**
     * BigDecimal equals treats 1 and 1.0 as different, so compare versions with compareTo.
     */
    protected BigDecimal vrsn;
    protected List<Recipient1Choice> rcpt;
    protected EncryptedContent1 ncrptdCntt;

    /**
     * Gets the value of the vrsn property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getVrsn() {
        return vrsn;
    }

    /**
     * Sets the value of the vrsn property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Gets the value of the rcpt property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rcpt property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRcpt().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Recipient1Choice }
     * 
     * 
     */
    public List<Recipient1Choice> getRcpt() {
        // Never null after this, and an empty list means no recipients were added. The
        // unsynchronized check lets concurrent first calls each create a list.
        if (rcpt == null) {
            rcpt = new ArrayList<Recipient1Choice>();
        }
        return this.rcpt;
    }

    /**
     * Gets the value of the ncrptdCntt property.
     * 
     * @return
     *     possible object is
     *     {@link EncryptedContent1 }
     *     
     */
    public EncryptedContent1 getNcrptdCntt() {
        return ncrptdCntt;
    }

    /**
     * Sets the value of the ncrptdCntt property.
     * 
     * @param value
     *     allowed object is
     *     {@link EncryptedContent1 }
     *     
     */
    public void setNcrptdCntt(EncryptedContent1 value) {
        this.ncrptdCntt = value;
    }

}

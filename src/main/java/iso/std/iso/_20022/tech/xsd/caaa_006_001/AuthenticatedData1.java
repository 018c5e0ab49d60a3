package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are set one by one; mac is never computed or verified here.
 */
public class AuthenticatedData1 {

    /**
     * BigDecimal equals also compares scale, so 1 and 1.0 differ there. Use compareTo when
     * checking vrsn.
     */
    protected BigDecimal vrsn;
    protected List<Recipient1Choice> rcpt;
    protected AlgorithmIdentification1 macAlgo;
    protected EncapsulatedContent1 ncpsltdCntt;
    /**
     * Stored by reference, not copied. Writing to the array passed to setMAC, or to the one from
     * getMAC, changes this object's value.
     */
    protected byte[] mac;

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
        // Once read, this list is never null, so an empty list and one never filled look the same
        // to callers.
        if (rcpt == null) {
            rcpt = new ArrayList<Recipient1Choice>();
        }
        return this.rcpt;
    }

    /**
     * Gets the value of the macAlgo property.
     * 
     * @return
     *     possible object is
     *     {@link AlgorithmIdentification1 }
     *     
     */
    public AlgorithmIdentification1 getMACAlgo() {
        return macAlgo;
    }

    /**
     * Sets the value of the macAlgo property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlgorithmIdentification1 }
     *     
     */
    public void setMACAlgo(AlgorithmIdentification1 value) {
        this.macAlgo = value;
    }

    /**
     * Gets the value of the ncpsltdCntt property.
     * 
     * @return
     *     possible object is
     *     {@link EncapsulatedContent1 }
     *     
     */
    public EncapsulatedContent1 getNcpsltdCntt() {
        return ncpsltdCntt;
    }

    /**
     * Sets the value of the ncpsltdCntt property.
     * 
     * @param value
     *     allowed object is
     *     {@link EncapsulatedContent1 }
     *     
     */
    public void setNcpsltdCntt(EncapsulatedContent1 value) {
        this.ncpsltdCntt = value;
    }

    /**
     * Gets the value of the mac property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getMAC() {
        return mac;
    }

    /**
     * Sets the value of the mac property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setMAC(byte[] value) {
        this.mac = value;
    }

}

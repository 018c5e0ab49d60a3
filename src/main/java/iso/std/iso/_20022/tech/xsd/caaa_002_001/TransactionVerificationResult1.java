package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for verification results. No value is checked, so each property stays null until
 * set, except the list, which is created on first read.
 */
public class TransactionVerificationResult1 {

    protected String elctrncComrcAuthntcnRslt;
    protected CSCResult1Code cscRslt;
    protected CardholderAddressVerificationResult1Code crdhldrAdrVrfctnRslt;
    /**
     * Direct reads of this field can see null; getDclndPdctCd never returns null.
     */
    protected List<String> dclndPdctCd;

    /**
     * Gets the value of the elctrncComrcAuthntcnRslt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getElctrncComrcAuthntcnRslt() {
        return elctrncComrcAuthntcnRslt;
    }

    /**
     * Sets the value of the elctrncComrcAuthntcnRslt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setElctrncComrcAuthntcnRslt(String value) {
        this.elctrncComrcAuthntcnRslt = value;
    }

    /**
     * Gets the value of the cscRslt property.
     * 
     * @return
     *     possible object is
     *     {@link CSCResult1Code }
     *     
     */
    public CSCResult1Code getCSCRslt() {
        return cscRslt;
    }

    /**
     * Sets the value of the cscRslt property.
     * 
     * @param value
     *     allowed object is
     *     {@link CSCResult1Code }
     *     
     */
    public void setCSCRslt(CSCResult1Code value) {
        this.cscRslt = value;
    }

    /**
     * Gets the value of the crdhldrAdrVrfctnRslt property.
     * 
     * @return
     *     possible object is
     *     {@link CardholderAddressVerificationResult1Code }
     *     
     */
    public CardholderAddressVerificationResult1Code getCrdhldrAdrVrfctnRslt() {
        return crdhldrAdrVrfctnRslt;
    }

    /**
     * Sets the value of the crdhldrAdrVrfctnRslt property.
     * 
     * @param value
     *     allowed object is
     *     {@link CardholderAddressVerificationResult1Code }
     *     
     */
    public void setCrdhldrAdrVrfctnRslt(CardholderAddressVerificationResult1Code value) {
        this.crdhldrAdrVrfctnRslt = value;
    }

    /**
     * Gets the value of the dclndPdctCd property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dclndPdctCd property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDclndPdctCd().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDclndPdctCd() {
        // The list is created only when first asked for. The check and assignment are
        // unsynchronized, so concurrent first calls need outside locking.
        if (dclndPdctCd == null) {
            dclndPdctCd = new ArrayList<String>();
        }
        // Every later call returns this same list, so adding to it is how items are stored. There
        // is no setter, so to empty it, call clear().
        return this.dclndPdctCd;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * Both prtctdCardData and plainCardData can be set, or neither, since nothing here prevents it.
 * Readers check each for null.
 */
public class CardPaymentEnvironment3 {

    protected GenericIdentification32 poiId;
    protected ContentInformationType1 prtctdCardData;
    protected PlainCardData3 plainCardData;
    protected Acquirer1 acqrr;
    /**
     * Same type as poiId, so the compiler won't catch the two being swapped.
     */
    protected GenericIdentification32 mrchntId;

    /**
     * Gets the value of the poiId property.
     * 
     * @return
     *     possible object is
     *     {@link GenericIdentification32 }
     *     
     */
    public GenericIdentification32 getPOIId() {
        // The accessor spells the property POIId. Bean introspection keeps that name as "POIId",
        // not "poiId", because its first two letters are capitals.
        return poiId;
    }

    /**
     * Sets the value of the poiId property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenericIdentification32 }
     *     
     */
    public void setPOIId(GenericIdentification32 value) {
        this.poiId = value;
    }

    /**
     * Gets the value of the prtctdCardData property.
     * 
     * @return
     *     possible object is
     *     {@link ContentInformationType1 }
     *     
     */
    public ContentInformationType1 getPrtctdCardData() {
        return prtctdCardData;
    }

    /**
     * Sets the value of the prtctdCardData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentInformationType1 }
     *     
     */
    public void setPrtctdCardData(ContentInformationType1 value) {
        this.prtctdCardData = value;
    }

    /**
     * Gets the value of the plainCardData property.
     * 
     * @return
     *     possible object is
     *     {@link PlainCardData3 }
     *     
     */
    public PlainCardData3 getPlainCardData() {
        return plainCardData;
    }

    /**
     * Sets the value of the plainCardData property.
     * 
     * @param value
     *     allowed object is
     *     {@link PlainCardData3 }
     *     
     */
    public void setPlainCardData(PlainCardData3 value) {
        this.plainCardData = value;
    }

    /**
     * Gets the value of the acqrr property.
     * 
     * @return
     *     possible object is
     *     {@link Acquirer1 }
     *     
     */
    public Acquirer1 getAcqrr() {
        return acqrr;
    }

    /**
     * Sets the value of the acqrr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Acquirer1 }
     *     
     */
    public void setAcqrr(Acquirer1 value) {
        // Stores the Acquirer1 by reference, so its mutable paramsVrsn stays shared with the
        // caller.
        this.acqrr = value;
    }

    /**
     * Gets the value of the mrchntId property.
     * 
     * @return
     *     possible object is
     *     {@link GenericIdentification32 }
     *     
     */
    public GenericIdentification32 getMrchntId() {
        return mrchntId;
    }

    /**
     * Sets the value of the mrchntId property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenericIdentification32 }
     *     
     */
    public void setMrchntId(GenericIdentification32 value) {
        this.mrchntId = value;
    }

}

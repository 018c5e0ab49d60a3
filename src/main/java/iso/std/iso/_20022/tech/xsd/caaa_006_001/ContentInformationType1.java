package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * cnttTp and the five data fields are set independently. Nothing makes cnttTp match the populated
 * field or stops several being set at once, so a reader picks the field by cnttTp and checks it
 * for null.
 */
public class ContentInformationType1 {

    protected ContentType1Code cnttTp;
    protected EnvelopedData1 envlpdData;
    protected AuthenticatedData1 authntcdData;
    protected SignedData1 sgndData;
    protected DigestedData1 dgstdData;
    /**
     * Each data field holds the caller's object by reference, so later changes to that object show
     * through here.
     */
    protected NamedKeyEncryptedData1 nmdKeyNcrptdData;

    /**
     * Gets the value of the cnttTp property.
     * 
     * @return
     *     possible object is
     *     {@link ContentType1Code }
     *     
     */
    public ContentType1Code getCnttTp() {
        // Returns null if unset; there is no default content type.
        return cnttTp;
    }

    /**
     * Sets the value of the cnttTp property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentType1Code }
     *     
     */
    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    /**
     * Gets the value of the envlpdData property.
     * 
     * @return
     *     possible object is
     *     {@link EnvelopedData1 }
     *     
     */
    public EnvelopedData1 getEnvlpdData() {
        return envlpdData;
    }

    /**
     * Sets the value of the envlpdData property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnvelopedData1 }
     *     
     */
    public void setEnvlpdData(EnvelopedData1 value) {
        this.envlpdData = value;
    }

    /**
     * Gets the value of the authntcdData property.
     * 
     * @return
     *     possible object is
     *     {@link AuthenticatedData1 }
     *     
     */
    public AuthenticatedData1 getAuthntcdData() {
        return authntcdData;
    }

    /**
     * Sets the value of the authntcdData property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthenticatedData1 }
     *     
     */
    public void setAuthntcdData(AuthenticatedData1 value) {
        this.authntcdData = value;
    }

    /**
     * Gets the value of the sgndData property.
     * 
     * @return
     *     possible object is
     *     {@link SignedData1 }
     *     
     */
    public SignedData1 getSgndData() {
        return sgndData;
    }

    /**
     * Sets the value of the sgndData property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignedData1 }
     *     
     */
    public void setSgndData(SignedData1 value) {
        this.sgndData = value;
    }

    /**
     * Gets the value of the dgstdData property.
     * 
     * @return
     *     possible object is
     *     {@link DigestedData1 }
     *     
     */
    public DigestedData1 getDgstdData() {
        return dgstdData;
    }

    /**
     * Sets the value of the dgstdData property.
     * 
     * @param value
     *     allowed object is
     *     {@link DigestedData1 }
     *     
     */
    public void setDgstdData(DigestedData1 value) {
        this.dgstdData = value;
    }

    /**
     * Gets the value of the nmdKeyNcrptdData property.
     * 
     * @return
     *     possible object is
     *     {@link NamedKeyEncryptedData1 }
     *     
     */
    public NamedKeyEncryptedData1 getNmdKeyNcrptdData() {
        return nmdKeyNcrptdData;
    }

    /**
     * Sets the value of the nmdKeyNcrptdData property.
     * 
     * @param value
     *     allowed object is
     *     {@link NamedKeyEncryptedData1 }
     *     
     */
    public void setNmdKeyNcrptdData(NamedKeyEncryptedData1 value) {
        this.nmdKeyNcrptdData = value;
    }

}

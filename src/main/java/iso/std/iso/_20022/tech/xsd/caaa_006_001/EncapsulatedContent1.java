package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class EncapsulatedContent1 {

    protected ContentType1Code cnttTp;
    /**
     * The array is stored and returned by reference, not copied, so writes from either side change
     * this content.
     */
    protected byte[] cntt;

    /**
     * Gets the value of the cnttTp property.
     * 
     * @return
     *     possible object is
     *     {@link ContentType1Code }
     *     
     */
    public ContentType1Code getCnttTp() {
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
     * Gets the value of the cntt property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCntt() {
        return cntt;
    }

    /**
     * Sets the value of the cntt property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCntt(byte[] value) {
        this.cntt = value;
    }

}

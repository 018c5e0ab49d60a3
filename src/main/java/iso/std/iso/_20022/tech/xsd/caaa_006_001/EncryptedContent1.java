package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * The fields are independent. Nothing here encrypts or decrypts, and cnttNcrptnAlgo is not checked
 * against ncrptdData.
 */
public class EncryptedContent1 {

    protected ContentType1Code cnttTp;
    protected AlgorithmIdentification1 cnttNcrptnAlgo;
    /**
     * Held by reference: the array passed to setNcrptdData and the one returned by getNcrptdData
     * are the same object.
     */
    protected byte[] ncrptdData;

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
     * Gets the value of the cnttNcrptnAlgo property.
     * 
     * @return
     *     possible object is
     *     {@link AlgorithmIdentification1 }
     *     
     */
    public AlgorithmIdentification1 getCnttNcrptnAlgo() {
        return cnttNcrptnAlgo;
    }

    /**
     * Sets the value of the cnttNcrptnAlgo property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlgorithmIdentification1 }
     *     
     */
    public void setCnttNcrptnAlgo(AlgorithmIdentification1 value) {
        this.cnttNcrptnAlgo = value;
    }

    /**
     * Gets the value of the ncrptdData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getNcrptdData() {
        return ncrptdData;
    }

    /**
     * Sets the value of the ncrptdData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setNcrptdData(byte[] value) {
        this.ncrptdData = value;
    }

}

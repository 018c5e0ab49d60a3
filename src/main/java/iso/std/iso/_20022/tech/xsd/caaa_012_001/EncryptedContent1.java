package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * Groups cnttTp, cnttNcrptnAlgo and the ncrptdData bytes. The three fields are set independently,
 * and none is checked against another.
 */
public class EncryptedContent1 {

    protected ContentType1Code cnttTp;
    protected AlgorithmIdentification1 cnttNcrptnAlgo;
    /**
     * ncrptdData is stored and returned as the same array instance, with no copy on either side.
     */
    protected byte[] ncrptdData;

    /**
     * Gets the value of the cnttTp property.
     */
    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    /**
     * Sets the value of the cnttTp property.
     */
    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    /**
     * Gets the value of the cnttNcrptnAlgo property.
     */
    public AlgorithmIdentification1 getCnttNcrptnAlgo() {
        return cnttNcrptnAlgo;
    }

    /**
     * Sets the value of the cnttNcrptnAlgo property.
     */
    public void setCnttNcrptnAlgo(AlgorithmIdentification1 value) {
        this.cnttNcrptnAlgo = value;
    }

    /**
     * Gets the value of the ncrptdData property.
     */
    public byte[] getNcrptdData() {
        return ncrptdData;
    }

    /**
     * Sets the value of the ncrptdData property.
     */
    public void setNcrptdData(byte[] value) {
        this.ncrptdData = value;
    }

}

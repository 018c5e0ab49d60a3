package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class EncapsulatedContent1 {

    protected ContentType1Code cnttTp;
    /**
     * The setter keeps the caller's array without copying, so later writes to that array show
     * through getCntt.
     */
    protected byte[] cntt;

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
     * Gets the value of the cntt property.
     */
    public byte[] getCntt() {
        return cntt;
    }

    /**
     * Sets the value of the cntt property.
     */
    public void setCntt(byte[] value) {
        this.cntt = value;
    }

}

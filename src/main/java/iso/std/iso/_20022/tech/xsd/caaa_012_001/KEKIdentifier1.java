package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class KEKIdentifier1 {

    protected String keyId;
    /**
     * keyVrsn is a String, unlike the BigDecimal vrsn fields elsewhere in this package, so no
     * numeric form is enforced on it.
     */
    protected String keyVrsn;
    /**
     * derivtnId is kept by reference, so changes to the caller's array show through getDerivtnId.
     */
    protected byte[] derivtnId;

    /**
     * Gets the value of the keyId property.
     */
    public String getKeyId() {
        return keyId;
    }

    /**
     * Sets the value of the keyId property.
     */
    public void setKeyId(String value) {
        this.keyId = value;
    }

    /**
     * Gets the value of the keyVrsn property.
     */
    public String getKeyVrsn() {
        return keyVrsn;
    }

    /**
     * Sets the value of the keyVrsn property.
     */
    public void setKeyVrsn(String value) {
        this.keyVrsn = value;
    }

    /**
     * Gets the value of the derivtnId property.
     */
    public byte[] getDerivtnId() {
        return derivtnId;
    }

    /**
     * Sets the value of the derivtnId property.
     */
    public void setDerivtnId(byte[] value) {
        this.derivtnId = value;
    }

}

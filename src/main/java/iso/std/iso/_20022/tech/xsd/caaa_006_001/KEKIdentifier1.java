/*
 * Bean holding a key id, a key version string and a byte array; the accessors read and write
 * fields directly with no checks.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class KEKIdentifier1 {

    protected byte[] derivtnId;
    protected String keyId;
    protected String keyVrsn;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String value) {
        this.keyId = value;
    }

    public String getKeyVrsn() {
        return keyVrsn;
    }

    public void setKeyVrsn(String value) {
        this.keyVrsn = value;
    }

    /**
     * Returns the stored array itself; a caller that edits the bytes edits this object.
     */
    public byte[] getDerivtnId() {
        return derivtnId;
    }

    public void setDerivtnId(byte[] value) {
        this.derivtnId = value;
    }

}

/*
 * Carries raw content bytes together with their ContentType1Code.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class EncapsulatedContent1 {

    protected byte[] cntt;
    protected ContentType1Code cnttTp;

    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    public byte[] getCntt() {
        return cntt;
    }

    /**
     * Keeps a reference to the caller's array, so later changes to that array show through
     * getCntt.
     */
    public void setCntt(byte[] value) {
        this.cntt = value;
    }

}

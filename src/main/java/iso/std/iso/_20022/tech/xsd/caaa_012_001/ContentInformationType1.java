/*
 * Security trailer bean: a ContentType1Code plus five payload fields, one each for enveloped,
 * authenticated, signed, digested and named-key encrypted data. Each accessor reads or writes one
 * field directly.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class ContentInformationType1 {

    protected AuthenticatedData1 authntcdData;
    /**
     * In this package the type is DATA, SIGN or null.
     */
    protected ContentType1Code cnttTp;
    protected DigestedData1 dgstdData;
    protected EnvelopedData1 envlpdData;
    protected NamedKeyEncryptedData1 nmdKeyNcrptdData;
    protected SignedData1 sgndData;

    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    public EnvelopedData1 getEnvlpdData() {
        return envlpdData;
    }

    /**
     * Writes only envlpdData; setting one payload field does not clear the others, so several can
     * be non-null at once.
     */
    public void setEnvlpdData(EnvelopedData1 value) {
        this.envlpdData = value;
    }

    public AuthenticatedData1 getAuthntcdData() {
        return authntcdData;
    }

    public void setAuthntcdData(AuthenticatedData1 value) {
        this.authntcdData = value;
    }

    /**
     * Returns the stored SignedData1 itself, so adding signers through its lists changes this
     * trailer.
     */
    public SignedData1 getSgndData() {
        return sgndData;
    }

    public void setSgndData(SignedData1 value) {
        this.sgndData = value;
    }

    public DigestedData1 getDgstdData() {
        return dgstdData;
    }

    public void setDgstdData(DigestedData1 value) {
        this.dgstdData = value;
    }

    public NamedKeyEncryptedData1 getNmdKeyNcrptdData() {
        return nmdKeyNcrptdData;
    }

    public void setNmdKeyNcrptdData(NamedKeyEncryptedData1 value) {
        this.nmdKeyNcrptdData = value;
    }

}

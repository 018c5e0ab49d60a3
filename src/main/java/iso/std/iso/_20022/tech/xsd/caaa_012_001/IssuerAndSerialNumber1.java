package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class IssuerAndSerialNumber1 {

    protected CertificateIssuer1 issr;
    /**
     * srlNb is held as raw bytes by reference, so the setter, the getter and the caller all share
     * the same array.
     */
    protected byte[] srlNb;

    /**
     * Gets the value of the issr property.
     */
    public CertificateIssuer1 getIssr() {
        return issr;
    }

    /**
     * Sets the value of the issr property.
     */
    public void setIssr(CertificateIssuer1 value) {
        this.issr = value;
    }

    /**
     * Gets the value of the srlNb property.
     */
    public byte[] getSrlNb() {
        return srlNb;
    }

    /**
     * Sets the value of the srlNb property.
     */
    public void setSrlNb(byte[] value) {
        this.srlNb = value;
    }

}

/*
 * Pairs a CertificateIssuer1 with serial number bytes.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class IssuerAndSerialNumber1 {

    protected CertificateIssuer1 issr;
    protected byte[] srlNb;

    public CertificateIssuer1 getIssr() {
        return issr;
    }

    public void setIssr(CertificateIssuer1 value) {
        this.issr = value;
    }

    public byte[] getSrlNb() {
        return srlNb;
    }

    /**
     * The serial number array is kept by reference and not copied.
     */
    public void setSrlNb(byte[] value) {
        this.srlNb = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * Wraps a single issuer-and-serial-number value, which may be null.
 */
public class CertificateIdentifier1 {

    protected IssuerAndSerialNumber1 issrAndSrlNb;

    public IssuerAndSerialNumber1 getIssrAndSrlNb() {
        return issrAndSrlNb;
    }

    public void setIssrAndSrlNb(IssuerAndSerialNumber1 value) {
        this.issrAndSrlNb = value;
    }

}

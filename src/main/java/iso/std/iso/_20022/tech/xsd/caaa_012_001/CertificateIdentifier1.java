/*
 * Wraps one IssuerAndSerialNumber1, read and written directly; it may be null.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class CertificateIdentifier1 {

    protected IssuerAndSerialNumber1 issrAndSrlNb;

    public IssuerAndSerialNumber1 getIssrAndSrlNb() {
        return issrAndSrlNb;
    }

    public void setIssrAndSrlNb(IssuerAndSerialNumber1 value) {
        this.issrAndSrlNb = value;
    }

}

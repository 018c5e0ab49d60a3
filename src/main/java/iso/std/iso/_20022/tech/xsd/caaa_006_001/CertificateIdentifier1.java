package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * A single-field wrapper. With issrAndSrlNb unset, an instance holds no identifier at all.
 */
public class CertificateIdentifier1 {

    protected IssuerAndSerialNumber1 issrAndSrlNb;

    /**
     * Gets the value of the issrAndSrlNb property.
     * 
     * @return
     *     possible object is
     *     {@link IssuerAndSerialNumber1 }
     *     
     */
    public IssuerAndSerialNumber1 getIssrAndSrlNb() {
        return issrAndSrlNb;
    }

    /**
     * Sets the value of the issrAndSrlNb property.
     * 
     * @param value
     *     allowed object is
     *     {@link IssuerAndSerialNumber1 }
     *     
     */
    public void setIssrAndSrlNb(IssuerAndSerialNumber1 value) {
        this.issrAndSrlNb = value;
    }

}

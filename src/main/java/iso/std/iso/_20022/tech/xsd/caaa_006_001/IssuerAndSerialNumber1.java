package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class IssuerAndSerialNumber1 {

    protected CertificateIssuer1 issr;
    /**
     * Held by reference, not copied. Compare two of these with Arrays.equals, since equals on
     * arrays only checks identity.
     */
    protected byte[] srlNb;

    /**
     * Gets the value of the issr property.
     * 
     * @return
     *     possible object is
     *     {@link CertificateIssuer1 }
     *     
     */
    public CertificateIssuer1 getIssr() {
        return issr;
    }

    /**
     * Sets the value of the issr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CertificateIssuer1 }
     *     
     */
    public void setIssr(CertificateIssuer1 value) {
        this.issr = value;
    }

    /**
     * Gets the value of the srlNb property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSrlNb() {
        return srlNb;
    }

    /**
     * Sets the value of the srlNb property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSrlNb(byte[] value) {
        this.srlNb = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * Wraps hdr, cxlRspn and sctyTrlr. A getter returns null until its setter has been called.
 */
public class AcceptorCancellationResponseV01 {

    protected Header1 hdr;
    protected AcceptorCancellationResponse1 cxlRspn;
    protected ContentInformationType3 sctyTrlr;

    /**
     * Gets the value of the hdr property.
     * 
     * @return
     *     possible object is
     *     {@link Header1 }
     *     
     */
    public Header1 getHdr() {
        return hdr;
    }

    /**
     * Sets the value of the hdr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Header1 }
     *     
     */
    public void setHdr(Header1 value) {
        this.hdr = value;
    }

    /**
     * Gets the value of the cxlRspn property.
     * 
     * @return
     *     possible object is
     *     {@link AcceptorCancellationResponse1 }
     *     
     */
    public AcceptorCancellationResponse1 getCxlRspn() {
        return cxlRspn;
    }

    /**
     * Sets the value of the cxlRspn property.
     * 
     * @param value
     *     allowed object is
     *     {@link AcceptorCancellationResponse1 }
     *     
     */
    public void setCxlRspn(AcceptorCancellationResponse1 value) {
        this.cxlRspn = value;
    }

    /**
     * Gets the value of the sctyTrlr property.
     * 
     * @return
     *     possible object is
     *     {@link ContentInformationType3 }
     *     
     */
    public ContentInformationType3 getSctyTrlr() {
        return sctyTrlr;
    }

    /**
     * Sets the value of the sctyTrlr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentInformationType3 }
     *     
     */
    public void setSctyTrlr(ContentInformationType3 value) {
        // Stored as given. Nothing here computes it from hdr or cxlRspn, so later changes to
        // either leave it as it was.
        this.sctyTrlr = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * Top-level wrapper with one field. A new Document returns null from getAccptrCxlRspn until it is
 * set.
 */
public class Document {

    protected AcceptorCancellationResponseV01 accptrCxlRspn;

    /**
     * Gets the value of the accptrCxlRspn property.
     * 
     * @return
     *     possible object is
     *     {@link AcceptorCancellationResponseV01 }
     *     
     */
    public AcceptorCancellationResponseV01 getAccptrCxlRspn() {
        return accptrCxlRspn;
    }

    /**
     * Sets the value of the accptrCxlRspn property.
     * 
     * @param value
     *     allowed object is
     *     {@link AcceptorCancellationResponseV01 }
     *     
     */
    public void setAccptrCxlRspn(AcceptorCancellationResponseV01 value) {
        this.accptrCxlRspn = value;
    }

}

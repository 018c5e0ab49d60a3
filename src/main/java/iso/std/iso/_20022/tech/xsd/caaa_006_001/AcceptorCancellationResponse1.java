package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * Groups envt, tx and txRspn. Every setter accepts null, and nothing checks that the three agree
 * with each other.
 */
public class AcceptorCancellationResponse1 {

    protected CardPaymentEnvironment3 envt;
    protected CardPaymentTransaction6 tx;
    protected CardPaymentTransaction10 txRspn;

    /**
     * Gets the value of the envt property.
     * 
     * @return
     *     possible object is
     *     {@link CardPaymentEnvironment3 }
     *     
     */
    public CardPaymentEnvironment3 getEnvt() {
        return envt;
    }

    /**
     * Sets the value of the envt property.
     * 
     * @param value
     *     allowed object is
     *     {@link CardPaymentEnvironment3 }
     *     
     */
    public void setEnvt(CardPaymentEnvironment3 value) {
        this.envt = value;
    }

    /**
     * Gets the value of the tx property.
     * 
     * @return
     *     possible object is
     *     {@link CardPaymentTransaction6 }
     *     
     */
    public CardPaymentTransaction6 getTx() {
        return tx;
    }

    /**
     * Sets the value of the tx property.
     * 
     * @param value
     *     allowed object is
     *     {@link CardPaymentTransaction6 }
     *     
     */
    public void setTx(CardPaymentTransaction6 value) {
        this.tx = value;
    }

    /**
     * Gets the value of the txRspn property.
     * 
     * @return
     *     possible object is
     *     {@link CardPaymentTransaction10 }
     *     
     */
    public CardPaymentTransaction10 getTxRspn() {
        // Returns the stored object itself, so changes made through it show up in this response.
        return txRspn;
    }

    /**
     * Sets the value of the txRspn property.
     * 
     * @param value
     *     allowed object is
     *     {@link CardPaymentTransaction10 }
     *     
     */
    public void setTxRspn(CardPaymentTransaction10 value) {
        this.txRspn = value;
    }

}

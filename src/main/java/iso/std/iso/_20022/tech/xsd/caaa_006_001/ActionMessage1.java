package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * The three fields are independent. msgCnttSgntr is not derived from msgCntt, so setting msgCntt
 * leaves msgCnttSgntr as it was.
 */
public class ActionMessage1 {

    protected UserInterface1Code msgDstn;
    protected String msgCntt;
    protected String msgCnttSgntr;

    /**
     * Gets the value of the msgDstn property.
     * 
     * @return
     *     possible object is
     *     {@link UserInterface1Code }
     *     
     */
    public UserInterface1Code getMsgDstn() {
        return msgDstn;
    }

    /**
     * Sets the value of the msgDstn property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserInterface1Code }
     *     
     */
    public void setMsgDstn(UserInterface1Code value) {
        this.msgDstn = value;
    }

    /**
     * Gets the value of the msgCntt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgCntt() {
        return msgCntt;
    }

    /**
     * Sets the value of the msgCntt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgCntt(String value) {
        this.msgCntt = value;
    }

    /**
     * Gets the value of the msgCnttSgntr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgCnttSgntr() {
        return msgCnttSgntr;
    }

    /**
     * Sets the value of the msgCnttSgntr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgCnttSgntr(String value) {
        this.msgCnttSgntr = value;
    }

}

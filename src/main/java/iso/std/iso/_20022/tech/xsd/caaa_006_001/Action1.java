package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * The two fields are set separately. Nothing here requires msgToPres for any actnTp value.
 */
public class Action1 {

    protected ActionType1Code actnTp;
    protected ActionMessage1 msgToPres;

    /**
     * Gets the value of the actnTp property.
     * 
     * @return
     *     possible object is
     *     {@link ActionType1Code }
     *     
     */
    public ActionType1Code getActnTp() {
        return actnTp;
    }

    /**
     * Sets the value of the actnTp property.
     * 
     * @param value
     *     allowed object is
     *     {@link ActionType1Code }
     *     
     */
    public void setActnTp(ActionType1Code value) {
        this.actnTp = value;
    }

    /**
     * Gets the value of the msgToPres property.
     * 
     * @return
     *     possible object is
     *     {@link ActionMessage1 }
     *     
     */
    public ActionMessage1 getMsgToPres() {
        return msgToPres;
    }

    /**
     * Sets the value of the msgToPres property.
     * 
     * @param value
     *     allowed object is
     *     {@link ActionMessage1 }
     *     
     */
    public void setMsgToPres(ActionMessage1 value) {
        this.msgToPres = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * The result fields are independent, and every setter accepts null.
 */
public class AuthorisationResult1 {

    protected GenericIdentification33 authstnNtty;
    protected ResponseType1 rspnToAuthstn;
    /**
     * Kept as a String, so leading zeros survive: "007" stays distinct from "7".
     */
    protected String authstnCd;
    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    protected Boolean cmpltnReqrd;
    protected TMSTrigger1 tmsTrggr;

    /**
     * Gets the value of the authstnNtty property.
     * 
     * @return
     *     possible object is
     *     {@link GenericIdentification33 }
     *     
     */
    public GenericIdentification33 getAuthstnNtty() {
        return authstnNtty;
    }

    /**
     * Sets the value of the authstnNtty property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenericIdentification33 }
     *     
     */
    public void setAuthstnNtty(GenericIdentification33 value) {
        this.authstnNtty = value;
    }

    /**
     * Gets the value of the rspnToAuthstn property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseType1 }
     *     
     */
    public ResponseType1 getRspnToAuthstn() {
        return rspnToAuthstn;
    }

    /**
     * Sets the value of the rspnToAuthstn property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseType1 }
     *     
     */
    public void setRspnToAuthstn(ResponseType1 value) {
        this.rspnToAuthstn = value;
    }

    /**
     * Gets the value of the authstnCd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthstnCd() {
        return authstnCd;
    }

    /**
     * Sets the value of the authstnCd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthstnCd(String value) {
        this.authstnCd = value;
    }

    /**
     * Gets the value of the cmpltnReqrd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCmpltnReqrd() {
        // Returns the boxed value as is. if (r.isCmpltnReqrd()) throws NullPointerException when
        // unset, so compare with Boolean.TRUE instead.
        return cmpltnReqrd;
    }

    /**
     * Sets the value of the cmpltnReqrd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCmpltnReqrd(Boolean value) {
        this.cmpltnReqrd = value;
    }

    /**
     * Gets the value of the tmsTrggr property.
     * 
     * @return
     *     possible object is
     *     {@link TMSTrigger1 }
     *     
     */
    public TMSTrigger1 getTMSTrggr() {
        return tmsTrggr;
    }

    /**
     * Sets the value of the tmsTrggr property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMSTrigger1 }
     *     
     */
    public void setTMSTrggr(TMSTrigger1 value) {
        this.tmsTrggr = value;
    }

}

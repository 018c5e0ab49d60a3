package iso.std.iso._20022.tech.xsd.caaa_002_001;

/**
 * Collects the fields of an authorisation outcome: a GenericIdentification33, a ResponseType1, an
 * authstnCd string, a Boolean cmpltnReqrd and a TMSTrigger1. All are independent mutable fields
 * with no validation, null until set.
 */
public class AuthorisationResult1 {

    protected GenericIdentification33 authstnNtty;
    protected ResponseType1 rspnToAuthstn;
    protected String authstnCd;
    protected Boolean cmpltnReqrd;
    protected TMSTrigger1 tmsTrggr;

    public GenericIdentification33 getAuthstnNtty() {
        return authstnNtty;
    }

    public void setAuthstnNtty(GenericIdentification33 value) {
        this.authstnNtty = value;
    }

    public ResponseType1 getRspnToAuthstn() {
        return rspnToAuthstn;
    }

    public void setRspnToAuthstn(ResponseType1 value) {
        this.rspnToAuthstn = value;
    }

    public String getAuthstnCd() {
        return authstnCd;
    }

    public void setAuthstnCd(String value) {
        this.authstnCd = value;
    }

    /**
     * Returns the boxed Boolean, which is null until set. Unboxing it in a condition or assigning
     * it to a boolean then throws NullPointerException.
     */
    public Boolean isCmpltnReqrd() {
        return cmpltnReqrd;
    }

    public void setCmpltnReqrd(Boolean value) {
        this.cmpltnReqrd = value;
    }

    public TMSTrigger1 getTMSTrggr() {
        return tmsTrggr;
    }

    public void setTMSTrggr(TMSTrigger1 value) {
        this.tmsTrggr = value;
    }

}

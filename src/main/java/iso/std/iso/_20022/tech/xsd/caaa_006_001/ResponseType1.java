/*
 * Pairs a Response1Code (DECL, APPR, PART or TECH) with a free-text reason string; both may be
 * null.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class ResponseType1 {

    protected Response1Code rspn;
    protected String rspnRsn;

    public Response1Code getRspn() {
        return rspn;
    }

    public void setRspn(Response1Code value) {
        this.rspn = value;
    }

    public String getRspnRsn() {
        return rspnRsn;
    }

    /**
     * The reason is not tied to the code: any string, or null, is accepted with any rspn.
     */
    public void setRspnRsn(String value) {
        this.rspnRsn = value;
    }

}

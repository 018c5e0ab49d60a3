/*
 * Top-level holder joining a Header1, the AcceptorAuthorisationResponse1 body and a
 * ContentInformationType3. Every field starts null and setters accept anything, so readers must
 * null-check each part before walking into it.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class AcceptorAuthorisationResponseV01 {

    protected Header1 hdr;
    protected AcceptorAuthorisationResponse1 authstnRspn;
    protected ContentInformationType3 sctyTrlr;

    public Header1 getHdr() {
        return hdr;
    }

    public void setHdr(Header1 value) {
        this.hdr = value;
    }

    public AcceptorAuthorisationResponse1 getAuthstnRspn() {
        return authstnRspn;
    }

    public void setAuthstnRspn(AcceptorAuthorisationResponse1 value) {
        this.authstnRspn = value;
    }

    public ContentInformationType3 getSctyTrlr() {
        return sctyTrlr;
    }

    public void setSctyTrlr(ContentInformationType3 value) {
        this.sctyTrlr = value;
    }

}

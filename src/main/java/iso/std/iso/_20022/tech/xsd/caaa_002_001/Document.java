/*
 * Root wrapper holding one AcceptorAuthorisationResponseV01. The getter returns null until the
 * setter has been called.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class Document {

    protected AcceptorAuthorisationResponseV01 accptrAuthstnRspn;

    public AcceptorAuthorisationResponseV01 getAccptrAuthstnRspn() {
        return accptrAuthstnRspn;
    }

    public void setAccptrAuthstnRspn(AcceptorAuthorisationResponseV01 value) {
        this.accptrAuthstnRspn = value;
    }

}

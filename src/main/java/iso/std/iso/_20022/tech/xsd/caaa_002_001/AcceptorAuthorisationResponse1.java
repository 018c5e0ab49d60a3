/*
 * Groups three parts of an authorisation response: a CardPaymentEnvironment3, a
 * CardPaymentTransaction2 and a CardPaymentTransaction9. Each field starts null and is read and
 * written through plain accessors with no validation.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class AcceptorAuthorisationResponse1 {

    protected CardPaymentEnvironment3 envt;
    protected CardPaymentTransaction2 tx;
    protected CardPaymentTransaction9 txRspn;

    public CardPaymentEnvironment3 getEnvt() {
        return envt;
    }

    public void setEnvt(CardPaymentEnvironment3 value) {
        this.envt = value;
    }

    public CardPaymentTransaction2 getTx() {
        return tx;
    }

    public void setTx(CardPaymentTransaction2 value) {
        this.tx = value;
    }

    public CardPaymentTransaction9 getTxRspn() {
        return txRspn;
    }

    public void setTxRspn(CardPaymentTransaction9 value) {
        this.txRspn = value;
    }

}

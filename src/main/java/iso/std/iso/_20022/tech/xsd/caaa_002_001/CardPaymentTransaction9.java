package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The balance and currency are separate fields, and nothing here ties one to the other or requires
 * both.
 */
public class CardPaymentTransaction9 {

    protected AuthorisationResult1 authstnRslt;
    protected TransactionVerificationResult1 txVrfctnRslt;
    protected BigDecimal bal;
    protected String ccy;
    protected List<Action1> actn;

    public AuthorisationResult1 getAuthstnRslt() {
        return authstnRslt;
    }

    public void setAuthstnRslt(AuthorisationResult1 value) {
        this.authstnRslt = value;
    }

    public TransactionVerificationResult1 getTxVrfctnRslt() {
        return txVrfctnRslt;
    }

    public void setTxVrfctnRslt(TransactionVerificationResult1 value) {
        this.txVrfctnRslt = value;
    }

    /**
     * May be null. BigDecimal.equals counts scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal getBal() {
        return bal;
    }

    public void setBal(BigDecimal value) {
        this.bal = value;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }

    /**
     * Gets the value of the actn property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method
     * for the actn property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getActn().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Action1 }
     */
    public List<Action1> getActn() {
        // The list is created on first access, so getActn never returns null. With no setter, it
        // can only be changed in place.
        if (actn == null) {
            actn = new ArrayList<Action1>();
        }
        return this.actn;
    }

}

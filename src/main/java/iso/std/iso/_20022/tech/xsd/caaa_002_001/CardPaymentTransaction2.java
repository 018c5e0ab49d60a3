/*
 * Holds a TransactionIdentifier1, three strings (rcptTxId, rcncltnId, intrchngData) and a
 * CardPaymentTransactionDetails2. The strings are stored as given, with no length or format check.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class CardPaymentTransaction2 {

    protected TransactionIdentifier1 txId;
    protected String rcptTxId;
    protected String rcncltnId;
    protected String intrchngData;
    protected CardPaymentTransactionDetails2 txDtls;

    public TransactionIdentifier1 getTxId() {
        return txId;
    }

    public void setTxId(TransactionIdentifier1 value) {
        this.txId = value;
    }

    public String getRcptTxId() {
        return rcptTxId;
    }

    public void setRcptTxId(String value) {
        this.rcptTxId = value;
    }

    public String getRcncltnId() {
        return rcncltnId;
    }

    public void setRcncltnId(String value) {
        this.rcncltnId = value;
    }

    public String getIntrchngData() {
        return intrchngData;
    }

    public void setIntrchngData(String value) {
        this.intrchngData = value;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned details object show up
     * in this transaction.
     */
    public CardPaymentTransactionDetails2 getTxDtls() {
        return txDtls;
    }

    public void setTxDtls(CardPaymentTransactionDetails2 value) {
        this.txDtls = value;
    }

}

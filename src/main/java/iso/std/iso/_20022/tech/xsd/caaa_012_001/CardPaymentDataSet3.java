/*
 * Pairs a sequence counter string with a ResponseType1; CardPaymentDataSet2 holds these in its
 * rjctdTx list.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class CardPaymentDataSet3 {

    /**
     * The counter is kept as a String, so it is not parsed or checked as a number.
     */
    protected String txSeqCntr;
    protected ResponseType1 txRspn;

    public String getTxSeqCntr() {
        return txSeqCntr;
    }

    public void setTxSeqCntr(String value) {
        this.txSeqCntr = value;
    }

    public ResponseType1 getTxRspn() {
        return txRspn;
    }

    public void setTxRspn(ResponseType1 value) {
        this.txRspn = value;
    }

}

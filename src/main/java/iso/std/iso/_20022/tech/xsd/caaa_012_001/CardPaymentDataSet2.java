/*
 * One data set in a batch response: an identification, a ResponseType1 result, a Boolean flag, and
 * lists of totals and CardPaymentDataSet3 entries. Both lists are created empty on first read and
 * returned live, since neither has a setter.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.util.ArrayList;
import java.util.List;

public class CardPaymentDataSet2 {

    protected DataSetIdentification1 dataSetId;
    protected ResponseType1 dataSetRslt;
    /**
     * A wrapper Boolean, so the flag may be null as well as true or false.
     */
    protected Boolean rmvDataSet;
    protected List<TransactionTotals1> txTtls;
    protected List<CardPaymentDataSet3> rjctdTx;

    public DataSetIdentification1 getDataSetId() {
        return dataSetId;
    }

    public void setDataSetId(DataSetIdentification1 value) {
        this.dataSetId = value;
    }

    public ResponseType1 getDataSetRslt() {
        return dataSetRslt;
    }

    public void setDataSetRslt(ResponseType1 value) {
        this.dataSetRslt = value;
    }

    /**
     * Returns null when unset; unboxing it as in if (set.isRmvDataSet()) then throws
     * NullPointerException.
     */
    public Boolean isRmvDataSet() {
        return rmvDataSet;
    }

    public void setRmvDataSet(Boolean value) {
        this.rmvDataSet = value;
    }

    /**
     * Never returns null; the first call stores an empty ArrayList, and callers add totals to the
     * returned list.
     */
    public List<TransactionTotals1> getTxTtls() {
        if (txTtls == null) {
            txTtls = new ArrayList<TransactionTotals1>();
        }
        return this.txTtls;
    }

    /**
     * Same lazy pattern: the list is created once and shared with every caller.
     */
    public List<CardPaymentDataSet3> getRjctdTx() {
        if (rjctdTx == null) {
            rjctdTx = new ArrayList<CardPaymentDataSet3>();
        }
        return this.rjctdTx;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * Root holder with a single accptrBtchTrfRspn, which stays null until setAccptrBtchTrfRspn is
 * called.
 */
public class Document {

    protected AcceptorBatchTransferResponseV01 accptrBtchTrfRspn;

    /**
     * Gets the value of the accptrBtchTrfRspn property.
     */
    public AcceptorBatchTransferResponseV01 getAccptrBtchTrfRspn() {
        return accptrBtchTrfRspn;
    }

    /**
     * Sets the value of the accptrBtchTrfRspn property.
     */
    public void setAccptrBtchTrfRspn(AcceptorBatchTransferResponseV01 value) {
        this.accptrBtchTrfRspn = value;
    }

}

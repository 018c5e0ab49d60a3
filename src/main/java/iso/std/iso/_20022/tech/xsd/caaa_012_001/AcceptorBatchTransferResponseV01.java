/*
 * Top-level batch transfer response bean: a Header3, a list of CardPaymentDataSet2 and a
 * ContentInformationType1 trailer. The list has no setter; getDataSet creates it empty on first
 * call and returns the live list, so callers add data sets to it.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.util.ArrayList;
import java.util.List;

public class AcceptorBatchTransferResponseV01 {

    protected Header3 hdr;
    protected List<CardPaymentDataSet2> dataSet;
    protected ContentInformationType1 sctyTrlr;

    public Header3 getHdr() {
        return hdr;
    }

    public void setHdr(Header3 value) {
        this.hdr = value;
    }

    /**
     * Never returns null; repeated calls return the same list object.
     */
    public List<CardPaymentDataSet2> getDataSet() {
        if (dataSet == null) {
            dataSet = new ArrayList<CardPaymentDataSet2>();
        }
        return this.dataSet;
    }

    public ContentInformationType1 getSctyTrlr() {
        return sctyTrlr;
    }

    public void setSctyTrlr(ContentInformationType1 value) {
        this.sctyTrlr = value;
    }

}

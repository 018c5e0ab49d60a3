/*
 * Pairs a transaction date-time with a reference string, both stored as given and returned by
 * reference.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class TransactionIdentifier1 {

    /**
     * The calendar is mutable; a caller editing the returned instance edits this identifier.
     */
    protected XMLGregorianCalendar txDtTm;
    protected String txRef;

    public XMLGregorianCalendar getTxDtTm() {
        return txDtTm;
    }

    public void setTxDtTm(XMLGregorianCalendar value) {
        this.txDtTm = value;
    }

    public String getTxRef() {
        return txRef;
    }

    public void setTxRef(String value) {
        this.txRef = value;
    }

}

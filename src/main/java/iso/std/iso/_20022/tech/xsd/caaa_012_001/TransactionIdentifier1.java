package iso.std.iso._20022.tech.xsd.caaa_012_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class TransactionIdentifier1 {

    /**
     * txDtTm is a mutable calendar held by reference. txRef is stored as given and may be null.
     */
    protected XMLGregorianCalendar txDtTm;
    protected String txRef;

    /**
     * Gets the value of the txDtTm property.
     */
    public XMLGregorianCalendar getTxDtTm() {
        return txDtTm;
    }

    /**
     * Sets the value of the txDtTm property.
     */
    public void setTxDtTm(XMLGregorianCalendar value) {
        this.txDtTm = value;
    }

    /**
     * Gets the value of the txRef property.
     */
    public String getTxRef() {
        return txRef;
    }

    /**
     * Sets the value of the txRef property.
     */
    public void setTxRef(String value) {
        this.txRef = value;
    }

}

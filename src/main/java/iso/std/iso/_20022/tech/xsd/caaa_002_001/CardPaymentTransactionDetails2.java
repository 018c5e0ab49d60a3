package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The total amount and the detailed amounts are stored independently. Nothing here checks that the
 * parts add up to the total.
 */
public class CardPaymentTransactionDetails2 {

    protected String ccy;
    protected BigDecimal ttlAmt;
    protected List<DetailedAmount2> dtldAmt;
    protected XMLGregorianCalendar vldtyDt;
    protected CardAccountType1Code acctTp;
    protected byte[] iccRltdData;

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }

    /**
     * May be null. BigDecimal.equals counts scale, so compare values with compareTo.
     */
    public BigDecimal getTtlAmt() {
        return ttlAmt;
    }

    public void setTtlAmt(BigDecimal value) {
        this.ttlAmt = value;
    }

    /**
     * Gets the value of the dtldAmt property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside this object. This is why there is not a <CODE>set</CODE> method
     * for the dtldAmt property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDtldAmt().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DetailedAmount2 }
     */
    public List<DetailedAmount2> getDtldAmt() {
        // The list is created on first access, so getDtldAmt never returns null. With no setter,
        // it can only be changed in place.
        if (dtldAmt == null) {
            dtldAmt = new ArrayList<DetailedAmount2>();
        }
        return this.dtldAmt;
    }

    public XMLGregorianCalendar getVldtyDt() {
        return vldtyDt;
    }

    public void setVldtyDt(XMLGregorianCalendar value) {
        this.vldtyDt = value;
    }

    public CardAccountType1Code getAcctTp() {
        return acctTp;
    }

    public void setAcctTp(CardAccountType1Code value) {
        this.acctTp = value;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getICCRltdData() {
        return iccRltdData;
    }

    public void setICCRltdData(byte[] value) {
        this.iccRltdData = value;
    }

}

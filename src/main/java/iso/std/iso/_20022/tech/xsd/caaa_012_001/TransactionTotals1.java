package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;

public class TransactionTotals1 {

    protected String poiGrpId;
    protected String cardPdctPrfl;
    /**
     * ccy is stored exactly as given, with no format or length check.
     */
    protected String ccy;
    protected TypeTransactionTotals1Code tp;
    /**
     * ttlNb is a String, not a number, so it is neither summed nor range-checked here.
     */
    protected String ttlNb;
    /**
     * cmltvAmt keeps the scale it was given. BigDecimal.equals compares scale, so 10.0 and 10.00
     * are not equal, while compareTo treats them as equal.
     */
    protected BigDecimal cmltvAmt;

    /**
     * Gets the value of the poiGrpId property.
     */
    public String getPOIGrpId() {
        return poiGrpId;
    }

    /**
     * Sets the value of the poiGrpId property.
     */
    public void setPOIGrpId(String value) {
        this.poiGrpId = value;
    }

    /**
     * Gets the value of the cardPdctPrfl property.
     */
    public String getCardPdctPrfl() {
        return cardPdctPrfl;
    }

    /**
     * Sets the value of the cardPdctPrfl property.
     */
    public void setCardPdctPrfl(String value) {
        this.cardPdctPrfl = value;
    }

    /**
     * Gets the value of the ccy property.
     */
    public String getCcy() {
        return ccy;
    }

    /**
     * Sets the value of the ccy property.
     */
    public void setCcy(String value) {
        this.ccy = value;
    }

    /**
     * Gets the value of the tp property.
     */
    public TypeTransactionTotals1Code getTp() {
        return tp;
    }

    /**
     * Sets the value of the tp property.
     */
    public void setTp(TypeTransactionTotals1Code value) {
        this.tp = value;
    }

    /**
     * Gets the value of the ttlNb property.
     */
    public String getTtlNb() {
        return ttlNb;
    }

    /**
     * Sets the value of the ttlNb property.
     */
    public void setTtlNb(String value) {
        this.ttlNb = value;
    }

    /**
     * Gets the value of the cmltvAmt property.
     */
    public BigDecimal getCmltvAmt() {
        return cmltvAmt;
    }

    /**
     * Sets the value of the cmltvAmt property.
     */
    public void setCmltvAmt(BigDecimal value) {
        this.cmltvAmt = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class CardPaymentTransactionDetails6 {

    /**
     * BigDecimal keeps scale: 10.5 and 10.50 are unequal under equals, though compareTo returns 0.
     */
    protected BigDecimal ttlAmt;
    /**
     * A free String; nothing here checks it against ttlAmt.
     */
    protected String ccy;

    /**
     * Gets the value of the ttlAmt property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTtlAmt() {
        return ttlAmt;
    }

    /**
     * Sets the value of the ttlAmt property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTtlAmt(BigDecimal value) {
        this.ttlAmt = value;
    }

    /**
     * Gets the value of the ccy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcy() {
        return ccy;
    }

    /**
     * Sets the value of the ccy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcy(String value) {
        this.ccy = value;
    }

}

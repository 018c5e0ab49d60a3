package iso.std.iso._20022.tech.xsd.caaa_012_001;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * pan is read and written through getPAN and setPAN. It is a String, so leading zeros are kept as
 * given.
 */
public class PlainCardData3 {

    protected String pan;
    protected String cardSeqNb;
    protected XMLGregorianCalendar fctvDt;
    /**
     * Both dates are mutable XMLGregorianCalendar references. Nothing checks that xpryDt falls
     * after fctvDt.
     */
    protected XMLGregorianCalendar xpryDt;

    /**
     * Gets the value of the pan property.
     */
    public String getPAN() {
        return pan;
    }

    /**
     * Sets the value of the pan property.
     */
    public void setPAN(String value) {
        this.pan = value;
    }

    /**
     * Gets the value of the cardSeqNb property.
     */
    public String getCardSeqNb() {
        return cardSeqNb;
    }

    /**
     * Sets the value of the cardSeqNb property.
     */
    public void setCardSeqNb(String value) {
        this.cardSeqNb = value;
    }

    /**
     * Gets the value of the fctvDt property.
     */
    public XMLGregorianCalendar getFctvDt() {
        return fctvDt;
    }

    /**
     * Sets the value of the fctvDt property.
     */
    public void setFctvDt(XMLGregorianCalendar value) {
        this.fctvDt = value;
    }

    /**
     * Gets the value of the xpryDt property.
     */
    public XMLGregorianCalendar getXpryDt() {
        return xpryDt;
    }

    /**
     * Sets the value of the xpryDt property.
     */
    public void setXpryDt(XMLGregorianCalendar value) {
        this.xpryDt = value;
    }

}

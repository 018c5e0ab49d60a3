/*
 * Bean holding a card sequence number, two XMLGregorianCalendar dates and the pan string, each
 * read and written directly.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class PlainCardData3 {

    protected String cardSeqNb;
    /**
     * XMLGregorianCalendar is mutable, and the getters return the stored instance, so editing a
     * returned date changes this object.
     */
    protected XMLGregorianCalendar fctvDt;
    protected String pan;
    protected XMLGregorianCalendar xpryDt;

    /**
     * The getter uses upper-case PAN while the field is named pan.
     */
    public String getPAN() {
        return pan;
    }

    public void setPAN(String value) {
        this.pan = value;
    }

    public String getCardSeqNb() {
        return cardSeqNb;
    }

    public void setCardSeqNb(String value) {
        this.cardSeqNb = value;
    }

    public XMLGregorianCalendar getFctvDt() {
        return fctvDt;
    }

    public void setFctvDt(XMLGregorianCalendar value) {
        this.fctvDt = value;
    }

    public XMLGregorianCalendar getXpryDt() {
        return xpryDt;
    }

    public void setXpryDt(XMLGregorianCalendar value) {
        this.xpryDt = value;
    }

}

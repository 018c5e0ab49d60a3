/*
 * Bean holding a GenericIdentification31 and two XMLGregorianCalendar times, one in and one out,
 * each read and written directly.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class Traceability1 {

    protected GenericIdentification31 rlayId;
    /**
     * Both times are mutable XMLGregorianCalendar instances returned by reference, so editing one
     * through a getter changes this object.
     */
    protected XMLGregorianCalendar tracDtTmIn;
    protected XMLGregorianCalendar tracDtTmOut;

    public GenericIdentification31 getRlayId() {
        return rlayId;
    }

    public void setRlayId(GenericIdentification31 value) {
        this.rlayId = value;
    }

    public XMLGregorianCalendar getTracDtTmIn() {
        return tracDtTmIn;
    }

    public void setTracDtTmIn(XMLGregorianCalendar value) {
        this.tracDtTmIn = value;
    }

    /**
     * Nothing here checks that the out time is not before the in time.
     */
    public XMLGregorianCalendar getTracDtTmOut() {
        return tracDtTmOut;
    }

    public void setTracDtTmOut(XMLGregorianCalendar value) {
        this.tracDtTmOut = value;
    }

}

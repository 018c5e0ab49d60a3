/*
 * Bean holding a contact time, a TMSContactLevel1Code and an id string, each read and written
 * directly.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class TMSTrigger1 {

    /**
     * XMLGregorianCalendar is mutable, and getTMSCtctDtTm returns this instance, so edits through
     * it change the object.
     */
    protected XMLGregorianCalendar tmsCtctDtTm;
    protected TMSContactLevel1Code tmsCtctLvl;
    protected String tmsId;

    /**
     * Accessors use upper-case TMS prefixes while the fields start with tms.
     */
    public TMSContactLevel1Code getTMSCtctLvl() {
        return tmsCtctLvl;
    }

    public void setTMSCtctLvl(TMSContactLevel1Code value) {
        this.tmsCtctLvl = value;
    }

    public String getTMSId() {
        return tmsId;
    }

    public void setTMSId(String value) {
        this.tmsId = value;
    }

    public XMLGregorianCalendar getTMSCtctDtTm() {
        return tmsCtctDtTm;
    }

    public void setTMSCtctDtTm(XMLGregorianCalendar value) {
        this.tmsCtctDtTm = value;
    }

}

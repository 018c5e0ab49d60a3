package iso.std.iso._20022.tech.xsd.caaa_006_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class TMSTrigger1 {

    protected XMLGregorianCalendar tmsCtctDtTm;
    protected TMSContactLevel1Code tmsCtctLvl;
    protected String tmsId;

    /**
     * Bean introspection derives property names such as TMSCtctLvl from these accessors.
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

    /**
     * Returns the stored mutable calendar, so changes by the caller alter this trigger.
     */
    public XMLGregorianCalendar getTMSCtctDtTm() {
        return tmsCtctDtTm;
    }

    public void setTMSCtctDtTm(XMLGregorianCalendar value) {
        this.tmsCtctDtTm = value;
    }

}

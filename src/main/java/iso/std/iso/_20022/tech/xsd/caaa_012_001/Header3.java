package iso.std.iso._20022.tech.xsd.caaa_012_001;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Object fields start as null. dwnldTrf is the only field that always has a value.
 */
public class Header3 {

    protected String frmtVrsn;
    protected String xchgId;
    /**
     * XMLGregorianCalendar is mutable and is kept by reference, so changing the passed instance
     * after setCreDtTm also changes this header.
     */
    protected XMLGregorianCalendar creDtTm;
    protected GenericIdentification32 initgPty;
    protected GenericIdentification32 rcptPty;
    /**
     * dwnldTrf is a primitive boolean, so it defaults to false and can never be absent. An unset
     * value and an explicit false read the same.
     */
    protected boolean dwnldTrf;

    /**
     * Gets the value of the frmtVrsn property.
     */
    public String getFrmtVrsn() {
        return frmtVrsn;
    }

    /**
     * Sets the value of the frmtVrsn property.
     */
    public void setFrmtVrsn(String value) {
        this.frmtVrsn = value;
    }

    /**
     * Gets the value of the xchgId property.
     */
    public String getXchgId() {
        return xchgId;
    }

    /**
     * Sets the value of the xchgId property.
     */
    public void setXchgId(String value) {
        this.xchgId = value;
    }

    /**
     * Gets the value of the creDtTm property.
     */
    public XMLGregorianCalendar getCreDtTm() {
        return creDtTm;
    }

    /**
     * Sets the value of the creDtTm property.
     */
    public void setCreDtTm(XMLGregorianCalendar value) {
        this.creDtTm = value;
    }

    /**
     * Gets the value of the initgPty property.
     */
    public GenericIdentification32 getInitgPty() {
        return initgPty;
    }

    /**
     * Sets the value of the initgPty property.
     */
    public void setInitgPty(GenericIdentification32 value) {
        this.initgPty = value;
    }

    /**
     * Gets the value of the rcptPty property.
     */
    public GenericIdentification32 getRcptPty() {
        return rcptPty;
    }

    /**
     * Sets the value of the rcptPty property.
     */
    public void setRcptPty(GenericIdentification32 value) {
        this.rcptPty = value;
    }

    /**
     * Gets the value of the dwnldTrf property.
     */
    public boolean isDwnldTrf() {
        return dwnldTrf;
    }

    /**
     * Sets the value of the dwnldTrf property.
     */
    public void setDwnldTrf(boolean value) {
        this.dwnldTrf = value;
    }

}

/*
 * Mutable holder for three fields: nm, tp (a DataSetCategory1Code) and creDtTm (an
 * XMLGregorianCalendar). Each field has its own getter and setter. Nothing is checked, so each
 * field stays null until it is set.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class DataSetIdentification1 {

    protected String nm;
    protected DataSetCategory1Code tp;
    protected XMLGregorianCalendar creDtTm;

    public String getNm() {
        return nm;
    }

    public void setNm(String value) {
        this.nm = value;
    }

    public DataSetCategory1Code getTp() {
        return tp;
    }

    public void setTp(DataSetCategory1Code value) {
        this.tp = value;
    }

    public XMLGregorianCalendar getCreDtTm() {
        return creDtTm;
    }

    public void setCreDtTm(XMLGregorianCalendar value) {
        this.creDtTm = value;
    }

}

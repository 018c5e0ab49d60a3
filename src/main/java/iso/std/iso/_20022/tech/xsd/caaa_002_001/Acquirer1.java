/*
 * Pairs a GenericIdentification32 with an XMLGregorianCalendar kept in paramsVrsn. Both start null
 * and the setters store the given references as they are.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import javax.xml.datatype.XMLGregorianCalendar;

public class Acquirer1 {

    protected GenericIdentification32 id;
    protected XMLGregorianCalendar paramsVrsn;

    public GenericIdentification32 getId() {
        return id;
    }

    public void setId(GenericIdentification32 value) {
        this.id = value;
    }

    public XMLGregorianCalendar getParamsVrsn() {
        return paramsVrsn;
    }

    public void setParamsVrsn(XMLGregorianCalendar value) {
        this.paramsVrsn = value;
    }

}

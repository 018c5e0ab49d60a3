/*
 * Has the same fields and accessors as GenericIdentification31, but it is a distinct type. A value
 * of one type cannot be assigned to the other without copying each field.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class GenericIdentification32 {

    protected String id;
    protected PartyType4Code issr;
    protected String shrtNm;
    protected PartyType3Code tp;

    public String getId() {
        return id;
    }

    /**
     * Any string is stored unchanged, null or empty included. No length or format check is made.
     */
    public void setId(String value) {
        this.id = value;
    }

    public PartyType3Code getTp() {
        return tp;
    }

    public void setTp(PartyType3Code value) {
        this.tp = value;
    }

    public PartyType4Code getIssr() {
        return issr;
    }

    public void setIssr(PartyType4Code value) {
        this.issr = value;
    }

    public String getShrtNm() {
        return shrtNm;
    }

    public void setShrtNm(String value) {
        this.shrtNm = value;
    }

}

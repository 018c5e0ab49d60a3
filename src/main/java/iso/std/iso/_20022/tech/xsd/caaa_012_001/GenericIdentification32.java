package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * Four independent properties held as plain references. Any of them may be null, and none is
 * checked here.
 */
public class GenericIdentification32 {

    protected String id;
    protected PartyType3Code tp;
    protected PartyType4Code issr;
    /**
     * shrtNm is stored exactly as given, with no length or content check, so an empty string
     * passes through unchanged.
     */
    protected String shrtNm;

    /**
     * Gets the value of the id property.
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the tp property.
     */
    public PartyType3Code getTp() {
        return tp;
    }

    /**
     * Sets the value of the tp property.
     */
    public void setTp(PartyType3Code value) {
        this.tp = value;
    }

    /**
     * Gets the value of the issr property.
     */
    public PartyType4Code getIssr() {
        return issr;
    }

    /**
     * Sets the value of the issr property.
     */
    public void setIssr(PartyType4Code value) {
        this.issr = value;
    }

    /**
     * Gets the value of the shrtNm property.
     */
    public String getShrtNm() {
        return shrtNm;
    }

    /**
     * Sets the value of the shrtNm property.
     */
    public void setShrtNm(String value) {
        this.shrtNm = value;
    }

}

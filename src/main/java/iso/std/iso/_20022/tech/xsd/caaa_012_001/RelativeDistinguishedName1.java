package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * attrTp and attrVal are set separately. attrVal is kept as given, with no check against the
 * chosen attrTp.
 */
public class RelativeDistinguishedName1 {

    protected AttributeType1Code attrTp;
    protected String attrVal;

    /**
     * Gets the value of the attrTp property.
     */
    public AttributeType1Code getAttrTp() {
        return attrTp;
    }

    /**
     * Sets the value of the attrTp property.
     */
    public void setAttrTp(AttributeType1Code value) {
        this.attrTp = value;
    }

    /**
     * Gets the value of the attrVal property.
     */
    public String getAttrVal() {
        return attrVal;
    }

    /**
     * Sets the value of the attrVal property.
     */
    public void setAttrVal(String value) {
        this.attrVal = value;
    }

}

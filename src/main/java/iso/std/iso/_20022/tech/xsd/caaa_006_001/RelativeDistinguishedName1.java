/*
 * Pairs an AttributeType1Code with an attribute value string; CertificateIssuer1 collects these in
 * a list.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class RelativeDistinguishedName1 {

    protected AttributeType1Code attrTp;
    protected String attrVal;

    public AttributeType1Code getAttrTp() {
        return attrTp;
    }

    public void setAttrTp(AttributeType1Code value) {
        this.attrTp = value;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String value) {
        this.attrVal = value;
    }

}

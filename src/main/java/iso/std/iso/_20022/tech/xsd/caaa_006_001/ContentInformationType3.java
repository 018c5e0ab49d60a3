package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ContentInformationType1, this holds a list of AuthenticatedData1 and no other kind of
 * data.
 */
public class ContentInformationType3 {

    protected ContentType1Code cnttTp;
    protected List<AuthenticatedData1> authntcdData;

    /**
     * Gets the value of the cnttTp property.
     * 
     * @return
     *     possible object is
     *     {@link ContentType1Code }
     *     
     */
    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    /**
     * Sets the value of the cnttTp property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentType1Code }
     *     
     */
    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    /**
     * Gets the value of the authntcdData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the authntcdData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuthntcdData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AuthenticatedData1 }
     * 
     * 
     */
    public List<AuthenticatedData1> getAuthntcdData() {
        // Created on first call and returned live. With no setter, replacing the contents means
        // clear() followed by addAll().
        if (authntcdData == null) {
            authntcdData = new ArrayList<AuthenticatedData1>();
        }
        return this.authntcdData;
    }

}

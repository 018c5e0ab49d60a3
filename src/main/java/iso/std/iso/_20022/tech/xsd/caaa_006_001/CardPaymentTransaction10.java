package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.util.ArrayList;
import java.util.List;

/**
 * authstnRslt may be null while actn holds entries; the two are not kept in step.
 */
public class CardPaymentTransaction10 {

    protected AuthorisationResult1 authstnRslt;
    protected List<Action1> actn;

    /**
     * Gets the value of the authstnRslt property.
     * 
     * @return
     *     possible object is
     *     {@link AuthorisationResult1 }
     *     
     */
    public AuthorisationResult1 getAuthstnRslt() {
        return authstnRslt;
    }

    /**
     * Sets the value of the authstnRslt property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthorisationResult1 }
     *     
     */
    public void setAuthstnRslt(AuthorisationResult1 value) {
        this.authstnRslt = value;
    }

    /**
     * Gets the value of the actn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Action1 }
     * 
     * 
     */
    public List<Action1> getActn() {
        // Created on first call and returned live, so removing an Action1 from it removes it from
        // this object.
        if (actn == null) {
            actn = new ArrayList<Action1>();
        }
        return this.actn;
    }

}

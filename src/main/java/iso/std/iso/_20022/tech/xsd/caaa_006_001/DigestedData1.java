package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * dgst is stored as given. Nothing here computes it from ncpsltdCntt or checks it against
 * dgstAlgo.
 */
public class DigestedData1 {

    protected BigDecimal vrsn;
    protected List<AlgorithmIdentification1> dgstAlgo;
    protected EncapsulatedContent1 ncpsltdCntt;
    /**
     * A String, while EncapsulatedContent1 holds its content as byte[]. Any conversion between the
     * two is left to the caller.
     */
    protected String dgst;

    /**
     * Gets the value of the vrsn property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getVrsn() {
        return vrsn;
    }

    /**
     * Sets the value of the vrsn property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Gets the value of the dgstAlgo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dgstAlgo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDgstAlgo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlgorithmIdentification1 }
     * 
     * 
     */
    public List<AlgorithmIdentification1> getDgstAlgo() {
        // Several algorithms may be listed, in insertion order, and duplicates are kept.
        if (dgstAlgo == null) {
            dgstAlgo = new ArrayList<AlgorithmIdentification1>();
        }
        return this.dgstAlgo;
    }

    /**
     * Gets the value of the ncpsltdCntt property.
     * 
     * @return
     *     possible object is
     *     {@link EncapsulatedContent1 }
     *     
     */
    public EncapsulatedContent1 getNcpsltdCntt() {
        return ncpsltdCntt;
    }

    /**
     * Sets the value of the ncpsltdCntt property.
     * 
     * @param value
     *     allowed object is
     *     {@link EncapsulatedContent1 }
     *     
     */
    public void setNcpsltdCntt(EncapsulatedContent1 value) {
        this.ncpsltdCntt = value;
    }

    /**
     * Gets the value of the dgst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDgst() {
        return dgst;
    }

    /**
     * Sets the value of the dgst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDgst(String value) {
        this.dgst = value;
    }

}

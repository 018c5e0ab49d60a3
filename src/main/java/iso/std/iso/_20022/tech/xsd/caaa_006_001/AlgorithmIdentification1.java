package iso.std.iso._20022.tech.xsd.caaa_006_001;

/**
 * algo and param are set separately, and either may stay null. Nothing checks that param fits the
 * chosen algo.
 */
public class AlgorithmIdentification1 {

    protected Algorithm1Code algo;
    protected Parameter1 param;

    /**
     * Gets the value of the algo property.
     * 
     * @return
     *     possible object is
     *     {@link Algorithm1Code }
     *     
     */
    public Algorithm1Code getAlgo() {
        return algo;
    }

    /**
     * Sets the value of the algo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Algorithm1Code }
     *     
     */
    public void setAlgo(Algorithm1Code value) {
        this.algo = value;
    }

    /**
     * Gets the value of the param property.
     * 
     * @return
     *     possible object is
     *     {@link Parameter1 }
     *     
     */
    public Parameter1 getParam() {
        return param;
    }

    /**
     * Sets the value of the param property.
     * 
     * @param value
     *     allowed object is
     *     {@link Parameter1 }
     *     
     */
    public void setParam(Parameter1 value) {
        this.param = value;
    }

}

/*
 * Pairs an Algorithm1Code with a Parameter1; in this package only MACC can be stored, or null.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class AlgorithmIdentification1 {

    protected Algorithm1Code algo;
    protected Parameter1 param;

    public Algorithm1Code getAlgo() {
        return algo;
    }

    public void setAlgo(Algorithm1Code value) {
        this.algo = value;
    }

    public Parameter1 getParam() {
        return param;
    }

    public void setParam(Parameter1 value) {
        this.param = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class Parameter1 {

    /**
     * The array is kept by reference and is never copied.
     */
    protected byte[] initlstnVctr;

    /**
     * Gets the value of the initlstnVctr property.
     */
    public byte[] getInitlstnVctr() {
        return initlstnVctr;
    }

    /**
     * Sets the value of the initlstnVctr property.
     */
    public void setInitlstnVctr(byte[] value) {
        this.initlstnVctr = value;
    }

}

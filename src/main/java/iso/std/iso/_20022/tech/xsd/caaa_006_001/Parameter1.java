/*
 * Holds one byte array, stored and returned by reference without copying.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class Parameter1 {

    protected byte[] initlstnVctr;

    public byte[] getInitlstnVctr() {
        return initlstnVctr;
    }

    public void setInitlstnVctr(byte[] value) {
        this.initlstnVctr = value;
    }

}

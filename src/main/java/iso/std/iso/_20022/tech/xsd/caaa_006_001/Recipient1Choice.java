/*
 * Holds a KEK1 and a KeyTransport1, each with its own getter and setter.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public class Recipient1Choice {

    protected KEK1 kek;
    protected KeyTransport1 keyTrnsprt;

    public KeyTransport1 getKeyTrnsprt() {
        return keyTrnsprt;
    }

    /**
     * Writes only keyTrnsprt; setting one field does not clear the other, so both can be non-null.
     */
    public void setKeyTrnsprt(KeyTransport1 value) {
        this.keyTrnsprt = value;
    }

    public KEK1 getKEK() {
        return kek;
    }

    public void setKEK(KEK1 value) {
        this.kek = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

/**
 * Setting keyTrnsprt leaves kek unchanged, and setting kek leaves keyTrnsprt unchanged. To hold
 * just one of them, set the other to null.
 */
public class Recipient1Choice {

    protected KeyTransport1 keyTrnsprt;
    protected KEK1 kek;

    /**
     * Gets the value of the keyTrnsprt property.
     */
    public KeyTransport1 getKeyTrnsprt() {
        return keyTrnsprt;
    }

    /**
     * Sets the value of the keyTrnsprt property.
     */
    public void setKeyTrnsprt(KeyTransport1 value) {
        this.keyTrnsprt = value;
    }

    /**
     * Gets the value of the kek property.
     */
    public KEK1 getKEK() {
        return kek;
    }

    /**
     * Sets the value of the kek property.
     */
    public void setKEK(KEK1 value) {
        this.kek = value;
    }

}

/*
 * Four message function codes; fromValue takes the exact constant name, and any other name throws
 * IllegalArgumentException.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public enum MessageFunction1Code {

    AUTQ, AUTP, CCAQ, CCAP;

    public String value() {
        return name();
    }

    public static MessageFunction1Code fromValue(String v) {
        return valueOf(v);
    }

}

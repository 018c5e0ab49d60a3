/*
 * Two constants, DATA and SIGN; fromValue("SIGN") returns SIGN, and other spellings throw
 * IllegalArgumentException.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public enum ContentType1Code {

    DATA, SIGN;

    public String value() {
        return name();
    }

    public static ContentType1Code fromValue(String v) {
        return valueOf(v);
    }

}

/*
 * value() returns the constant's name, and fromValue resolves a string through valueOf, so a name
 * that matches no constant throws IllegalArgumentException.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public enum CardholderAddressVerificationResult1Code {

    ;

    public String value() {
        return name();
    }

    public static CardholderAddressVerificationResult1Code fromValue(String v) {
        return valueOf(v);
    }

}

/*
 * Enum with no constants, so fromValue() throws IllegalArgumentException for any non-null string.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public enum PartyType3Code {

    ;

    public String value() {
        return name();
    }

    public static PartyType3Code fromValue(String v) {
        return valueOf(v);
    }

}

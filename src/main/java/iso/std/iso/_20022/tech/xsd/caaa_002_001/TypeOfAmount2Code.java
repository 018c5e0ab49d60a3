/*
 * Converts between constant and exact name; fromValue relies on valueOf for lookup.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public enum TypeOfAmount2Code {

    ;

    public String value() {
        return name();
    }

    public static TypeOfAmount2Code fromValue(String v) {
        return valueOf(v);
    }

}

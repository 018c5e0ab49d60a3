/*
 * Single constant MACC; value() and fromValue convert by exact, case-sensitive constant name.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public enum Algorithm1Code {

    MACC;

    public String value() {
        return name();
    }

    public static Algorithm1Code fromValue(String v) {
        return valueOf(v);
    }

}

/*
 * Four codes DECL, APPR, PART, TECH; fromValue("APPR") returns APPR, and null throws
 * NullPointerException.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public enum Response1Code {

    DECL, APPR, PART, TECH;

    public String value() {
        return name();
    }

    public static Response1Code fromValue(String v) {
        return valueOf(v);
    }

}

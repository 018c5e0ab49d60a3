/*
 * Declares no constants, so fromValue throws IllegalArgumentException for every non-null name it
 * gets.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

public enum PartyType4Code {

    ;

    public String value() {
        return name();
    }

    public static PartyType4Code fromValue(String v) {
        return valueOf(v);
    }

}

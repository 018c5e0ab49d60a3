/*
 * One-constant code enum; fromValue() accepts only "DEBT", and valueOf throws for anything else.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public enum TypeTransactionTotals1Code {

    DEBT;

    public String value() {
        return name();
    }

    public static TypeTransactionTotals1Code fromValue(String v) {
        return valueOf(v);
    }

}

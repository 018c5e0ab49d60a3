/*
 * Code enum with one constant; value() returns its name and fromValue() accepts only that exact
 * name.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

public enum DataSetCategory1Code {

    TXCP;

    public String value() {
        return name();
    }

    public static DataSetCategory1Code fromValue(String v) {
        return valueOf(v);
    }

}

package com.torsavio.nfpsoaplib.model;

/**
 * NFP units of measure of a basket item. fromValue returns null for an unknown code.
 */
public enum UnitOfMeasure {
    PIEC,
    KILO,
    LITR,
    METR,
    KMET,
    SCMT;

    public String value() {
        return name();
    }

    public static UnitOfMeasure fromValue(String v) {
        for (UnitOfMeasure u : values()) {
            if (u.name().equals(v)) {
                return u;
            }
        }
        return null;
    }
}

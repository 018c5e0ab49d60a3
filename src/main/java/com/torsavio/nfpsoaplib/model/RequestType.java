package com.torsavio.nfpsoaplib.model;

/**
 * Request kinds; fromValue(value()) returns the same constant, and unknown names throw.
 */
public enum RequestType {
    AUTH,
    BTTR,
    CNCL;

    public String value() {
        return name();
    }

    public static RequestType fromValue(String v) {
        return valueOf(v);
    }
}

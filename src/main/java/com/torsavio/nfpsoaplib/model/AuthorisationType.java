package com.torsavio.nfpsoaplib.model;

/**
 * <p>Java class for AuthorisationType.
 * 
 * <p>The following schema fragment specifies the expected object type
 * contained within this class.
 * <pre>
 * &lt;simpleType name="AuthorisationType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="CARD"/&gt;
 *     &lt;enumeration value="HASH"/&gt;
 *     &lt;enumeration value="BRCD"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
public enum AuthorisationType {

    CARD,
    HASH,
    BRCD;

    public String value() {
        return name();
    }

    /**
     * valueOf matches the exact constant name, case included; any other string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static AuthorisationType fromValue(String v) {
        return valueOf(v);
    }

}

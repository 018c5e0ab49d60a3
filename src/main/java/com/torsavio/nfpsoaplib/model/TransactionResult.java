package com.torsavio.nfpsoaplib.model;

/**
 * Transaction outcomes; CancellationState maps response-code names here, and fromValue throws for
 * unknown names.
 */
public enum TransactionResult {
    DECL,
    APPR,
    PART,
    TECH;

    public String value() {
        return name();
    }

    public static TransactionResult fromValue(String v) {
        return valueOf(v);
    }
}

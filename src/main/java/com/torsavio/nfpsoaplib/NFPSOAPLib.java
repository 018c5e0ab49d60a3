package com.torsavio.nfpsoaplib;

import java.util.UUID;

/**
 * Values every NFP request header carries: the protocol version and a fresh exchange id.
 */
public class NFPSOAPLib {

    public static final String protocolVersion = "1.0";

    /**
     * A new id for each call: a UUID less its hyphens, 32 hex characters.
     */
    public static String getXchgId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}

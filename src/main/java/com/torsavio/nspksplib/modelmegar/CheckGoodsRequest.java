/*
 * Holds one goods code, set only through the constructor, with no accessor.
 */
package com.torsavio.nspksplib.modelmegar;

public class CheckGoodsRequest {

    private String code;

    public CheckGoodsRequest(String code) {
        this.code = code;
    }
}

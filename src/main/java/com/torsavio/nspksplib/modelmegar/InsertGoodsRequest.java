package com.torsavio.nspksplib.modelmegar;

/**
 * The TRU code goes out under the same name, nspk_tru_code, that CheckGoodsResponse reads back.
 */
public class InsertGoodsRequest {

    private String code;
    private String name;
    private String barcode;
    private String nspk_tru_code;

    public InsertGoodsRequest(String code, String name, String barcode, String nspk_tru_code) {
        this.code = code;
        this.name = name;
        this.barcode = barcode;
        this.nspk_tru_code = nspk_tru_code;
    }
}

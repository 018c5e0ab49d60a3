/*
 * Pairs a code with an nspk_tru_code string. Both are set by the constructor and can be replaced
 * by setters, with no check on null or format.
 */
package com.torsavio.nspksplib.modelmegar;

public class CheckGoodsResponse {

    private  String code;
    private  String nspk_tru_code;

    public CheckGoodsResponse(String code, String nspk_tru_code) {
        this.code = code;
        this.nspk_tru_code = nspk_tru_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNspk_tru_code() {
        return nspk_tru_code;
    }

    public void setNspk_tru_code(String nspk_tru_code) {
        this.nspk_tru_code = nspk_tru_code;
    }
}

/*
 * Models card data as JSON: a hashed card number, the algorithm used to hash it and a device
 * account reference, each bound to its JSON key by Gson's SerializedName. Fields start as null and
 * the setters accept any value, including null. The required flags in the Swagger annotations only
 * describe the API and are not checked anywhere in this class. Equality, hashing and the text form
 * all read the same three fields in the same order.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public
class ClientData {
    /**
     * Хэшированный PAN карты МИР (или токена)
     **/
    @SerializedName("hashPan")
    private String hashPan = null;
    /**
     * Алгоритм, используемый для хеширования PAN карты МИР
     **/
    @SerializedName("hashAlgorithm")
    private HashAlgorithmEnum hashAlgorithm = null;
    /**
     * Payment Account Reference токенизированного устройства
     **/
    @SerializedName("par")
    private String par = null;

    /**
     * Хэшированный PAN карты МИР (или токена)
     *
     * @return hashPan
     **/
    @ApiModelProperty(required = true, value = "Хэшированный PAN карты МИР (или токена)")
    public String getHashPan() {
        return hashPan;
    }

    public void setHashPan(String hashPan) {
        this.hashPan = hashPan;
    }

    /**
     * Алгоритм, используемый для хеширования PAN карты МИР
     *
     * @return hashAlgorithm
     **/
    @ApiModelProperty(required = true, value = "Алгоритм, используемый для хеширования PAN карты МИР")
    public HashAlgorithmEnum getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(HashAlgorithmEnum hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    /**
     * Payment Account Reference токенизированного устройства
     *
     * @return par
     **/
    @ApiModelProperty(value = "Payment Account Reference токенизированного устройства")
    public String getPar() {
        return par;
    }

    public void setPar(String par) {
        this.par = par;
    }


    @Override
    public
    boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClientData clientData = (ClientData) o;
        // Two instances match only when each field pair is both null or equal. Because the check
        // uses getClass rather than instanceof, an instance of a subclass never equals a
        // ClientData.
        return (this.hashPan == null ? clientData.hashPan == null : this.hashPan.equals(clientData.hashPan)) &&
                (this.hashAlgorithm == null ? clientData.hashAlgorithm == null : this.hashAlgorithm.equals(clientData.hashAlgorithm)) &&
                (this.par == null ? clientData.par == null : this.par.equals(clientData.par));
    }

    @Override
    public
    int hashCode() {
        int hash = 17;
        // Starts at 17, then for each field multiplies by 31 and adds the field's hash, or 0 for
        // null. With all fields null the result is 17*31*31*31 = 506447. Keep the field order here
        // in step with equals.
        hash = hash * 31 + (this.hashPan == null ? 0 : this.hashPan.hashCode());
        hash = hash * 31 + (this.hashAlgorithm == null ? 0 : this.hashAlgorithm.hashCode());
        hash = hash * 31 + (this.par == null ? 0 : this.par.hashCode());
        return hash;
    }


    @Override
    public
    String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClientData {\n");

        sb.append("  hashPan: ").append(hashPan).append("\n");
        sb.append("  hashAlgorithm: ").append(hashAlgorithm).append("\n");
        sb.append("  par: ").append(par).append("\n");
        sb.append("}\n");
        return sb.toString();
    }


    /**
     * Алгоритм, используемый для хеширования PAN карты МИР
     **/
    public
    enum HashAlgorithmEnum {

        /**
         * Gson writes and reads this constant by its name, so the JSON value must read exactly
         * SHA256.
         */
        SHA256,

    }
}

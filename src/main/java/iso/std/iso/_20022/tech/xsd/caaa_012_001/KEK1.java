package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.math.BigDecimal;

/**
 * kekId is read and written through getKEKId and setKEKId, not getKekId and setKekId.
 */
public class KEK1 {

    protected BigDecimal vrsn;
    protected KEKIdentifier1 kekId;
    protected AlgorithmIdentification1 keyNcrptnAlgo;
    /**
     * ncrptdKey shares its array with the caller, and no copy is made on set or get.
     */
    protected byte[] ncrptdKey;

    /**
     * Gets the value of the vrsn property.
     */
    public BigDecimal getVrsn() {
        return vrsn;
    }

    /**
     * Sets the value of the vrsn property.
     */
    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * Gets the value of the kekId property.
     */
    public KEKIdentifier1 getKEKId() {
        return kekId;
    }

    /**
     * Sets the value of the kekId property.
     */
    public void setKEKId(KEKIdentifier1 value) {
        this.kekId = value;
    }

    /**
     * Gets the value of the keyNcrptnAlgo property.
     */
    public AlgorithmIdentification1 getKeyNcrptnAlgo() {
        return keyNcrptnAlgo;
    }

    /**
     * Sets the value of the keyNcrptnAlgo property.
     */
    public void setKeyNcrptnAlgo(AlgorithmIdentification1 value) {
        this.keyNcrptnAlgo = value;
    }

    /**
     * Gets the value of the ncrptdKey property.
     */
    public byte[] getNcrptdKey() {
        return ncrptdKey;
    }

    /**
     * Sets the value of the ncrptdKey property.
     */
    public void setNcrptdKey(byte[] value) {
        this.ncrptdKey = value;
    }

}

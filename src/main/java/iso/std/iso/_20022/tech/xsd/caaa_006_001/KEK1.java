/*
 * Bean holding a KEKIdentifier1, an AlgorithmIdentification1, a byte array and a BigDecimal
 * version. Each accessor reads or writes its one field directly, and KEK1 is one of the two
 * alternatives stored in Recipient1Choice.
 */
package iso.std.iso._20022.tech.xsd.caaa_006_001;

import java.math.BigDecimal;

public class KEK1 {

    protected KEKIdentifier1 kekId;
    protected AlgorithmIdentification1 keyNcrptnAlgo;
    /**
     * The array is stored and returned by reference, never copied.
     */
    protected byte[] ncrptdKey;
    protected BigDecimal vrsn;

    public BigDecimal getVrsn() {
        return vrsn;
    }

    public void setVrsn(BigDecimal value) {
        this.vrsn = value;
    }

    /**
     * The getter and setter use the upper-case KEKId spelling while the field is kekId.
     */
    public KEKIdentifier1 getKEKId() {
        return kekId;
    }

    public void setKEKId(KEKIdentifier1 value) {
        this.kekId = value;
    }

    public AlgorithmIdentification1 getKeyNcrptnAlgo() {
        return keyNcrptnAlgo;
    }

    public void setKeyNcrptnAlgo(AlgorithmIdentification1 value) {
        this.keyNcrptnAlgo = value;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this object.
     */
    public byte[] getNcrptdKey() {
        return ncrptdKey;
    }

    public void setNcrptdKey(byte[] value) {
        this.ncrptdKey = value;
    }

}

/*
 * Bean for the bytes in ncrptdData, the type code of the content and the AlgorithmIdentification1
 * in cnttNcrptnAlgo. No decryption happens here.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class EncryptedContent1 {

    protected AlgorithmIdentification1 cnttNcrptnAlgo;
    protected ContentType1Code cnttTp;
    protected byte[] ncrptdData;

    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    public AlgorithmIdentification1 getCnttNcrptnAlgo() {
        return cnttNcrptnAlgo;
    }

    public void setCnttNcrptnAlgo(AlgorithmIdentification1 value) {
        this.cnttNcrptnAlgo = value;
    }

    public byte[] getNcrptdData() {
        return ncrptdData;
    }

    /**
     * The array is stored by reference, not copied, so the caller must not reuse it after handing
     * it over.
     */
    public void setNcrptdData(byte[] value) {
        this.ncrptdData = value;
    }

}

/*
 * Groups the context of a card payment: an Acquirer1, two GenericIdentification32 values kept in
 * mrchntId and poiId, a ContentInformationType1 in prtctdCardData and a PlainCardData3. All fields
 * start null and are replaced only through their setters.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class CardPaymentEnvironment3 {

    protected Acquirer1 acqrr;
    protected GenericIdentification32 mrchntId;
    protected GenericIdentification32 poiId;
    protected ContentInformationType1 prtctdCardData;
    /**
     * Nothing here makes plainCardData and prtctdCardData exclusive, so both can be set at once.
     */
    protected PlainCardData3 plainCardData;

    public Acquirer1 getAcqrr() {
        return acqrr;
    }

    public void setAcqrr(Acquirer1 value) {
        this.acqrr = value;
    }

    public GenericIdentification32 getMrchntId() {
        return mrchntId;
    }

    public void setMrchntId(GenericIdentification32 value) {
        this.mrchntId = value;
    }

    public GenericIdentification32 getPOIId() {
        return poiId;
    }

    public void setPOIId(GenericIdentification32 value) {
        this.poiId = value;
    }

    public ContentInformationType1 getPrtctdCardData() {
        return prtctdCardData;
    }

    public void setPrtctdCardData(ContentInformationType1 value) {
        this.prtctdCardData = value;
    }

    public PlainCardData3 getPlainCardData() {
        return plainCardData;
    }

    public void setPlainCardData(PlainCardData3 value) {
        this.plainCardData = value;
    }

}

package iso.std.iso._20022.tech.xsd.caaa_012_001;

public class ResponseType1 {

    protected Response1Code rspn;
    /**
     * rspnRsn sits alongside rspn. Either may be null, and both are stored exactly as passed.
     */
    protected String rspnRsn;

    /**
     * Gets the value of the rspn property.
     */
    public Response1Code getRspn() {
        return rspn;
    }

    /**
     * Sets the value of the rspn property.
     */
    public void setRspn(Response1Code value) {
        this.rspn = value;
    }

    /**
     * Gets the value of the rspnRsn property.
     */
    public String getRspnRsn() {
        return rspnRsn;
    }

    /**
     * Sets the value of the rspnRsn property.
     */
    public void setRspnRsn(String value) {
        this.rspnRsn = value;
    }

}

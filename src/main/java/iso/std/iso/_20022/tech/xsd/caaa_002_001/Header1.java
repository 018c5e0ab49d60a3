/*
 * Bean for a message header. It holds a function code, a protocol version string, an exchange id,
 * a creation timestamp, initiating and recipient parties, and a list of Traceability1 entries.
 * Both parties are GenericIdentification32, so one instance can be set for both, and changes to it
 * then show through both getters.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class Header1 {

    protected XMLGregorianCalendar creDtTm;
    protected GenericIdentification32 initgPty;
    protected MessageFunction1Code msgFctn;
    protected String prtcolVrsn;
    protected GenericIdentification32 rcptPty;
    protected List<Traceability1> tracblt;
    protected String xchgId;

    public MessageFunction1Code getMsgFctn() {
        return msgFctn;
    }

    public void setMsgFctn(MessageFunction1Code value) {
        this.msgFctn = value;
    }

    public String getPrtcolVrsn() {
        return prtcolVrsn;
    }

    public void setPrtcolVrsn(String value) {
        this.prtcolVrsn = value;
    }

    public String getXchgId() {
        return xchgId;
    }

    public void setXchgId(String value) {
        this.xchgId = value;
    }

    public XMLGregorianCalendar getCreDtTm() {
        return creDtTm;
    }

    /**
     * XMLGregorianCalendar is mutable and is stored by reference, so changing the passed object
     * afterwards also changes this creation time.
     */
    public void setCreDtTm(XMLGregorianCalendar value) {
        this.creDtTm = value;
    }

    public GenericIdentification32 getInitgPty() {
        return initgPty;
    }

    public void setInitgPty(GenericIdentification32 value) {
        this.initgPty = value;
    }

    public GenericIdentification32 getRcptPty() {
        return rcptPty;
    }

    public void setRcptPty(GenericIdentification32 value) {
        this.rcptPty = value;
    }

    /**
     * Creates the traceability list on the first call and returns the same live list afterwards.
     * Entries keep the order in which callers add them.
     */
    public List<Traceability1> getTracblt() {
        if (tracblt == null) {
            tracblt = new ArrayList<>();
        }
        return this.tracblt;
    }

}

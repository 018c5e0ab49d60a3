/*
 * Carries a UserInterface1Code in msgDstn plus two strings, msgCntt and msgCnttSgntr. All start
 * null, and the setters store values independently, so nothing ties the two strings together.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class ActionMessage1 {

    protected UserInterface1Code msgDstn;
    protected String msgCntt;
    protected String msgCnttSgntr;

    public UserInterface1Code getMsgDstn() {
        return msgDstn;
    }

    public void setMsgDstn(UserInterface1Code value) {
        this.msgDstn = value;
    }

    public String getMsgCntt() {
        return msgCntt;
    }

    public void setMsgCntt(String value) {
        this.msgCntt = value;
    }

    public String getMsgCnttSgntr() {
        return msgCnttSgntr;
    }

    public void setMsgCnttSgntr(String value) {
        this.msgCnttSgntr = value;
    }

}

/*
 * Holds an ActionType1Code together with an ActionMessage1. Both fields start null and the setters
 * store the given reference without checks.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

public class Action1 {

    protected ActionType1Code actnTp;
    protected ActionMessage1 msgToPres;

    public ActionType1Code getActnTp() {
        return actnTp;
    }

    public void setActnTp(ActionType1Code value) {
        this.actnTp = value;
    }

    public ActionMessage1 getMsgToPres() {
        return msgToPres;
    }

    public void setMsgToPres(ActionMessage1 value) {
        this.msgToPres = value;
    }

}

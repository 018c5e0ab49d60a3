// Stand-in for ksoap2-android's org.ksoap2.SoapFault (not served by any registry here).
package org.ksoap2;

import java.io.IOException;

/** A SOAP 1.1 Fault read from an answer's Body. */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}

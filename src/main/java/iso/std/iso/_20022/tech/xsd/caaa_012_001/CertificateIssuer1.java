/*
 * Holds a list of RelativeDistinguishedName1 with no setter; the getter creates it empty on first
 * call and returns that live list for callers to fill.
 */
package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.util.ArrayList;
import java.util.List;

public class CertificateIssuer1 {

    protected List<RelativeDistinguishedName1> rltvDstngshdNm;

    public List<RelativeDistinguishedName1> getRltvDstngshdNm() {
        if (rltvDstngshdNm == null) {
            rltvDstngshdNm = new ArrayList<>();
        }
        return this.rltvDstngshdNm;
    }

}

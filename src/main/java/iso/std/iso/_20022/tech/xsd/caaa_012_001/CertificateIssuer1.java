package iso.std.iso._20022.tech.xsd.caaa_012_001;

import java.util.ArrayList;
import java.util.List;

public class CertificateIssuer1 {

    protected List<RelativeDistinguishedName1> rltvDstngshdNm;

    /**
     * Never returns null: the list is created on first call and edited in place.
     */
    public List<RelativeDistinguishedName1> getRltvDstngshdNm() {
        if (rltvDstngshdNm == null) {
            rltvDstngshdNm = new ArrayList<>();
        }
        return this.rltvDstngshdNm;
    }

}

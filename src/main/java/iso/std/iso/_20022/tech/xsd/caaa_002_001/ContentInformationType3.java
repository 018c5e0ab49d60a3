/*
 * Pairs a ContentType1Code with a list of AuthenticatedData1 entries.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.util.ArrayList;
import java.util.List;

public class ContentInformationType3 {

    protected List<AuthenticatedData1> authntcdData;
    protected ContentType1Code cnttTp;

    public ContentType1Code getCnttTp() {
        return cnttTp;
    }

    public void setCnttTp(ContentType1Code value) {
        this.cnttTp = value;
    }

    /**
     * Creates an empty list on the first call and returns that same live list each time after, so
     * the result is never null. There is no setter, so entries are added through the returned
     * list.
     */
    public List<AuthenticatedData1> getAuthntcdData() {
        if (authntcdData == null) {
            authntcdData = new ArrayList<>();
        }
        return this.authntcdData;
    }

}

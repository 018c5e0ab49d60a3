/*
 * Bean for one amount, made of a TypeOfAmount2Code type, a BigDecimal value and a free-text label,
 * each stored as given.
 */
package iso.std.iso._20022.tech.xsd.caaa_002_001;

import java.math.BigDecimal;

public class DetailedAmount2 {

    protected String labl;
    protected TypeOfAmount2Code tp;
    protected BigDecimal val;

    public TypeOfAmount2Code getTp() {
        return tp;
    }

    public void setTp(TypeOfAmount2Code value) {
        this.tp = value;
    }

    public BigDecimal getVal() {
        return val;
    }

    /**
     * No scale or sign check is made. A value such as 12.50 is kept with its scale of two.
     */
    public void setVal(BigDecimal value) {
        this.val = value;
    }

    public String getLabl() {
        return labl;
    }

    public void setLabl(String value) {
        this.labl = value;
    }

}

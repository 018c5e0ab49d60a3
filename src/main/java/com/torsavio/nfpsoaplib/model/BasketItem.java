package com.torsavio.nfpsoaplib.model;

import java.math.BigDecimal;

/**
 * One product of a basket as the authorisation request sends it. Count and unit price may be null.
 */
public class BasketItem {

    protected String code;
    protected UnitOfMeasure units;
    protected BigDecimal count;
    protected BigDecimal unitPrice;
    protected BigDecimal amount;

    public BasketItem(String code, UnitOfMeasure units, BigDecimal count, BigDecimal unitPrice, BigDecimal amount) {
        this.code = code;
        this.units = units;
        this.count = count;
        this.unitPrice = unitPrice;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public UnitOfMeasure getUnits() {
        return units;
    }

    public BigDecimal getCount() {
        return count;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}

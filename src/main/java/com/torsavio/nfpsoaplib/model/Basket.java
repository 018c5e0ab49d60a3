package com.torsavio.nfpsoaplib.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * The items, total and currency of a request. The total is stored as given, not summed.
 */
public class Basket {

    protected List<BasketItem> basketItems;
    protected BigDecimal totalAmount;
    protected String currency;

    public Basket(List<BasketItem> basketItems, BigDecimal totalAmount, String currency) {
        this.basketItems = basketItems;
        this.totalAmount = totalAmount;
        this.currency = currency;
    }

    public List<BasketItem> getBasketItems() {
        return basketItems;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getCurrency() {
        return currency;
    }
}

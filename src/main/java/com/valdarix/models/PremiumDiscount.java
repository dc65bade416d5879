/*
 * Holds a monthly price, kept as text, and an integer discount, both set only by the constructor
 * and read through getters.
 */
package com.valdarix.models;

public class PremiumDiscount {

    private String pricePerMonth;
    private int discount;

    public PremiumDiscount(String pricePerMonth, int discount) {
        this.pricePerMonth = pricePerMonth;
        this.discount = discount;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public int getDiscount() {
        return discount;
    }
}

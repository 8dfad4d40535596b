/*
 * Holds a price as whole numbers: a single estimate amount, an interval from low to high, a
 * currency, a discount and an offer text. The predicates hasInterval, isFixed and hasEstimation
 * classify the stored numbers. The readable methods pick one branch from those predicates and
 * format the numbers through HelperJava next to the currency symbol. merge and the copy
 * constructor overlay another Cost onto this one, skipping amount fields that still hold -1.
 */
package com.quaderio.android.model.entity.price;

import com.quaderio.android.model.utility.java.HelperJava;

import java.io.Serializable;
import java.util.Currency;
import java.util.Locale;

public class Cost implements Serializable{

    /**
     * -1 marks a never-assigned field, which merge and the copy constructor skip. The no-argument
     * constructor resets all three to 0, which the predicates also treat as unset.
     */
    private int amount = -1;
    private int low = -1;
    private int high = -1;
    private Currency currency;

    /**
     * Subtracted in getReadableEstimation only when above 0, and not compared by equals.
     */
    private int discount;
    private String offer;

    public Cost() {
        reset();
    }

    /**
     * Copies amount, high, low and currency only where the source holds a value. Skipped amount
     * fields keep -1, and discount and offer start at 0 and null.
     */
    public Cost(Cost cost) {
        if (cost.getAmount() != -1)
            setAmount(cost.getAmount());

        if (cost.getHigh() != -1)
            setHigh(cost.getHigh());

        if (cost.getLow() != -1)
            setLow(cost.getLow());

        if (cost.getCurrency() != null)
            setCurrency(cost.getCurrency());
    }

    /**
     * Delegates with low and high at 0, so only amount can make this cost set.
     */
    public Cost(int amount, String currencyCode) {
        this(amount, 0, 0, currencyCode);
    }

    /**
     * Leaves amount at 0, so the cost reads as an interval when low < high, or as fixed when low
     * equals high.
     */
    public Cost(int low, int high, String currencyCode) {
        this(0, low, high, currencyCode);
    }

    public Cost(int amount, int low, int high, String currencyCode) {
        this.amount = amount;
        this.low = low;
        this.high = high;
        setCurrency(currencyCode);
    }

    /**
     * Discount is copied unconditionally, even when it is 0, so a merge can clear an existing
     * discount.
     */
    public void merge(Cost cost) {
        if (cost.getAmount() != -1)
            setAmount(cost.getAmount());

        if (cost.getHigh() != -1)
            setHigh(cost.getHigh());

        if (cost.getLow() != -1)
            setLow(cost.getLow());

        if (cost.getCurrency() != null)
            setCurrency(cost.getCurrency());

        setDiscount(cost.getDiscount());
    }

    /**
     * Needs both ends positive and strictly increasing: low 1000 with high 1500 qualifies, while
     * 1500 with 1500 does not.
     */
    public boolean hasInterval() {
        return low>0 && high>0 && low<high;
    }

    /**
     * Amount 1200 counts as fixed even with no range set.
     */
    public boolean isFixed() {
        return (low>0 && high>0 && low==high) || amount>0;
    }

    public boolean hasEstimation() {
        return amount > 0;
    }

    public boolean isSet() {
        return hasEstimation() || hasInterval();
    }

    /**
     * Discount and offer are left unchanged.
     */
    public void reset() {
        amount = low = high = 0;
        currency = null;
    }

    /**
     * Returns null without a currency. The interval test runs first and prints the rounded low and
     * the ceiled high. Otherwise a fixed cost prints amount, or high when amount is 0, minus any
     * positive discount, so amount 1200 with discount 200 formats 1000.
     */
    public String getReadableEstimation() {
        if (currency==null)
            return null;

        String result = null;
        if (hasInterval()){
            result = getCurrencySymbol() + " " + HelperJava.getPriceRoundByLocate(low,true) + "-" + HelperJava.getPriceCeilByLocate(high,true);
        }else if (isFixed()) {
            if(discount>0)
                result = getCurrencySymbol() + " " + HelperJava.getPriceByLocate((amount > 0 ? amount : high) - discount,true);
            else
                result = getCurrencySymbol() + " " + HelperJava.getPriceByLocate(amount > 0 ? amount : high,true);
        } else if (hasEstimation()) {
            if(discount>0)
                {
                    result = getCurrencySymbol() + " " + HelperJava.getPriceByLocate(amount - discount,true);
                }
            else
                result = getCurrencySymbol() + " " + HelperJava.getPriceByLocate(amount,true);
        }

        return result;
    }

    /**
     * Uses the same branch order as getReadableEstimation but shows only the upper value followed
     * by the symbol. It prefixes "~" for an interval and ignores discount.
     */
    public String getReadableUpperEstimation() {
        if (currency==null)
            return null;

        String result = null;
        if (hasInterval()){
            result = "~" + HelperJava.getPriceCeilByLocate(high,true) + " " + getCurrencySymbol();
        }else if (isFixed()) {
            result = HelperJava.getPriceByLocate(amount > 0 ? amount : high,true) + " " + getCurrencySymbol();
        } else if (hasEstimation()) {
            result = "~" + HelperJava.getPriceByLocate(amount,true) + " " + getCurrencySymbol();
        }

        return result;
    }

    /**
     * A missing currency is filled in from the default locale and stored on this object. The
     * result stays null unless amount is above 0.
     */
    public String getReadableCost() {
        if (currency==null)
            setCurrency(Currency.getInstance(Locale.getDefault()));

        String result = null;
        if (amount>0) {
            result = HelperJava.getPriceByLocate(amount,true) + " " + getCurrencySymbol();
        }

        return result;
    }

    /**
     * For low 1000 and high 1500 with amount 0, this returns 1500.0.
     */
    public double getEstimation() {
        double result = 0;
        if (hasEstimation())
            result = amount;
        else if (hasInterval() || isFixed())
            result = high;

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two null currencies count as equal, and discount and offer are not compared.
        if (!(o instanceof Cost))
            return false;
        Cost cost = (Cost)o;

        return (
                low == cost.low &&
                        high == cost.high &&
                        amount == cost.amount &&
                        (currency == null ? cost.currency == null : currency.equals(cost.currency))
        );
    }


    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public String getCurrencySymbol() {
        // Falls back to a fixed euro sign when no currency is set.
        return currency!=null?currency.getSymbol():"€";
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Currency.getInstance throws NullPointerException for a null code and
     * IllegalArgumentException for an unknown one.
     */
    public void setCurrency(String currencyCode) {
        setCurrency(Currency.getInstance(currencyCode));
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}

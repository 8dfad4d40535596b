/*
 * Carries one price quote for display: a current and a reference price in one currency, a message
 * and flags, all set by the constructor with no setters. Both prices are formatted through
 * Utils.getPriceByLocate with the same currency.
 */
package it.talvelix.models;

import it.talvelix.utility.Utils;

import java.util.Currency;

public class WT_PriceInfo {
    public enum SharingState {
        NOT_SHAREABLE_RIDE,
        NOT_SHAREABLE_OPTIONS,
        SHAREABLE_NOT_SELECTED,
        SHAREABLE_SELECTED
    }

    private Currency currency;

    private double price; // current
    private double oldPrice; // reference

    private String message;
    private boolean maxPrice;
    private boolean isFixedPrice;
    private boolean inApp;
    private boolean isRideVoucher;
    private SharingState sharingState;
    private boolean isTariffaLibera;
    private boolean isLoading;

    /**
     * The arguments come in a different order from the fields: inApp precedes isFixedPrice, so
     * swapping them at a call site compiles but mixes up the flags.
     */
    public WT_PriceInfo(Currency currency, double price, double oldPrice, String message, boolean maxPrice, boolean inApp, boolean isFixedPrice, boolean isRideVoucher, SharingState sharingState, boolean isTariffaLibera, boolean isLoading) {
        this.currency = currency;
        this.oldPrice = oldPrice;
        this.price = price;
        this.message = message;
        this.maxPrice = maxPrice;
        this.isFixedPrice = isFixedPrice;
        this.inApp = inApp;
        this.isRideVoucher = isRideVoucher;
        this.sharingState = sharingState;
        this.isTariffaLibera = isTariffaLibera;
        this.isLoading = isLoading;
    }

    public String getPriceText() {
        // Formatting happens on each call; the stored value stays a raw double.
        return Utils.getPriceByLocate(price,currency);
    }

    public String getOldPriceText() {
        return Utils.getPriceByLocate(oldPrice,currency);
    }

    public String getMessage() {
        return message;
    }

    public boolean isMaxPrice() {
        return maxPrice;
    }

    public boolean isFixedPrice() {
        return isFixedPrice;
    }

    public boolean isInApp() {
        return inApp;
    }

    public boolean isRideVoucher() {
        return isRideVoucher;
    }

    public boolean isTariffaLibera() {
        return isTariffaLibera;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public SharingState getSharingState() {
        return sharingState;
    }

    public boolean hasDiscoiunt() {
        // A discount means the reference price is strictly higher: oldPrice 12.0 with price 10.0
        // gives true, and equal prices give false.
        return oldPrice > price;
    }
}

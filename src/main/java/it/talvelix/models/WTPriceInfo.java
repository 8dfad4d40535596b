/*
 * Immutable snapshot of one price quote. It holds the amount, the previous amount and the
 * currency, flags for fixed, maximum, in-app, voucher and tariff modes, a loading flag, a detail
 * flag and the sharing state. The text getters format amounts through Utils.getPriceByLocate using
 * the stored currency.
 */
package it.talvelix.models;

import it.talvelix.utility.Utils;

import java.util.Currency;

public class WTPriceInfo {

    public enum SharingState {
        NOT_SHAREABLE_RIDE,
        NOT_SHAREABLE_OPTIONS,
        SHAREABLE_NOT_SELECTED,
        SHAREABLE_SELECTED
    }
    private final double price;
    private final double oldPrice;
    private final Currency currency;
    private final boolean isFixedPrice;
    private final boolean isRideVoucher;
    private final String message;
    private final boolean maxPrice;
    private final boolean inApp;
    private final SharingState sharingState;
    private final boolean isTariffaLibera;
    private final boolean isLoading;
    private final boolean detail;

    /**
     * Argument order differs from field order: isMaxPrice and inApp come before isFixedPrice and
     * isRideVoucher. Positional mix-ups among the booleans therefore compile silently.
     */
    public WTPriceInfo(final Currency currency, final double price, final double oldPrice,
                       final String message, final boolean isMaxPrice, final boolean inApp, final boolean isFixedPrice,
                       final boolean isRideVoucher, SharingState sharingState, final boolean isTariffaLibera,
                       final boolean isLoading, final boolean detail) {

        this.currency = currency;
        this.oldPrice = oldPrice;
        this.price = price;
        this.message = message;
        this.maxPrice = isMaxPrice;

        this.isFixedPrice = isFixedPrice;
        this.inApp = inApp;
        this.isRideVoucher = isRideVoucher;
        this.sharingState = sharingState;
        this.isTariffaLibera = isTariffaLibera;
        this.isLoading = isLoading;
        this.detail = detail;
    }

    public String getPriceText() {
        return Utils.getPriceByLocate(price, currency);
    }

    /**
     * Formats oldPrice whether or not it is higher; hasDiscount tells whether the two amounts
     * differ in the caller's favour.
     */
    public String getOldPriceText() {
        return Utils.getPriceByLocate(oldPrice, currency);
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

    public boolean hasDiscount() {
        // Strictly greater: an old price of 12.0 against 10.0 gives true, equal amounts give
        // false, and an oldPrice of 0 never counts against a positive price.
        return oldPrice > price;
    }

    public boolean hasDetail() {
        return detail;
    }
}

/*
 * Enumerates ticket categories such as transit, ferry, wallet and redeem; constant names are
 * lowercase, with underscores where needed.
 */
package com.quaderio.android.model.shop.ticket;

public enum  Category {
    gift,
    bikesharing,
    transit,
    airport,
    ferry,
    daily,
    venice_transit,
    registration,
    regional,
    internal,
    voucher,
    your_abo,
    abonaments,
    promotions,
    train,
    wallet,
    redeem
}

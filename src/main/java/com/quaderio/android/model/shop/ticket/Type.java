/*
 * Enumerates the ticket types that Metadata's type field takes: SMS and two wallet variants.
 */
package com.quaderio.android.model.shop.ticket;

public enum Type {
    SMS,
    WALLET_RECHARGE,
    WALLET_VOUCHER
}

/*
 * Enumerates payment kinds; the lowercase constant names are exactly their name() strings.
 */
package com.quaderio.android.model.shop;

public enum PaymentType {
    cc,
    spreedly,
    stripe,
    voucher
}

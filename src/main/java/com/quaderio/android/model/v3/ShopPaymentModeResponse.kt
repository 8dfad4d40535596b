/*
 * Wraps one nullable PaymentMode, so callers must handle its absence.
 */
package com.quaderio.android.model.v3

data class ShopPaymentModeResponse(

    val paymentMode: PaymentMode?
)

/*
 * Wraps the list of available payment modes and an optional chosen one.
 */
package com.quaderio.android.model.v3

data class PaymentModeResponse(val paymentModes: List<PaymentMode>, val paymentMode: PaymentMode? = null)

/*
 * Holds a shop payment-mode request; only discountCode has a default, so callers must pass the
 * other four.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement

data class ShopPaymentModeRequest(

    val async: Boolean?,

    val paymentMode: PaymentMode?,

    val scaData: SCAData?,

    val survey: JsonElement?,

    val discountCode: String? = null
)

/*
 * Immutable holder of an integer amount, currency, display texts and payment token.
 */
package com.quaderio.android.model.v3

data class MaasMilanoUserDataDto(val amount: Int, val currency: String, val description: String, val infoDescription: String, val infoTitle: String, val paymentModeToken: String)

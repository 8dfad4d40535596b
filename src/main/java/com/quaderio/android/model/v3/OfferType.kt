/*
 * Offer type with required code and company; conditions and label are nullable.
 */
package com.quaderio.android.model.v3

data class OfferType(
        val code: String,
        val company: String,
        val conditions: String?,
        val label: String?
)

/*
 * Reports whether a discount code was applied, with an optional message.
 */
package com.quaderio.android.model.v3

data class DiscountCodeApplicationResult(
    val applied: Boolean,
    val discountCode: String,
    val message: String?
)

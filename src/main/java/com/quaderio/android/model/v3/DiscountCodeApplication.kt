/*
 * Carries a discount code with outward and return flags and an optional passengerId.
 */
package com.quaderio.android.model.v3

data class DiscountCodeApplication(
    val applyToOutward: Boolean,
    val applyToReturn: Boolean,
    val discountCode: String,
    val passengerId: String?
)

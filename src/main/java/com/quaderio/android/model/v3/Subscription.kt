/*
 * Subscription values; only cap and spent have defaults (0.0), so every other field must be
 * passed.
 */
package com.quaderio.android.model.v3

data class Subscription(
    val amount: Double?,
    val cap: Double = 0.0,
    val currency: String?,
    val i18nLabel:  String?,
    val id: Int?,
    val spent: Double = 0.0,
    val stripePriceId: String?,
)

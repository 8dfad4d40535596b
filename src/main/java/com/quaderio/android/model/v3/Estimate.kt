/*
 * Holds one priced estimate: surcharge, tax, discount and totals as BigDecimal amounts with trip
 * details.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

/**
 * Only returnTripEstimate may be null.
 */
data class Estimate (
        val estimateCode: String,
        val surchPrice: BigDecimal,
        val taxPrice: BigDecimal,
        val totalDiscount: BigDecimal,
        val totalPrice: BigDecimal,
        val totalPriceNoDiscount: BigDecimal,
        val tripEstimate: TripEstimate,
        val returnTripEstimate: TripEstimate?
)

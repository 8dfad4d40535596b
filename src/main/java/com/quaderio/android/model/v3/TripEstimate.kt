package com.quaderio.android.model.v3

import java.math.BigDecimal

/**
 * The [TripEstimate] class represents the estimate of a Trip.
 *
 *  @property offerCode String
 *  @property paxPrice BigDecimal
 *  @property surchPrice BigDecimal
 *  @property taxPrice BigDecimal
 *  @property tripPrice BigDecimal
 *  @property accomodationsPrice BigDecimal?
 *  @property addOnsPrice BigDecimal?
 *  @property allotment Boolean?
 *  @property extraDiscount BigDecimal?
 *  @property notes String?
 *  @property penalty BigDecimal?
 *  @property priceDifference BigDecimal?
 *  @property trailersPrice BigDecimal?
 *  @property vehiclesPrice BigDecimal?
 *  @property vuotoPieno Boolean?
 *
 */
data class TripEstimate(
        val offerCode: String,
        val paxPrice: BigDecimal,
        val surchPrice: BigDecimal,
        val taxPrice: BigDecimal,
        val tripPrice: BigDecimal,
        val accomodationsPrice: BigDecimal?,
        val addOnsPrice: BigDecimal?,
        val allotment: Boolean?,
        val extraDiscount: BigDecimal?,
        val notes: String?,
        val penalty: BigDecimal?,
        val priceDifference: BigDecimal?,
        val trailersPrice: BigDecimal?,
        val vehiclesPrice: BigDecimal?,
        val vuotoPieno: Boolean?
)

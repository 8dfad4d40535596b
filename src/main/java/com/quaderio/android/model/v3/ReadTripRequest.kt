/*
 * Holds a trip's passenger, animal, bicycle and vehicle counts, accommodations, add-ons and
 * per-category prices, identified by trip code.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

/**
 * Every field is nullable, so any of them may be absent; prices use BigDecimal to keep exact
 * decimal amounts.
 */
data class ReadTripRequest(
    val accomodations: ArrayList<AccomodationRequest>?,
    val accomodationsPrice: BigDecimal?,
    val addOns: ArrayList<AddOn>?,
    val addonsPrice: BigDecimal?,
    val adults: Int?,
    val animals: Int?,
    val bicycles: Int?,
    val cancelled: Boolean?,
    val children: Int?,
    val infants: Int?,
    val newborns: Int?,
    val passengersPrice: BigDecimal?,
    val residentAdults: Int?,
    val residentChildren: Int?,
    val surchPrice: BigDecimal?,
    val taxPrice: BigDecimal?,
    val tripCode: String?,
    val vehicles: ArrayList<Vehicle>?,
    val vehiclesPrice: BigDecimal?
)

/*
 * Immutable record of an order uuid, provider, location ids and passengers.
 */
package com.quaderio.android.model.v3

data class MetaCreateSaleOrderResponse(
    val arrivalLocationId: String,
    val departureLocationId: String,
    val orderUuid: String,
    val passengers: ArrayList<TripPassenger>,
    val provider: String,
)

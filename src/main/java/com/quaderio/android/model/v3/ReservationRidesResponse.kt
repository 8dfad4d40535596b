/*
 * Groups reservations and rides with a provider and type; every field defaults to null.
 */
package com.quaderio.android.model.v3

data class ReservationRidesResponse(
    var reservations: List<Reservation>? = null,
    val rides: List<Ride>? = null,
    var provider: String? = null,
    var providerType:ProviderType? = null
)

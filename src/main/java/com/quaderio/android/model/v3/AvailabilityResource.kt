/*
 * Describes one available resource by its required code and company; the cabin, category, offer,
 * passenger, trailer and vehicle details are all optional.
 */
package com.quaderio.android.model.v3

data class AvailabilityResource(
    val code: String,
    val company: String,
    val cabinType: CabinType?,
    val categoryCode: String?,
    val categoryInfo: String?,
    val label: String?,
    val offerType: OfferType?,
    val passengerType: PassengerType?,
    val trailerType: TrailerType?,
    val vehicleType: VehicleType?
)

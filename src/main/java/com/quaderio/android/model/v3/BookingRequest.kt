/*
 * Carries one booking's inputs: the outbound and optional return trip with their passengers. Every
 * field is nullable, so any part may be omitted.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class BookingRequest(
	val agreementCode: String?,
	val bill: Bill?,
	val estimateCode: String?,
	val login: ServiceLogin?,
	val owner: Owner?,
	val passengers: ArrayList<Passenger>?,
	val resident: Boolean?,
	val returnPassengers: ArrayList<Passenger>?,
	val returnTrip: TripRequest?,
	val trip: TripRequest?
)

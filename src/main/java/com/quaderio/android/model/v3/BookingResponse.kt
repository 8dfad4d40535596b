/*
 * Describes a booking's result. Estimate, passengers, reservation, ticket number and total price
 * are always present, while errors, messages and return-trip data may be null.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Data-class equality compares all twenty-four fields. BigDecimal equality also compares scale, so
 * totals of 2.0 and 2.00 make two responses unequal.
 */
data class BookingResponse(
	val estimateCode: String,
	val passengers: ArrayList<Passenger>,
	val reservationCode: String,
	val ticketNumber: String,
	val totalPrice: BigDecimal,
	val agencyCode: String?,
	val agencyOperatorCode: String?,
	val agreementCode: String?,
	val authorizationCode: String?,
	val bill: Bill?,
	val errors: ArrayList<RequestError>?,
	val exception: String?,
	val language: String?,
	val messages: ArrayList<String>?,
	val owner: Owner?,
	val resident: Boolean?,
	val responseTimeInMillis: Long?,
	val returnPassengers: ArrayList<Passenger>?,
	val returnTicketUrl: String?,
	val returnTripRequest: ReadTripRequest?,
	val status: String?,
	val ticketUrl: String?,
	val timestamp: String?,
	val tripRequest: ReadTripRequest?
	)

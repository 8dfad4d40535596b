/*
 * Holds one passenger's details, pairing each editable field with its own list of validation
 * messages, plus loyalty data and the flags saying which fields are mandatory.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

data class TripPassenger(
	val passengerType : PassengerType?,
	val passengerTypes : List<PassengerType>? = null,
	val birthDate : ArrayList<Int>?,
	val birthDateValidationMessages : ArrayList<ValidationMessage>?,
	val bookingLoyaltyPoints : BigDecimal?,
	val firstName : String?,
	val firstNameValidationMessages : ArrayList<ValidationMessage>?,
	val id : String?,
	val lastName : String?,
	val lastNameValidationMessages : ArrayList<ValidationMessage>?,
	val loyaltyCard : String?,
	val loyaltyCardValidationMessages : ArrayList<ValidationMessage>?,
	val loyaltyCards : List<LoyaltyCard>?,
	val mandatoryFields : TripPassengerMandatoryFields?
) {
	/**
	 * Shared by the single passengerType and the passengerTypes list, which defaults to null when
	 * omitted.
	 */
	enum class PassengerType {
		ADULT,
		CHILD,
		SENIOR,
		INFANT
	}
}

/*
 * Nullable flags marking which passenger fields are mandatory, where null stays distinct from
 * false.
 */
package com.quaderio.android.model.v3

data class TripPassengerMandatoryFields(
	val birthDateMandatory : Boolean?,
	val firstNameMandatory : Boolean?,
	val lastNameMandatory : Boolean?,
	val loyaltyCardMandatory : Boolean?
)

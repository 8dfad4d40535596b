/*
 * Gathers the codes, bill, login, owner, passengers and outbound and return trip requests for a
 * modification; all eleven fields are nullable, and data class equality compares every one.
 */
package com.quaderio.android.model.v3

data class ModificationRequest(val agreementCode: String?, val bill: Bill?, val estimateCode: String?, val login: ServiceLogin?,
                               val owner: Owner?, val passengers: ArrayList<Passenger>?, val reservationCode: String?,
                               val resident: Boolean?, val returnPassengers: ArrayList<Passenger>?, val returnTrip: TripRequest?,
                               val trip: TripRequest?) {
}

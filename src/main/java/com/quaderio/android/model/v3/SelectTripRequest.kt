/*
 * Bundles a booking contact, an invoice profile, passengers, and trip-option selections for both
 * the trip and its return into one request; every field is nullable.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class SelectTripRequest(
    val bookingContact: BookingContact?,
    val invoiceProfile: InvoiceProfile?,
    val passengers: ArrayList<TripPassenger>?,
    val returnTripOptionSelection: TripOptionSelection?,
    val tripOptionSelection: TripOptionSelection?,
)

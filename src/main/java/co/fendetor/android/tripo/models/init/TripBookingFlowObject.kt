/*
 * Optional booking inputs; every field defaults to null, so callers pass only what they know.
 */
package co.fendetor.android.tripo.models.init

import com.quaderio.android.model.v3.BookingLocation

data class TripBookingFlowObject(
        val departureLocation: BookingLocation? = null,
        val arrivalLocation: BookingLocation? = null,
        val category: String? = null,
        val cityOfSale: String? = null
)

package co.fendetor.android.tripo.models.init

import com.quaderio.android.model.v3.BookingLocation

/**
 * All fields are nullable, so a flow can start with any of them unset.
 */
data class TripBookingFlowObject(
        val departureLocation: BookingLocation?,
        val arrivalLocation: BookingLocation?,
        val category: String?,
        val cityOfSale: String?
)

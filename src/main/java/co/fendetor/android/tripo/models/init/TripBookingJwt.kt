/*
 * Wraps a single nullable string value for trip booking.
 */
package co.fendetor.android.tripo.models.init

data class TripBookingJwt(
        val value: String?
)

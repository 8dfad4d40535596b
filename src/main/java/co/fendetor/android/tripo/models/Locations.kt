/*
 * Holds optional origin and destination booking locations plus an optional provider string.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.BookingLocation

data class Locations(
    val origin: BookingLocation?,
    val destination: BookingLocation?,
    val provider: String?
)

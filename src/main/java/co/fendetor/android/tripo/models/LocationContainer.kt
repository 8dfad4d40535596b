/*
 * Pairs a list of booking locations with an optional image id.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.BookingLocation

data class LocationContainer(
    val locationList: List<BookingLocation>,
    val imageIdToShow: Int?
)

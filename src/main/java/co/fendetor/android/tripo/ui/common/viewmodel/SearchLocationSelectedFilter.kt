/*
 * Tests whether a booking location has the same id as the repository's location.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import com.quaderio.android.model.v3.BookingLocation

internal class SearchLocationSelectedFilter(
    private val model: SearchTripsAndShowTicketsViewModel
) : (BookingLocation) -> Boolean {

    /**
     * Repository is queried anew on every invocation.
     */
    override fun invoke(location: BookingLocation) = location.id == model.reservationRepo.getLocation(true)?.id

}

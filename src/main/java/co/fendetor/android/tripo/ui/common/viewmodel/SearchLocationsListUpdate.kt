package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.usecases.SearchLocationResponseData
import co.fendetor.android.tripo.util.stationLocationsValidList
import com.quaderio.android.model.v3.BookingLocation
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the valid stations of a location list as the search location outcome
 * @param locationList station locations to filter
 */
internal class SearchLocationsListUpdate(
    private val model: SearchTripsAndShowTicketsViewModel,
    private val locationList: ArrayList<BookingLocation>
) {

    /**
     * The list is filtered through stationLocationsValidList before publishing, so only valid
     * stations reach the outcome. An empty result is still published as a Response.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.searchLocationOutcome.value = SearchLocationResponseData.Response(
            locationList.stationLocationsValidList()
        )
    }

}

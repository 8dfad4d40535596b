package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.usecases.SearchTripsResponseData
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the result of the trip search
 * @param response [SearchTripsResponseData] response data published to
 * [SearchTripsAndShowTicketsViewModel.tripMetaSearch]
 */
internal class TripMetaSearchUpdate(
    private val model: SearchTripsAndShowTicketsViewModel,
    private val response: SearchTripsResponseData
) {

    /**
     * The scope argument is never used; each search result replaces the previous one in
     * tripMetaSearch.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.tripMetaSearch.value = response
    }

}

package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.usecases.SearchLocationResponseData
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the search location response as the search location outcome
 * @param response search location response published to [SearchTripsAndShowTicketsViewModel.searchLocationOutcome]
 */
internal class SearchLocationsOutcomeUpdate(
    private val model: SearchTripsAndShowTicketsViewModel,
    private val response: SearchLocationResponseData
) {

    /**
     * The scope argument is never used; the response is assigned whole, replacing the previous
     * outcome rather than merging with it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.searchLocationOutcome.value = response
    }

}

package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.usecases.ActiveTicketResponseData
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the UI of the current ActiveTickets data
 * @param response active tickets response published to [SearchTripsAndShowTicketsViewModel.getProvidersShopItemsForUser]
 */
internal class ActiveTicketsUpdate(
    private val model: SearchTripsAndShowTicketsViewModel,
    private val response: ActiveTicketResponseData
) {

    /**
     * The scope argument is never used; the response is assigned whole, replacing any earlier
     * value rather than merging with it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.getProvidersShopItemsForUser.value = response
    }

}

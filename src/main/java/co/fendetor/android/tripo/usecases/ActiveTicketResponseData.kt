/*
 * Sealed states of an active-ticket fetch: loading, the bought tickets with their voyage recaps,
 * or the failing exception.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TicketAndVoyageRecap

sealed class ActiveTicketResponseData {
    object Loading : ActiveTicketResponseData()
    data class Response(val boughtTickets: List<TicketAndVoyageRecap>) : ActiveTicketResponseData()
    data class Error(val error: Exception) : ActiveTicketResponseData()
}

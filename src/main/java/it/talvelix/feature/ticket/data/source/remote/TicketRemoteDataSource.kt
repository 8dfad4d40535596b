/*
 * Wraps each TicketService call in NetworkResultHandler.handleApi, so callers get a NetworkResult
 * holding a TicketDetailApiModel instead of a raw Retrofit response. Fetching and validating both
 * yield the same detail model.
 */
package it.talvelix.feature.ticket.data.source.remote

import it.talvelix.feature.ticket.data.source.remote.model.TicketDetailApiModel
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.network.NetworkResult
import it.talvelix.network.NetworkResultHandler

class TicketRemoteDataSource(
    private val ticketService: TicketService
) {
    suspend fun ticket(ticketId: String): NetworkResult<TicketDetailApiModel> {
        return NetworkResultHandler.handleApi { ticketService.ticket(ticketId) }
    }

    suspend fun validateTicket(body: ValidateApiModel): NetworkResult<TicketDetailApiModel> {
        return NetworkResultHandler.handleApi { ticketService.validateTicket(body) }
    }
}

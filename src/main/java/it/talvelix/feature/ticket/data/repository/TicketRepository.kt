/*
 * Declares the ticket operations: fetch a ticket's detail by id, or validate one, both answering
 * with the ticket's detail in a NetworkResult.
 */
package it.talvelix.feature.ticket.data.repository

import it.talvelix.feature.ticket.data.source.remote.model.TicketDetailApiModel
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.network.NetworkResult

interface TicketRepository {
    suspend fun ticket(ticketId: String): NetworkResult<TicketDetailApiModel>

    suspend fun validateTicket(body: ValidateApiModel): NetworkResult<TicketDetailApiModel>
}

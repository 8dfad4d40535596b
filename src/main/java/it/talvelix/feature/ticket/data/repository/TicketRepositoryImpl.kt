/*
 * Implements TicketRepository by forwarding each call unchanged to TicketRemoteDataSource, so
 * every NetworkResult, success or failure, is whatever the data source built.
 */
package it.talvelix.feature.ticket.data.repository

import it.talvelix.feature.ticket.data.source.remote.TicketRemoteDataSource
import it.talvelix.feature.ticket.data.source.remote.model.TicketDetailApiModel
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TicketRepositoryImpl(
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ticketRemoteDataSource: TicketRemoteDataSource
) : TicketRepository {
    /**
     * There is no caching or mapping here; each call reaches the data source again.
     */
    override suspend fun ticket(ticketId: String): NetworkResult<TicketDetailApiModel> =
        ticketRemoteDataSource.ticket(ticketId)

    /**
     * body is forwarded as given, unchecked.
     */
    override suspend fun validateTicket(body: ValidateApiModel): NetworkResult<TicketDetailApiModel> =
        ticketRemoteDataSource.validateTicket(body)
}

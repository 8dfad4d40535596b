/*
 * Declares the Retrofit ticketing endpoints: a GET that puts the ticket id into the URL path, and
 * a POST that sends a ValidateApiModel as the request body.
 */
package it.talvelix.feature.ticket.data.source.remote

import it.talvelix.feature.ticket.data.source.remote.model.TicketDetailApiModel
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketService {

    /**
     * Both calls return the same ApiResponse type inside a Retrofit Response, so one handler can
     * read status and body alike.
     */
    @GET("v1/ticketing/ticket/{ticket_id}")
    suspend fun ticket(
        @Path("ticket_id") ticketId: String,
    ): Response<ApiResponse<TicketDetailApiModel>>

    @POST("v1/ticketing/validate")
    suspend fun validateTicket(
        @Body body: ValidateApiModel
    ): Response<ApiResponse<TicketDetailApiModel>>
}

/*
 * Wraps history and reservation lookups on urbiApi so that each suspend method hands exactly one
 * API call to HelperKotlinNetwork.safeApiCall and returns its ResultWrapper. Callers pass the
 * dispatcher through to safeApiCall, except for the ATM ticket lookup, which fixes it. The class
 * keeps no state of its own. urbiApi and the other collaborators come from BaseUrbiNetwork, so the
 * methods can be called in any order.
 */
package com.quaderio.android.core.network

import android.content.Context

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.AtmMilanoTicketValidateResponse
import com.quaderio.android.model.v3.AuthenticatedRequest
import com.quaderio.android.model.v3.HistoryResponse
import com.quaderio.android.model.v3.OcpiReservationDto
import com.quaderio.android.model.v3.ReservationHistory

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

/**
 * Singleton scope lets the injector share one instance, which is harmless here because no method
 * keeps state between calls.
 */
@Singleton
class HistoryNetwork @Inject constructor(context: Context,
                                         urbiApi: UrbiApi,
                                         exsternalApi: ExsternalApi,
                                         configUtility: ConfigUtility,
                                         okHttpClient: OkHttpClient?,
                                         okHttpClientExsternal: OkHttpClient?) :
    BaseUrbiNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal) {

    suspend fun fetchActiveHistoryItems(dispatcher: CoroutineDispatcher,
                                        request: AuthenticatedRequest): ResultWrapper<HistoryResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getActiveHistoryItem(request)
        }
    }

    suspend fun fetchBoughtHistoryItems(dispatcher: CoroutineDispatcher,
                                        request: AuthenticatedRequest): ResultWrapper<HistoryResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getBoughtHistoryItem(request)
        }
    }

    /**
     * The providers value is one String that is handed on as it is. It goes ahead of the request,
     * in the order getBoughtHistoryItemByProviders takes its arguments.
     */
    suspend fun fetchBoughtHistoryItemsByProvider(dispatcher: CoroutineDispatcher,
                                                  request: AuthenticatedRequest,
                                                  providers: String): ResultWrapper<HistoryResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getBoughtHistoryItemByProviders(providers, request)
        }
    }

    /**
     * The call passes provider, then reservationId, then request. Swapping the two String
     * parameters would still compile but would query the wrong record.
     */
    suspend fun fetchRideHistoryDetailsByProvider(dispatcher: CoroutineDispatcher,
                                                  provider: String,
                                                  reservationId: String,
                                                  request: AuthenticatedRequest): ResultWrapper<ReservationHistory> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getRideHistory(provider, reservationId, request)
        }
    }

    /**
     * Unlike the history calls, this one sends no AuthenticatedRequest, only the reservation id.
     */
    suspend fun fetchEVReservationDetail(dispatcher: CoroutineDispatcher,
                                         reservationId: String): ResultWrapper<OcpiReservationDto> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            urbiApi.getEVReservationDetail(reservationId)
        }
    }

    /**
     * This is the only method here without a dispatcher parameter. It always uses Dispatchers.IO,
     * so callers cannot choose where it runs.
     */
    suspend fun getAtmDetails(ticketId: String, pnr: String): ResultWrapper<AtmMilanoTicketValidateResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher = Dispatchers.IO) {
            urbiApi.getAtmTicket(ticketId, pnr)
        }
    }
}

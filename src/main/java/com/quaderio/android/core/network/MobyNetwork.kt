/*
 * Exposes the Moby route, trip, estimate and ordering endpoints of urbiApi as RxJava Observables.
 * Each method returns the urbiApi result directly, with no ResultWrapper and no dispatcher choice,
 * so threading and error handling fall to whoever subscribes. Every call also passes a boolean
 * written as the string "true" or "false", and the nullable jwt goes through unchanged.
 */
package com.quaderio.android.core.network

import android.content.Context

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.model.v3.AvailabilityWithEstimatesResponse
import com.quaderio.android.model.v3.DocumentTypesResponse
import com.quaderio.android.model.v3.EstimatesRequest
import com.quaderio.android.model.v3.ExtendedEstimatesResponse
import com.quaderio.android.model.v3.ExtendedRoutesResponse
import com.quaderio.android.model.v3.MobySaleRequest
import com.quaderio.android.model.v3.NationalitiesResponse
import com.quaderio.android.model.v3.ScheduledTripsResponse
import com.quaderio.android.model.v3.ShopOrderResponse

import io.reactivex.Observable

import java.util.Date

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * There is no Singleton annotation here, unlike HistoryNetwork, so how instances are shared
 * depends on the injector's bindings.
 */
class MobyNetwork @Inject constructor(ctx: Context,
                                      urbiApi: UrbiApi,
                                      exsternalApi: ExsternalApi,
                                      configUtility: ConfigUtility,
                                      okHttpClient: OkHttpClient?,
                                      okHttpClientExsternal: OkHttpClient?) :
    BaseUrbiNetwork(ctx, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal) {

    fun getRoutes(): Observable<ExtendedRoutesResponse> {
        // No jwt is taken here, and null is always sent in its place.
        return urbiApi.getRoutes(false.toString(), null)
    }

    fun getNationalities(jwt: String?): Observable<NationalitiesResponse> {
        return urbiApi.getNationalities(false.toString(), jwt)
    }

    fun getDocumentTypes(jwt: String?): Observable<DocumentTypesResponse> {
        return urbiApi.getDocumentTypes(false.toString(), jwt)
    }

    fun getAvailabilityWithEstimates(jwt: String?,
                                     routeCode: String,
                                     tripDate: String,
                                     returnTrip: Boolean,
                                     estimateRequest: EstimatesRequest): Observable<AvailabilityWithEstimatesResponse> {
        // Arguments go in the order routeCode, tripDate, returnTrip, the flag string "true", jwt,
        // then the request body. Both estimate calls send "true" where the other methods send
        // "false".
        return urbiApi.getAvailabilityWithEstimates(routeCode, tripDate, returnTrip, true.toString(), jwt, estimateRequest)
    }

    fun getEstimates(jwt: String?,
                     estimateRequest: EstimatesRequest): Observable<ExtendedEstimatesResponse> {
        return urbiApi.getEstimates(true.toString(), jwt, estimateRequest)
    }

    fun getScheduledTrips(routeCode: String, jwt: String?): Observable<ScheduledTripsResponse> {
        return urbiApi.getScheduledTrips(routeCode, false.toString(), jwt)
    }

    fun getScheduledTripDates(routeCode: String, jwt: String?): Observable<List<Date>> {
        // Each element of the list comes back already typed as java.util.Date, so any conversion
        // from the response happens in the urbiApi layer.
        return urbiApi.getScheduledTripDates(routeCode, false.toString(), jwt)
    }

    fun postPlaceOrder(jwt: String?, saleRequest: MobySaleRequest): Observable<ShopOrderResponse> {
        // The saleRequest is the body of the order call, sent with the flag string "false" and the
        // caller's jwt.
        return urbiApi.placeMobyOrder(false.toString(), jwt, saleRequest)
    }
}

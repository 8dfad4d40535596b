/*
 * Exposes booking and trip endpoints as a thin facade: every method except
 * fetchProvidersConfiguration forwards its arguments to urbiApi, and that one goes to
 * exsternalApi, both reached through BaseUrbiNetwork rather than stored here. The RxJava calls
 * return Single or Observable streams and take the jwt explicitly, while the suspend calls take no
 * jwt and must be called from a coroutine. Many calls take an order uuid, and the class keeps no
 * state between them, so callers must carry that id and choose the order of calls.
 */
package com.quaderio.android.core.network

import android.content.Context

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.model.v3.AndroidBookingPassResponse
import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse
import com.quaderio.android.model.v3.MetaSearchLocationsRequest
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.SearchLocationsResponse
import com.quaderio.android.model.v3.SearchTripRequest
import com.quaderio.android.model.v3.SearchTripResponse
import com.quaderio.android.model.v3.SeatMapsResponse
import com.quaderio.android.model.v3.SelectAddOnsRequest
import com.quaderio.android.model.v3.SelectSeatsRequest
import com.quaderio.android.model.v3.SelectTripRequest
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.SetBookingContactRequest
import com.quaderio.android.model.v3.SetBookingContactResponse
import com.quaderio.android.model.v3.SetInvoiceProfileRequest
import com.quaderio.android.model.v3.SetInvoiceProfileResponse
import com.quaderio.android.model.v3.SetPassengersRequest
import com.quaderio.android.model.v3.ShopItemsResponse
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.TripPassenger
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Call

class TripoNetwork @Inject constructor(
    val ctx: Context,
    urbiApi: UrbiApi,
    externalApi: ExsternalApi, configUtility: ConfigUtility, okHttpClient: OkHttpClient?, okHttpClientExsternal: OkHttpClient?
) :
    BaseUrbiNetwork(ctx, urbiApi, externalApi, configUtility, okHttpClient, okHttpClientExsternal) {

    private val LOGTAG = TripoNetwork::class.java.getCanonicalName()


    /**
     * The arguments are reordered for the API call: providerId first, then the query text, the jwt
     * and the optional departure location id.
     */
    fun searchLocation(
        location: String, jwt: String?, providerId: String, departureLocationId: String?
    ): Observable<List<BookingLocation>> {
        return urbiApi.searchLocation(providerId, location, jwt, departureLocationId)
    }

    /**
     * Rx overload that opens an order for one provider; the suspend overload further down opens
     * one from a trip search id and returns MetaCreateSaleOrderResponse instead.
     */
    fun createSaleOrder(
        jwt: String?, providerId: String
    ): Single<ShopOrderResponse> {
        return urbiApi.createSaleOrder(providerId, jwt)
    }

    /**
     * The arguments are reordered to (orderUuid, jwt, isReturn, body) for the API call.
     */
    fun searchTrip(
        orderUuid: String, tripSearch: SearchTripRequest, jwt: String?, isReturn: Boolean
    ): Single<SearchTripResponse> {
        return urbiApi.searchTrip(orderUuid, jwt, isReturn,  tripSearch )
    }

    /**
     * Calls the same urbiApi.searchTrip name as searchTrip, but with an Int page index in place of
     * a body, so the overload chosen at compile time decides which request is made; pageIndex is
     * passed on unchecked.
     */
    fun searchTripPaginated(
        orderUuid: String, pageIndex: Int, jwt: String?, isReturn: Boolean
    ): Single<SearchTripResponse> {
        return urbiApi.searchTrip(orderUuid, jwt, isReturn,  pageIndex )
    }

    /**
     * Unlike the Single-returning searches, the Observable type allows more than one emission for
     * the same order and page, so callers should dispose the subscription when done.
     */
    fun realtimeForSearchTrip(
        orderUuid: String, pageIndex: Int, jwt: String?, isReturn: Boolean
    ): Observable<RTSearchTripPageResponse> {
        return urbiApi.realtimeForSearchTrip(orderUuid, jwt, isReturn, pageIndex)
    }

    /**
     * Rx overload that needs a non-null order id and passes the jwt; the suspend selectTrip below
     * calls urbiApi.selectTripSuspend without a jwt and accepts nulls.
     */
    fun selectTrip(
        orderId: String, jwt: String?, selectTripRequest: SelectTripRequest
    ): Single<SelectTripResponse> {
        return urbiApi.selectTrip( orderId, jwt, selectTripRequest )
    }

    fun setBookingContact(
        orderId: String,
        jwt: String?,
        setBookingContactRequest: SetBookingContactRequest
    ): Observable<SetBookingContactResponse> {
        return urbiApi.setBookingContact( orderId, jwt, setBookingContactRequest )
    }

    /**
     * The request may be null and is passed on as it is.
     */
    fun setInvoiceProfile(
        orderId: String,
        jwt: String?,
        setInvoiceProfileRequest: SetInvoiceProfileRequest?
    ): Observable<SetInvoiceProfileResponse> {
        return urbiApi.setInvoiceProfile( orderId, jwt, setInvoiceProfileRequest )
    }

    fun getInvoiceProfileFromVatNumber(
        provider: String,
        vatNumber: String,
        jwt: String?
    ): Observable<InvoiceProfile> {
        return urbiApi.getInvoiceProfilesbyVatNumber(
            provider,
            vatNumber,
            jwt
        )
    }

    /**
     * Unlike the other Rx calls here it takes no jwt, and the body is untyped, so its shape is
     * decided entirely by the caller.
     */
    fun placeOrder(
        orderUuid: String, body: Any?
    ): Observable<ShopOrderResponse> {
        return urbiApi.placeBookingOrder( orderUuid, body )
    }

    fun createPostSaleOrder(
        shopItemId: String,
        jwt: String?,
        postSaleOperationsRequest: PostSaleOperationsRequest
    ): Observable<CreateBookingPostSaleOrderResponse> {
        return urbiApi.createPostSaleOrder(
            shopItemId,
            jwt,
            postSaleOperationsRequest
        )
    }

    /**
     * The parameter order is rearranged for the API call: orderUuid and jwt first, then
     * tripOptionId, tripId, serviceId and isReturn, so a signature change must keep this mapping.
     */
    fun getSeatMaps(
        serviceId: String,
        tripId: String,
        tripOptionId: String,
        isReturn: Boolean,
        jwt: String?,
        orderUuid: String
    ): Observable<SeatMapsResponse> {
        return urbiApi.getSeatMaps( orderUuid, jwt, tripOptionId, tripId, serviceId, isReturn )
    }

    /**
     * The flag is fixed to true; getProvidersShopItemsForUser covers several providers or a
     * caller-chosen flag.
     */
    fun getshopItemsForUser(provider: String, jwt: String?): Observable<ShopItemsResponse> {
        return urbiApi.getshopItemsForUser( provider, true, jwt )
    }



    /**
     * The Int id is converted with toString, so 42 is sent as "42", because the API method takes a
     * String.
     */
    fun getAllowedPostSaleOperations(
        shopItemId: Int, jwt: String?
    ): Observable<PostSaleOperationsResponse> {
        return urbiApi.getAllowedPostSaleOperations(shopItemId.toString(), jwt)
    }

    /**
     * The suspend calls return the result directly instead of a stream and pass nullable arguments
     * on unchanged.
     */
    suspend fun selectAddons(
        orderUuid: String?, selectAddOnsRequest: SelectAddOnsRequest?
    ): SelectTripResponse {
        return  urbiApi.selectAddons(orderUuid, selectAddOnsRequest)
    }


    suspend fun selectSeats(
        orderUuid: String?, selectSeatsRequest: SelectSeatsRequest?
    ): SelectTripResponse {
        return  urbiApi.selectSeats(orderUuid, selectSeatsRequest)
    }

    suspend fun selectTrip(
        orderUuid: String?, selectTripRequest: SelectTripRequest?
    ): SelectTripResponse {
        return urbiApi.selectTripSuspend(orderUuid, selectTripRequest)
    }

    /**
     * The returned retrofit Call has not run yet; the caller must execute or enqueue it, and a
     * single Call can run only once.
     */
    fun fetchProvidersConfiguration(url: String): Call<JSONObject> {
        return exsternalApi.callUrlNoCache(url)
    }


    suspend fun searchLocations(metaSearchLocationsRequest: MetaSearchLocationsRequest?): SearchLocationsResponse {
        return urbiApi.searchLocations(metaSearchLocationsRequest)
    }

    /**
     * currentOnly defaults to true, the same value getshopItemsForUser always sends.
     */
    suspend fun getProvidersShopItemsForUser(providers: List<String>?, currentOnly: Boolean = true): ShopItemsResponse {
        return urbiApi.getProvidersShopItemsForUser(providers,currentOnly)
    }


    suspend fun tripSearch(metaTripSearchRequest: MetaTripSearchRequest?): MetaTripSearchResponse {
        return urbiApi.tripSearch(metaTripSearchRequest)
    }

    suspend fun getTripSearch(tripSearchId: String?): MetaTripSearchResponse {
        return urbiApi.getTripSearch(tripSearchId)
    }


    suspend fun getTripPassenger(providers: List<String>?): List<TripPassenger> {
        return urbiApi.getBookingPassengers(providers)
    }

    /**
     * The body is untyped and the reply is a raw Gson JsonObject, so callers read any fields
     * themselves.
     */
    suspend fun postTripPassenger(body: Any?): JsonObject {
        return  urbiApi.postBookingPassengers(body)
    }
    suspend fun deleteTripPassenger(id: String?){
            urbiApi.deleteBookingPassengers(id)
    }


    suspend fun putTripPassenger(id: String?, body: Any?) {
        urbiApi.putBookingPassengers(id, body)
    }


    suspend fun createWalletPass(shopItemId: String?): AndroidBookingPassResponse {
        return urbiApi.createWalletPass(shopItemId)
    }


    suspend fun setPassengers(orderUuid: String?, setPassengersRequest: SetPassengersRequest?): SelectTripResponse {
        return urbiApi.setPassengers(orderUuid, setPassengersRequest)
    }


    suspend fun createSaleOrder(provider: String?, tripSearchId: String?): MetaCreateSaleOrderResponse {
        return urbiApi.createSaleOrder(provider, tripSearchId)
    }


    suspend fun applyDiscountCodes(orderUuid: String?, request: ApplyDiscountCodesRequest?): SelectTripResponse {
        return urbiApi.applyDiscountCodes(orderUuid, request)
    }
}

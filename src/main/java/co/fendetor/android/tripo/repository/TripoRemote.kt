/*
 * Serves the remote side of the trip repository by forwarding each request to one of two injected
 * clients: the trip-booking client for sale orders, searches, seat maps, passengers and post-sale
 * operations, and the shop client for shop orders, shop items and payment processing. The RxJava
 * methods mostly hand back the network stream unchanged. A few map the response into the local
 * TripsAndPax or TripsWithPage models, or use flatMap so that a second call starts only after the
 * first one succeeds. The suspend methods run their call through safeApiCall on a dispatcher the
 * caller supplies, and return a TripoResultWrapper instead of throwing. The class keeps no state
 * between calls; placeAndProcessOrder uses one local variable that lives only for that call.
 */
package co.fendetor.android.tripo.repository

import co.fendetor.android.tripo.error.getErrorServer
import co.fendetor.android.tripo.models.TripAndSaleOrder
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripsAndPax
import co.fendetor.android.tripo.models.TripsWithPage
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.network.ShopNetworkProvider
import co.fendetor.android.tripo.network.TripoNetworkProvider
import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.MetaSearchLocationsRequest
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.SCAData
import com.quaderio.android.model.v3.SearchTripRequest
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
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.ShopPaymentModeRequest
import com.quaderio.android.model.v3enum.PaymentModeProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection; it holds only the two network providers, so callers
 * share no per-request data through it.
 */
@Singleton
class TripoRemote @Inject constructor(
    private val tripoNetworkProvider: TripoNetworkProvider,
    private val shopNetworkProvider: ShopNetworkProvider
) : TripoRepositories.Remote {

    override fun getTripsFromTransaction(
        paymentProvider: PaymentModeProvider,
        transactionId: String
    ): Observable<ShopOrderResponse> {
        // Finds the order by the payment provider's transaction id rather than by order id; the
        // third argument is always passed as null.
        return shopNetworkProvider.shopNetwork.getOrderByProviderTxId(paymentProvider, transactionId, null)
    }

    override fun getTripsFromOrder(orderId: String): Observable<ShopOrder> {
        // The status call yields a Single, which is turned into an Observable to fit the
        // interface; only the order inside the response is passed on.
        return shopNetworkProvider.shopNetwork.checkShopItemStatusV3(orderId).toObservable().map { it.order }
    }

    override fun getTripsFromItemId(itemId: Int): Observable<ShopItem> {
        return shopNetworkProvider.shopNetwork.getShopItemById(id = itemId)
    }

    override fun cancelOrder(orderId: Int): Completable {
        // The cancel request is only fired on subscription; the Completable completes once it
        // returns, and a failed request reaches subscribers as an error.
        return Completable.create {
            shopNetworkProvider.shopNetwork.postCancelShopOrder(orderId.toString())
            it.onComplete()
        }
    }

    override fun createSaleOrder(provider: TripoProvider): Single<Int> {
        // The emitted Int is the shop item type id carried by the created order, not the order's
        // id or uuid.
        return tripoNetworkProvider
            .tripBookingNetwork
            .createSaleOrder(null, provider.id.id)
            .map { it.order?.shopItemType?.id }
    }

    override fun createSaleOrderAndSearchTrip(request: SearchTripRequest, provider: TripoProvider): Single<TripAndSaleOrder> {
        // Two calls run in sequence: a new sale order is created for the provider, then an
        // outbound search (isReturn = false) runs against that order's uuid.
        return tripoNetworkProvider.tripBookingNetwork.createSaleOrder(null, provider.id.id).flatMap { order ->
            val orderUUID = order.order?.uuid!!
            tripoNetworkProvider.tripBookingNetwork.searchTrip(orderUUID, request, null, false).map {
                val pax = it.passengers
                // The response is split into the passenger list and the page data (page count,
                // current index and trip options), and the search result is returned together with
                // the order uuid needed for later calls.
                val trips = TripsAndPax(pax, TripsWithPage(nPages = it.npages, pageIndex = it.pageIndex, tripOptionList = it.tripOptions))
                TripAndSaleOrder(orderUUID, trips)
            }
        }
    }

    override fun placeAndProcessOrder(uuid: String, paymentMode: PaymentMode?, scaData: SCAData?): Observable<ShopOrderResponse> {
        // Keep the order before it becomes unavailable with the exceptions
        var orderResponse: ShopOrder? = null
        // Only the payment mode and SCA data are sent; the other three request fields are null.
        val req = ShopPaymentModeRequest(null, paymentMode, scaData, null, null)
        // Placing the order must finish first, because processing needs the placed order's id, and
        // the order is saved so the error path can still return it.
        return tripoNetworkProvider.tripBookingNetwork.placeOrder(uuid, null).flatMap {
            orderResponse = it.order
            shopNetworkProvider.shopNetwork.postProcessOrder(it.order?.id.toString(), null, req)
        }.onErrorReturn { clientError ->
            val secretData = getErrorServer(clientError)?.scaData?.secret1
            // Every error from either step becomes a normal emission, so this stream never fails.
            // If placeOrder itself fails, orderResponse is still null and the emitted response
            // wraps a null order; callers must check the order and its clientSecret.
            orderResponse.toOrderResponseWithSecret(secretData)
        }
    }

    override fun searchTrip(
        orderId: String,
        request: SearchTripRequest,
        isReturn: Boolean
    ): Single<TripsAndPax> {
        // Does the same mapping as createSaleOrderAndSearchTrip, but on an existing order and with
        // the isReturn flag passed through.
        return tripoNetworkProvider.tripBookingNetwork.searchTrip(orderId, request, null, isReturn)
            .map { TripsAndPax(it.passengers, TripsWithPage(nPages = it.npages, pageIndex = it.pageIndex, tripOptionList = it.tripOptions)) }
    }

    override fun searchTripPaginated(
        orderId: String,
        pageIndex: Int,
        isReturn: Boolean
    ): Single<TripsWithPage> {
        // Fetches another page of a search already run on this order; only the page data is
        // returned, because passengers come with the first search.
        return tripoNetworkProvider.tripBookingNetwork.searchTripPaginated(orderId, pageIndex, null, isReturn)
            .map { TripsWithPage(nPages = it.npages, pageIndex = it.pageIndex, tripOptionList = it.tripOptions) }
    }

    override fun realtimeForSearchTrip(
        orderUuId: String,
        pageIndex: Int,
        isReturn: Boolean
    ): Observable<RTSearchTripPageResponse> {
        // Passed through unchanged; any paging or repeated emissions come from the network client.
        return tripoNetworkProvider.tripBookingNetwork
            .realtimeForSearchTrip(orderUuId, pageIndex, null, isReturn)
    }

    override fun selectTrip(orderId: String, selectTripRequest: SelectTripRequest): Single<SelectTripResponse> {
        return tripoNetworkProvider.tripBookingNetwork.selectTrip(orderId, null, selectTripRequest)
    }

    override fun setBookingContact(orderId: String, setBookingContactRequest: SetBookingContactRequest): Observable<SetBookingContactResponse> {
        return tripoNetworkProvider.tripBookingNetwork.setBookingContact(orderId, null, setBookingContactRequest)
    }

    override fun setInvoiceProfile(
        orderId: String,
        setInvoiceProfileRequest: SetInvoiceProfileRequest
    ): Observable<SetInvoiceProfileResponse> {
        return tripoNetworkProvider.tripBookingNetwork.setInvoiceProfile(orderId, null, setInvoiceProfileRequest)
    }

    override fun setBookingContactAndInvoiceProfile(
        bookingContactRequest: SetBookingContactRequest,
        orderUuid: String,
        setInvoiceProfileRequest: SetInvoiceProfileRequest?
    ): Observable<SetInvoiceProfileResponse> {
        // The invoice profile is sent only after the booking contact call succeeds, and the
        // contact response is dropped. If the first call fails, the second is never made. A null
        // invoice request is forwarded as it is.
        return tripoNetworkProvider.tripBookingNetwork.setBookingContact(orderUuid, null, bookingContactRequest).flatMap {
            tripoNetworkProvider.tripBookingNetwork.setInvoiceProfile(orderUuid, null, setInvoiceProfileRequest)
        }
    }

    override fun getInvoiceProfileFromVatNumber(provider: TripoProvider, vatNumber: String): Observable<InvoiceProfile> {
        // The provider's nested id string is used as the provider key, as in the other
        // provider-scoped calls.
        return tripoNetworkProvider.tripBookingNetwork.getInvoiceProfileFromVatNumber(provider.id.id, vatNumber, null)
    }

    override fun searchLocation(
        location: String,
        provider: TripoProvider,
        departureLocationId: String?
    ): Observable<List<BookingLocation>> {
        return tripoNetworkProvider.tripBookingNetwork
            .searchLocation(location, null, provider.id.id, departureLocationId)
    }

    override fun placeOrder(
        orderUuid: String,
        tripSearchId: String?
    ): Observable<ShopOrderResponse> {
        // The trip search id goes as a single-entry map under the key tripSearchId, and the entry
        // is added even when the value is null. placeAndProcessOrder passes null for this argument
        // instead.
        return tripoNetworkProvider.tripBookingNetwork.placeOrder(orderUuid, mapOf("tripSearchId" to tripSearchId))
    }

    override fun processOrder(
        orderId: String,
        paymentMode: PaymentMode?,
        order: ShopOrder,
        scaData: SCAData?,
        discountCode: String?
    ): Observable<ShopOrderResponse> {
        // The discount code goes in the fifth request field; the order is identified only by
        // orderId.
        val req = ShopPaymentModeRequest(null, paymentMode, scaData, null, discountCode)
        return shopNetworkProvider.shopNetwork.postProcessOrder(orderId, null, req)
    }

    override fun processOrderAsRefund(orderId: String): Observable<ShopOrderResponse> {
        // Uses the four-argument form, so any later request field keeps its default; no payment
        // mode, SCA data or discount code is sent.
        val req = ShopPaymentModeRequest(null, null, null, null)
        return shopNetworkProvider.shopNetwork.postProcessOrder(orderId, null, req)
    }

    override fun getShopItem(itemIdToShow: Int): Observable<ShopItem> {
        // Same endpoint as getTripsFromItemId, called positionally.
        return shopNetworkProvider.shopNetwork.getShopItemById(itemIdToShow)
    }

    override fun createPostSaleOrder(
        shopItemId: String,
        postSaleOperationsRequest: PostSaleOperationsRequest
    ): Observable<CreateBookingPostSaleOrderResponse> {
        return tripoNetworkProvider.tripBookingNetwork.createPostSaleOrder(shopItemId, null, postSaleOperationsRequest)
    }

    override fun getSeatMaps(
        tripOptionId: String,
        isReturn: Boolean,
        orderUuid: String,
        serviceId: String,
        tripId: String
    ): Observable<SeatMapsResponse> {
        // The client takes serviceId and tripId first, so the arguments are reordered from this
        // method's parameter order.
        return tripoNetworkProvider.tripBookingNetwork
            .getSeatMaps(serviceId, tripId, tripOptionId, isReturn, null, orderUuid)
    }

    override fun getAllowedPostSaleOperations(shopItemId: Int): Observable<PostSaleOperationsResponse> {
        return tripoNetworkProvider.tripBookingNetwork.getAllowedPostSaleOperations(shopItemId, null)
    }

    /**
     * Each suspend method infers its return type from safeApiCall, so it yields
     * TripoResultWrapper<T>, where T is whatever the wrapped network call returns.
     */
    override suspend fun selectSeats(
        dispatcher: CoroutineDispatcher,
        orderUuid: String,
        selectSeatsRequest: SelectSeatsRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.selectSeats(orderUuid = orderUuid, selectSeatsRequest = selectSeatsRequest)
    }

    override suspend fun selectAddons(
        dispatcher: CoroutineDispatcher,
        orderUuid: String,
        selectAddOnsRequest: SelectAddOnsRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.selectAddons(orderUuid = orderUuid, selectAddOnsRequest = selectAddOnsRequest)
    }

    override suspend fun selectTripSuspend(
        dispatcher: CoroutineDispatcher,
        orderUuid: String,
        selectTripRequest: SelectTripRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.selectTrip(orderUuid = orderUuid, selectTripRequest = selectTripRequest)
    }

    override suspend fun searchLocations(
        dispatcher: CoroutineDispatcher,
        metaSearchLocationsRequest: MetaSearchLocationsRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.searchLocations(metaSearchLocationsRequest)
    }

    override suspend fun getProvidersShopItemsForUser(
        dispatcher: CoroutineDispatcher,
        providers: List<String>,
        currentOnly: Boolean
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.getProvidersShopItemsForUser(providers, currentOnly)
    }

    override suspend fun tripSearch(
        dispatcher: CoroutineDispatcher,
        metaTripSearchRequest: MetaTripSearchRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.tripSearch(metaTripSearchRequest)
    }

    override suspend fun getTripSearch(dispatcher: CoroutineDispatcher, tripSearchId: String) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.getTripSearch(tripSearchId)
    }

    override suspend fun createMetaSaleOrder(dispatcher: CoroutineDispatcher, provider: String, tripSearchId: String) = safeApiCall(dispatcher) {
        // Creates the sale order for a meta trip search, using named arguments for provider and
        // tripSearchId; createSaleOrder instead passes null and the provider's id.
        tripoNetworkProvider.tripBookingNetwork.createSaleOrder(provider = provider, tripSearchId = tripSearchId)
    }

    override suspend fun getTripPassenger(dispatcher: CoroutineDispatcher, providers: List<String>?) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.getTripPassenger(providers = providers)
    }

    override suspend fun postTripPassenger(dispatcher: CoroutineDispatcher, tripoPassenger: TripoPassenger) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.postTripPassenger(body = tripoPassenger)
    }

    override suspend fun deleteTripPassenger(dispatcher: CoroutineDispatcher, id: String) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.deleteTripPassenger(id = id)
    }

    override suspend fun setPassengers(
        dispatcher: CoroutineDispatcher,
        orderUuid: String,
        setPassengersRequest: SetPassengersRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.setPassengers(orderUuid = orderUuid, setPassengersRequest = setPassengersRequest)
    }

    override suspend fun createWalletPass(dispatcher: CoroutineDispatcher, shopItemId: String) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.createWalletPass(shopItemId)
    }

    override suspend fun putTripPassenger(dispatcher: CoroutineDispatcher, tripoPassenger: TripoPassenger) = safeApiCall(dispatcher) {
        // The id must be set before an update. A null id throws inside the wrapped block, so
        // safeApiCall catches it and returns an Error result instead of throwing to the caller.
        tripoNetworkProvider.tripBookingNetwork.putTripPassenger(id = tripoPassenger.id!!, body = tripoPassenger)
    }

    override suspend fun applyDiscountCodes(
        dispatcher: CoroutineDispatcher,
        shopItemId: String,
        request: ApplyDiscountCodesRequest
    ) = safeApiCall(dispatcher) {
        tripoNetworkProvider.tripBookingNetwork.applyDiscountCodes(shopItemId, request)
    }

    private fun ShopOrder?.toOrderResponseWithSecret(secretData: String?): ShopOrderResponse {
        // Only clientSecret is replaced and the rest of the order is copied; a null receiver gives
        // a null order.
        val finalOrderResponse = this?.copy(clientSecret = secretData)
        // The two other response fields are left null.
        return ShopOrderResponse(finalOrderResponse, null, null)
    }

    // Runs the call on the given dispatcher and wraps any failure into an error result
    suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): TripoResultWrapper<T> {
        // The call runs on the given dispatcher, and withContext returns its result to the
        // caller's own context.
        return withContext(dispatcher) {
            try {
                TripoResultWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // Any Throwable, Errors included, becomes the cause of a new Exception, so an
                // Error result always holds an Exception.
                TripoResultWrapper.Error(Exception(throwable))
            }
        }
    }
}

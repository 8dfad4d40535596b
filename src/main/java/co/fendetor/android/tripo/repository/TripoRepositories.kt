/*
 * Declares the contracts for trip booking data: Repository and Remote, covering sale orders, trip
 * search, selection, seats, passengers, invoices, payment and post-sale lookups. Most Repository
 * calls return Unit and publish an Outcome on a PublishSubject of the matching type. A
 * PublishSubject replays nothing, so a subscriber must be attached before the call or it misses
 * the value. A few Repository calls return Observable or Single directly instead. Remote exposes
 * plain RxJava streams, whose failures arrive through onError, and suspend functions that take a
 * CoroutineDispatcher and return TripoResultWrapper.
 */
package co.fendetor.android.tripo.repository

import co.fendetor.android.tripo.models.SeatMapsWithId
import co.fendetor.android.tripo.models.TripAndSaleOrder
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripsAndPax
import co.fendetor.android.tripo.models.TripsWithPage
import co.fendetor.android.tripo.models.conf.TripoProvider

import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.AndroidBookingPassResponse
import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse
import com.quaderio.android.model.v3.MetaSearchLocationsRequest
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.SCAData
import com.quaderio.android.model.v3.SearchLocationsResponse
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
import com.quaderio.android.model.v3.ShopItemsResponse
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups both contracts, so implementations and callers refer to them as
 * TripoRepositories.Repository and TripoRepositories.Remote.
 */
interface TripoRepositories {
    interface Repository {
        /**
         * Takes the request first and the order id second, the reverse of
         * Remote.setBookingContact, so arguments must be swapped when passing them between the
         * two.
         */
        fun setBookingContact(bookingContactRequest: SetBookingContactRequest, orderUuid: String)
        val postSetBookingOutcome: PublishSubject<Outcome<SetBookingContactResponse>>

        fun setInvoiceProfile(orderUuid: String, setInvoiceProfileRequest: SetInvoiceProfileRequest)
        /**
         * The invoice request is nullable, so this call can carry a booking contact alone. Its
         * result type is SetInvoiceProfileResponse either way, not SetBookingContactResponse.
         */
        fun setBookingContactAndInvoiceProfile(bookingContactRequest: SetBookingContactRequest, orderUuid: String, setInvoiceProfileRequest: SetInvoiceProfileRequest?)
        /**
         * Has the same element type as setInvoiceAndBookingProfileOutcome, so the type alone does
         * not show which call produced a value.
         */
        val setInvoiceProfileOutcome: PublishSubject<Outcome<SetInvoiceProfileResponse>>
        val setInvoiceAndBookingProfileOutcome: PublishSubject<Outcome<SetInvoiceProfileResponse>>

        fun searchTrip(orderId: String, request: SearchTripRequest, isReturn: Boolean)
        /**
         * Carries TripAndSaleOrder, the type Remote.createSaleOrderAndSearchTrip yields. The
         * return-trip subject below carries TripsAndPax, the type Remote.searchTrip yields.
         */
        val postSearchTripOutcome: PublishSubject<Outcome<TripAndSaleOrder>>
        val postSearchReturnTripOutcome: PublishSubject<Outcome<TripsAndPax>>

        /**
         * useDetail defaults to false, so three-argument calls still compile and pass false.
         * Remote.searchTripPaginated has no matching parameter.
         */
        fun searchTripPaginated(orderId: String, pageIndex: Int, isReturn: Boolean, useDetail: Boolean = false)
        val getSearchPaginatedTripOutcome: PublishSubject<Outcome<TripsWithPage>>
        val getSearchDetailPaginatedTripOutcome: PublishSubject<Outcome<TripsWithPage>>

        /**
         * Returns a stream whose elements are each wrapped in Outcome. Remote's counterpart emits
         * bare RTSearchTripPageResponse values, so failures there travel on the Rx error channel
         * instead.
         */
        fun realtimeForSearchTrip(orderUuId: String, pageIndex: Int, isReturn: Boolean): Observable<Outcome<RTSearchTripPageResponse>>

        /**
         * Takes the whole TripOfferWithId, while Remote.getSeatMaps takes serviceId and tripId as
         * separate strings. Results are typed SeatMapsWithId rather than bare SeatMapsResponse.
         */
        fun getSeatMaps(offerWithId: TripOfferWithId, tripOptionId: String, isReturn: Boolean, orderUuid: String)
        val getSeatMapsOutcome: PublishSubject<Outcome<SeatMapsWithId>>

        /**
         *  @param departureLocationId Specific for bolt
         */
        fun searchLocation(location: String, provider: TripoProvider, departureLocationId: String?): Observable<Outcome<List<BookingLocation>>>

        /**
         * Takes no provider and yields a ShopOrderResponse, whereas Remote.createSaleOrder needs a
         * TripoProvider and yields only an Int in a Single.
         */
        fun createSaleOrder(): Observable<ShopOrderResponse>
        fun createOrderandSearchTrip(request: SearchTripRequest, providerId: TripoProvider)

        fun selectTrip(orderId: String, selectTripRequest: SelectTripRequest)
        /**
         * Returns its Outcome in a Single, which emits at most one value. The caller therefore
         * gets the result from the call itself rather than from a subject it must subscribe to
         * first.
         */
        fun selectTripNew(orderId: String, selectTripRequest: SelectTripRequest): Single<Outcome<SelectTripResponse>>
        @Deprecated(message = "use SelectionUseCase loop")
        val postSelectTripOutcome: PublishSubject<Outcome<SelectTripResponse>>

        /**
         * tripSearchId is nullable here and in Remote.placeOrder. Remote also offers
         * placeAndProcessOrder, which has no Repository counterpart.
         */
        fun placeOrder(uuid: String, tripSearchId: String?)
        val postPlaceOrderOutcome: PublishSubject<Outcome<ShopOrderResponse>>

        /**
         * paymentMode, scaData and discountCode may be null, but order must be supplied.
         * Remote.processOrder takes the identical parameter list.
         */
        fun processOrder(orderId: String,
                         paymentMode: PaymentMode?,
                         order: ShopOrder,
                         scaData: SCAData?,
                         discountCode: String?)
        val postProcessOrderOutcome: PublishSubject<Outcome<ShopOrderResponse>>

        fun processOrderAsRefund(orderId: String)

        /**
         * Takes an Int id, unlike the String ids of the other order calls. Remote.cancelOrder
         * returns a Completable, which signals only completion or an error and never a value.
         */
        fun cancelOrder(orderId: Int)

        val getTripsFromTransactionOutcome: PublishSubject<Outcome<ShopOrderResponse>>
        /**
         * Remote.getTripsFromTransaction takes paymentProvider first and transactionId second, the
         * reverse of this signature.
         */
        fun getTripsFromTransaction(transactionId: String, paymentProvider: PaymentModeProvider): Observable<Outcome<ShopOrderResponse>>

        fun getTripsFromOrder(orderId: String): Observable<Outcome<ShopOrder>>
        /**
         * Remote.getShopItem has the same ShopItem result type as this lookup by item id.
         */
        fun getTripsFromItemId(itemId: Int): Observable<Outcome<ShopItem>>

        fun createPostSaleOrder(shopItemId: String, postSaleOperationsRequest: PostSaleOperationsRequest): Observable<Outcome<CreateBookingPostSaleOrderResponse>>

        /**
         * The VAT lookup is keyed by provider as well as by number.
         */
        fun getInvoiceProfileFromVatNumber(provider: TripoProvider, vatNumber: String)
        val getInvoiceProfileFromVatNumberOutcome: PublishSubject<Outcome<InvoiceProfile>>

        /**
         * Takes an Int item id, while createPostSaleOrder takes its item id as a String.
         */
        fun getAllowedPostSaleOperations(shopItemId: Int)
        val getAllowedPostSaleOperationsOutcome: PublishSubject<Outcome<PostSaleOperationsResponse>>

    }

    /**
     * Rx methods here emit bare response types, so failures reach subscribers through onError.
     * Suspend methods take the dispatcher to run on and return TripoResultWrapper, so callers
     * branch on Success or Error.
     */
    interface Remote {
        fun createSaleOrderAndSearchTrip(request: SearchTripRequest, providerId: TripoProvider): Single<TripAndSaleOrder>

        fun createSaleOrder(provider: TripoProvider): Single<Int>
        fun setBookingContact(orderId: String, setBookingContactRequest: SetBookingContactRequest): Observable<SetBookingContactResponse>

        fun setBookingContactAndInvoiceProfile(bookingContactRequest: SetBookingContactRequest, orderUuid: String, setInvoiceProfileRequest: SetInvoiceProfileRequest?): Observable<SetInvoiceProfileResponse>

        fun setInvoiceProfile(orderId: String, setInvoiceProfileRequest: SetInvoiceProfileRequest): Observable<SetInvoiceProfileResponse>

        /**
         * Yields TripsAndPax, the element type of Repository.postSearchReturnTripOutcome.
         */
        fun searchTrip(orderId: String, request: SearchTripRequest, isReturn: Boolean): Single<TripsAndPax>

        fun searchTripPaginated(orderId: String, pageIndex: Int, isReturn: Boolean): Single<TripsWithPage>

        fun realtimeForSearchTrip(orderUuId: String, pageIndex: Int, isReturn: Boolean): Observable<RTSearchTripPageResponse>

        fun getSeatMaps(tripOptionId: String, isReturn: Boolean, orderUuid: String, serviceId: String, tripId: String): Observable<SeatMapsResponse>
        fun searchLocation(location: String, provider: TripoProvider, departureLocationId: String?): Observable<List<BookingLocation>>

        fun selectTrip(orderId: String, selectTripRequest: SelectTripRequest): Single<SelectTripResponse>
        /**
         * Suspend twin of selectTrip. The Single version reports failure through onError, while
         * this one reports it as TripoResultWrapper.Error.
         */
        suspend fun selectTripSuspend(dispatcher: CoroutineDispatcher, orderUuid: String, selectTripRequest: SelectTripRequest): TripoResultWrapper<SelectTripResponse>

        fun placeOrder(orderUuid: String, tripSearchId: String?): Observable<ShopOrderResponse>

        fun placeAndProcessOrder(uuid: String, paymentMode: PaymentMode?, scaData: SCAData?): Observable<ShopOrderResponse>

        fun processOrder(orderId: String,
                         paymentMode: PaymentMode?,
                         order: ShopOrder,
                         scaData: SCAData?,
                         discountCode: String?): Observable<ShopOrderResponse>

        fun processOrderAsRefund(orderId: String): Observable<ShopOrderResponse>

        fun cancelOrder(orderId: Int): Completable

        fun getTripsFromTransaction(paymentProvider: PaymentModeProvider, transactionId: String): Observable<ShopOrderResponse>

        fun getTripsFromOrder(orderId: String): Observable<ShopOrder>

        fun getTripsFromItemId(itemId: Int): Observable<ShopItem>

        fun getShopItem(itemIdToShow: Int): Observable<ShopItem>

        fun createPostSaleOrder(shopItemId: String, postSaleOperationsRequest: PostSaleOperationsRequest): Observable<CreateBookingPostSaleOrderResponse>

        fun getAllowedPostSaleOperations(shopItemId: Int): Observable<PostSaleOperationsResponse>

        fun getInvoiceProfileFromVatNumber(provider: TripoProvider, vatNumber: String): Observable<InvoiceProfile>

        suspend fun getTripSearch(dispatcher: CoroutineDispatcher, tripSearchId: String): TripoResultWrapper<MetaTripSearchResponse>

        /**
         * selectSeats, selectAddons, setPassengers, applyDiscountCodes and selectTripSuspend all
         * return SelectTripResponse, so one handler can process each step's result.
         */
        suspend fun selectSeats(dispatcher: CoroutineDispatcher, orderUuid: String, selectSeatsRequest: SelectSeatsRequest): TripoResultWrapper<SelectTripResponse>

        suspend fun selectAddons(dispatcher: CoroutineDispatcher, orderUuid: String, selectAddOnsRequest: SelectAddOnsRequest): TripoResultWrapper<SelectTripResponse>

        suspend fun setPassengers(dispatcher: CoroutineDispatcher, orderUuid: String, setPassengersRequest: SetPassengersRequest): TripoResultWrapper<SelectTripResponse>

        suspend fun tripSearch(dispatcher: CoroutineDispatcher, metaTripSearchRequest: MetaTripSearchRequest): TripoResultWrapper<MetaTripSearchResponse>

        /**
         * provider is a plain String here, unlike the TripoProvider type used by the Rx methods.
         */
        suspend fun createMetaSaleOrder(dispatcher: CoroutineDispatcher, provider: String, tripSearchId: String): TripoResultWrapper<MetaCreateSaleOrderResponse>

        /**
         * Keyed by shopItemId rather than by order id.
         */
        suspend fun applyDiscountCodes(dispatcher: CoroutineDispatcher, shopItemId: String, request: ApplyDiscountCodesRequest): TripoResultWrapper<SelectTripResponse>

        suspend fun searchLocations(dispatcher: CoroutineDispatcher, metaSearchLocationsRequest: MetaSearchLocationsRequest): TripoResultWrapper<SearchLocationsResponse>

        suspend fun createWalletPass(dispatcher: CoroutineDispatcher, shopItemId: String): TripoResultWrapper<AndroidBookingPassResponse>

        suspend fun getProvidersShopItemsForUser(dispatcher: CoroutineDispatcher, providers: List<String>, currentOnly: Boolean): TripoResultWrapper<ShopItemsResponse>

        /**
         * providers is nullable here but required in getProvidersShopItemsForUser, so this lookup
         * can be called with null.
         */
        suspend fun getTripPassenger(dispatcher: CoroutineDispatcher, providers: List<String>?): TripoResultWrapper<List<TripPassenger>>

        /**
         * put and delete return Unit on success, while postTripPassenger returns the raw
         * JsonObject body, which callers must read without a typed model.
         */
        suspend fun putTripPassenger(dispatcher: CoroutineDispatcher, tripoPassenger: TripoPassenger): TripoResultWrapper<Unit>

        suspend fun deleteTripPassenger(dispatcher: CoroutineDispatcher, id: String): TripoResultWrapper<Unit>

        suspend fun postTripPassenger(dispatcher: CoroutineDispatcher, tripoPassenger: TripoPassenger): TripoResultWrapper<JsonObject>
    }
}

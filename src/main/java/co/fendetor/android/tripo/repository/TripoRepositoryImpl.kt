/*
 * Wraps each TripoRemote call so callers receive its result as an Outcome of loading, success or
 * failure. Most methods return nothing: they push a loading state onto one of the PublishSubject
 * fields, run the remote call on the io scheduler, and push success or failure back on the Android
 * main thread. Their subscriptions go into the injected CompositeDisposable, so clearing it stops
 * every request still running. The other methods hand back a cold Observable or Single that the
 * caller subscribes to and disposes. A PublishSubject does not replay values, so subscribe to the
 * matching field before calling the method that feeds it.
 */
package co.fendetor.android.tripo.repository

import android.util.Log
import co.fendetor.android.tripo.error.handleError
import co.fendetor.android.tripo.livedata.failed
import co.fendetor.android.tripo.livedata.failedEx
import co.fendetor.android.tripo.livedata.loading
import co.fendetor.android.tripo.livedata.success
import co.fendetor.android.tripo.models.SeatMapsWithId
import co.fendetor.android.tripo.models.TripAndSaleOrder
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripsAndPax
import co.fendetor.android.tripo.models.TripsWithPage
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.util.addTo
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.SCAData
import com.quaderio.android.model.v3.SearchTripRequest
import com.quaderio.android.model.v3.SelectTripRequest
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.SetBookingContactRequest
import com.quaderio.android.model.v3.SetBookingContactResponse
import com.quaderio.android.model.v3.SetInvoiceProfileRequest
import com.quaderio.android.model.v3.SetInvoiceProfileResponse
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3enum.PaymentModeProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/**
 * compositeDisposable is shared with the rest of the app through its named qualifier. Each void
 * method adds its subscription to it; the methods that return a stream do not.
 */
class TripoRepositoryImpl(private val remote: TripoRemote,
                          @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable) : TripoRepositories.Repository {

    override val setInvoiceProfileOutcome: PublishSubject<Outcome<SetInvoiceProfileResponse>> =
            PublishSubject.create<Outcome<SetInvoiceProfileResponse>>()

    /**
     * Carries the same payload type as setInvoiceProfileOutcome, but only
     * setBookingContactAndInvoiceProfile feeds it. Listeners on one field never see results meant
     * for the other.
     */
    override val setInvoiceAndBookingProfileOutcome: PublishSubject<Outcome<SetInvoiceProfileResponse>> =
            PublishSubject.create<Outcome<SetInvoiceProfileResponse>>()

    override val getInvoiceProfileFromVatNumberOutcome: PublishSubject<Outcome<InvoiceProfile>> =
            PublishSubject.create<Outcome<InvoiceProfile>>()

    override val getAllowedPostSaleOperationsOutcome: PublishSubject<Outcome<PostSaleOperationsResponse>> =
            PublishSubject.create<Outcome<PostSaleOperationsResponse>>()

    /**
     * Fed only by createOrderandSearchTrip.
     */
    override val postSearchTripOutcome: PublishSubject<Outcome<TripAndSaleOrder>> =
            PublishSubject.create<Outcome<TripAndSaleOrder>>()

    /**
     * searchTrip publishes here whether isReturn is true or false, so outbound searches arrive on
     * this field too.
     */
    override val postSearchReturnTripOutcome: PublishSubject<Outcome<TripsAndPax>> =
            PublishSubject.create<Outcome<TripsAndPax>>()

    /**
     * searchTripPaginated publishes here when useDetail is false.
     */
    override val getSearchPaginatedTripOutcome: PublishSubject<Outcome<TripsWithPage>> =
            PublishSubject.create<Outcome<TripsWithPage>>()

    /**
     * searchTripPaginated publishes here when useDetail is true.
     */
    override val getSearchDetailPaginatedTripOutcome: PublishSubject<Outcome<TripsWithPage>> =
            PublishSubject.create<Outcome<TripsWithPage>>()

    /**
     * Fed only by selectTrip; selectTripNew returns its result to the caller instead.
     */
    override val postSelectTripOutcome: PublishSubject<Outcome<SelectTripResponse>> =
            PublishSubject.create<Outcome<SelectTripResponse>>()

    override val postSetBookingOutcome: PublishSubject<Outcome<SetBookingContactResponse>> =
            PublishSubject.create<Outcome<SetBookingContactResponse>>()

    override val postPlaceOrderOutcome: PublishSubject<Outcome<ShopOrderResponse>> =
            PublishSubject.create<Outcome<ShopOrderResponse>>()

    /**
     * processOrder and processOrderAsRefund both publish here. A subscriber cannot tell which call
     * produced a value, and results from overlapping calls interleave.
     */
    override val postProcessOrderOutcome: PublishSubject<Outcome<ShopOrderResponse>> =
            PublishSubject.create<Outcome<ShopOrderResponse>>()

    /**
     * Gets one loading push per getSeatMaps call, then one success or failure for each trip id.
     */
    override val getSeatMapsOutcome: PublishSubject<Outcome<SeatMapsWithId>> =
            PublishSubject.create<Outcome<SeatMapsWithId>>()

    override val getTripsFromTransactionOutcome: PublishSubject<Outcome<ShopOrderResponse>> =
            PublishSubject.create<Outcome<ShopOrderResponse>>()

    /**
     * No scheduler is applied, so the stream runs on whatever thread the caller chooses, and
     * nothing is sent until someone subscribes.
     */
    override fun searchLocation(location: String, provider: TripoProvider, departureLocationId: String?):
            Observable<Outcome<List<BookingLocation>>> {
        // The explicit type lets startWith accept this value as an element of the mapped stream.
        val outcomeLoading: Outcome<List<BookingLocation>> = Outcome.loading(true)
        // startWith comes before onErrorReturn, so the loading item is always emitted first. A
        // remote error then becomes one failure item followed by completion, and subscribers never
        // get onError. A successful search emits loading, success(list), then complete.
        return remote.searchLocation(location, provider, departureLocationId)
                .map {
                    Outcome.success(it)
                }
                .startWith(outcomeLoading)
                .onErrorReturn { error ->
                    Outcome.failure(Exception(error))
                }
    }


    override fun createSaleOrder(): Observable<ShopOrderResponse> {
        TODO("not implemented")
    }

    /**
     * The loading push happens synchronously on the caller's thread, before the remote call
     * starts. The result then arrives on the main thread.
     */
    override fun searchTrip(orderId: String, request: SearchTripRequest, isReturn: Boolean) {
        postSearchReturnTripOutcome.loading(true)
        remote.searchTrip(orderId, request, isReturn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trips ->
                    postSearchReturnTripOutcome.success(trips)
                }, { error ->
                    postSearchReturnTripOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * The subject is chosen once, before the request. For example, useDetail = true with pageIndex
     * = 2 publishes loading and then page 2 on getSearchDetailPaginatedTripOutcome. useDetail is
     * not passed to the remote, so both fields receive the same kind of request.
     */
    override fun searchTripPaginated(orderId: String, pageIndex: Int,
                                     isReturn: Boolean, useDetail: Boolean) {
        val outcome =
                if (useDetail) getSearchDetailPaginatedTripOutcome
                else getSearchPaginatedTripOutcome
        outcome.loading(true)

        remote.searchTripPaginated(orderId, pageIndex, isReturn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trips ->
                    outcome.success(trips)
                }, { error ->
                    outcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * Follows the same loading-first, error-as-value pattern as searchLocation: loading, then each
     * page response, with any error turned into a final failure item.
     */
    override fun realtimeForSearchTrip(orderUuId: String, pageIndex: Int, isReturn: Boolean):
            Observable<Outcome<RTSearchTripPageResponse>> {
        val outcomeLoading: Outcome<RTSearchTripPageResponse> = Outcome.loading(true)
        return remote.realtimeForSearchTrip(orderUuId, pageIndex, isReturn)
                .map {
                    Outcome.success(it)
                }
                .startWith(outcomeLoading)
                .onErrorReturn { error ->
                    Outcome.failure(Exception(error))
                }
    }

    /**
     * Creates the sale order and runs the search in one remote call; the combined TripAndSaleOrder
     * lands on postSearchTripOutcome.
     */
    override fun createOrderandSearchTrip(request: SearchTripRequest, provider: TripoProvider) {
        postSearchTripOutcome.loading(true)
        remote.createSaleOrderAndSearchTrip(request, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trip ->
                    postSearchTripOutcome.success(trip)
                }, { error ->
                    postSearchTripOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * tripSearchId may be null and is handed to the remote unchanged.
     */
    override fun placeOrder(uuid: String, tripSearchId: String?) {
        postPlaceOrderOutcome.loading(true)
        remote.placeOrder(uuid, tripSearchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    postPlaceOrderOutcome.success(order)
                }, { error ->
                    postPlaceOrderOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * Unlike most methods here, errors go through handleError and failed instead of
     * failedEx(Exception(error)), so subscribers get whatever handleError builds. Inside
     * subscribe, the name order means the response and hides the ShopOrder parameter.
     */
    override fun processOrder(orderId: String, paymentMode: PaymentMode?, order: ShopOrder, scaData: SCAData?, discountCode : String?) {
        postProcessOrderOutcome.loading(true)
        remote.processOrder(orderId, paymentMode, order, scaData, discountCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    postProcessOrderOutcome.success(order)
                }, { error ->
                    postProcessOrderOutcome.failed(handleError(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * Uses the same subject and error mapping as processOrder, so screens listening for
     * processOrder results also receive refund results.
     */
    override fun processOrderAsRefund(orderId: String) {
        postProcessOrderOutcome.loading(true)
        remote.processOrderAsRefund(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    postProcessOrderOutcome.success(order)
                }, { error ->
                    postProcessOrderOutcome.failed(handleError(error))
                })
                .addTo(compositeDisposable)
    }

    override fun selectTrip(orderId: String, selectTripRequest: SelectTripRequest) {
        postSelectTripOutcome.loading(true)
        remote.selectTrip(orderId, selectTripRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trip ->
                    postSelectTripOutcome.success(trip)
                }, { error ->
                    postSelectTripOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * A Single yields exactly one Outcome, success or failure, with no loading item. It has no
     * schedulers and no entry in compositeDisposable, so the caller owns threading and disposal.
     */
    override fun selectTripNew(orderId: String, selectTripRequest: SelectTripRequest):
            Single<Outcome<SelectTripResponse>> = remote.selectTrip(orderId, selectTripRequest)
            .map { Outcome.success(it) }
            .onErrorReturn { Outcome.failure(Exception(it)) }

    /**
     * Here startWith gets its loading type from the mapped stream. The caller receives loading,
     * then success or failure.
     */
    override fun createPostSaleOrder(shopItemId: String, postSaleOperationsRequest: PostSaleOperationsRequest):
            Observable<Outcome<CreateBookingPostSaleOrderResponse>> =
            remote.createPostSaleOrder(shopItemId, postSaleOperationsRequest)
                    .map { Outcome.success(it) }
                    .startWith(Outcome.loading(true))
                    .onErrorReturn { Outcome.failure(Exception(it)) }

    /**
     * The remote takes the order uuid first, so the two arguments are swapped when passed on.
     */
    override fun setBookingContact(bookingContactRequest: SetBookingContactRequest, orderUuid: String) {
        postSetBookingOutcome.loading(true)
        remote.setBookingContact(orderUuid, bookingContactRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    postSetBookingOutcome.success(order)
                }, { error ->
                    postSetBookingOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * Starts one independent request per trip id. With three trips, subscribers get up to three
     * results in the order the requests finish, not list order. A failure for one trip does not
     * cancel the others. An empty tripsId list leaves only the loading push.
     */
    override fun getSeatMaps(offerWithId: TripOfferWithId, tripOptionId: String, isReturn: Boolean, orderUuid: String) {
        getSeatMapsOutcome.loading(true)
        // One seat map request per trip of the offer
        offerWithId.tripsId.forEach { tripId ->
            Observable.just(tripId)
                    .flatMap {
                        // The service id is read inside flatMap. If service or its id is null, the
                        // resulting NullPointerException reaches that trip's error handler as a
                        // failure.
                        remote.getSeatMaps(tripOptionId, isReturn, orderUuid, offerWithId.tripOffer.service!!.id!!, it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ seatMapsResponse ->
                        getSeatMapsOutcome.success(
                                SeatMapsWithId(seatMapsResponse, tripId, !isReturn, tripOptionId))
                    }, { error ->
                        getSeatMapsOutcome.failedEx(Exception(error))
                    })
                    .addTo(compositeDisposable)
        }
    }

    override fun setInvoiceProfile(orderUuid: String, setInvoiceProfileRequest: SetInvoiceProfileRequest) {
        setInvoiceProfileOutcome.loading(true)
        remote.setInvoiceProfile(orderUuid, setInvoiceProfileRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    setInvoiceProfileOutcome.success(order)
                }, { error ->
                    setInvoiceProfileOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * setInvoiceProfileRequest may be null and is forwarded as is. The combined result arrives on
     * setInvoiceAndBookingProfileOutcome, not setInvoiceProfileOutcome.
     */
    override fun setBookingContactAndInvoiceProfile(bookingContactRequest: SetBookingContactRequest, orderUuid: String, setInvoiceProfileRequest: SetInvoiceProfileRequest?) {
        setInvoiceAndBookingProfileOutcome.loading(true)
        remote.setBookingContactAndInvoiceProfile(bookingContactRequest, orderUuid, setInvoiceProfileRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    setInvoiceAndBookingProfileOutcome.success(order)
                }, { error ->
                    setInvoiceAndBookingProfileOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * Looks up an invoice profile by VAT number for the given provider and publishes it on
     * getInvoiceProfileFromVatNumberOutcome.
     */
    override fun getInvoiceProfileFromVatNumber(provider: TripoProvider, vatNumber: String) {
        getInvoiceProfileFromVatNumberOutcome.loading(true)
        remote.getInvoiceProfileFromVatNumber(provider, vatNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    getInvoiceProfileFromVatNumberOutcome.success(order)
                }, { error ->
                    getInvoiceProfileFromVatNumberOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * No subject is updated; success and failure are only traced through Helper.traceD with
     * HelperNetwork.DEV. subscribeOn still moves the remote call to the io scheduler even though
     * it comes after observeOn in the chain.
     */
    override fun cancelOrder(orderId: Int) {
        remote.cancelOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Helper.traceD("cancelOrder", "Done", HelperNetwork.DEV)
                }, { error ->
                    Helper.traceD("cancelOrder", "Error : " + Log.getStackTraceString(error), HelperNetwork.DEV)
                })
                .addTo(compositeDisposable)
    }

    /**
     * shopItemId is an Int here, while createPostSaleOrder takes it as a String.
     */
    override fun getAllowedPostSaleOperations(shopItemId: Int) {
        getAllowedPostSaleOperationsOutcome.loading(true)
        remote.getAllowedPostSaleOperations(shopItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseData ->
                    getAllowedPostSaleOperationsOutcome.success(responseData)
                }, { error ->
                    getAllowedPostSaleOperationsOutcome.failedEx(Exception(error))
                })
                .addTo(compositeDisposable)
    }

    /**
     * The remote takes the payment provider first, so the arguments are swapped when passed on.
     */
    override fun getTripsFromTransaction(transactionId: String, paymentProvider: PaymentModeProvider):
            Observable<Outcome<ShopOrderResponse>> =
            remote.getTripsFromTransaction(paymentProvider, transactionId)
                    .map { Outcome.success(it) }
                    .startWith(Outcome.loading(true))
                    .onErrorReturn { Outcome.failure(Exception(it)) }


    /**
     * Like the other stream-returning methods, this one is cold and stays outside
     * compositeDisposable, so the subscriber must dispose it.
     */
    override fun getTripsFromOrder(orderId: String): Observable<Outcome<ShopOrder>> =
            remote.getTripsFromOrder(orderId)
                    .map { Outcome.success(it) }
                    .startWith(Outcome.loading(true))
                    .onErrorReturn { Outcome.failure(Exception(it)) }

    /**
     * Emits loading and then the single ShopItem. An error becomes a failure item instead of
     * terminating the stream with onError.
     */
    override fun getTripsFromItemId(itemId: Int): Observable<Outcome<ShopItem>> =
            remote.getTripsFromItemId(itemId)
                    .map { Outcome.success(it) }
                    .startWith(Outcome.loading(true))
                    .onErrorReturn { Outcome.failure(Exception(it)) }
}

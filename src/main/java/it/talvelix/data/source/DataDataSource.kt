/*
 * Declares the app's main HTTP API as a Retrofit interface, for which Retrofit builds the
 * implementation: each method maps to one endpoint on the configured base URL, covering trip
 * requests, favourite addresses, payment methods and settlement, loyalties, feedback, and profile
 * and business-profile data. Calls return RxJava Observables or Completables that stay cold, so
 * nothing is sent until a subscriber arrives, and each subscription sends a new request. A success
 * emits the parsed body once and completes, while a non-2xx status arrives as an error. Each
 * relative path carries its own version prefix, so endpoints of different versions sit side by
 * side.
 */
package it.talvelix.data.source

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import it.talvelix.data.model.AddOrUpdateFavoriteRequest
import it.talvelix.data.model.BizRedeemCodeRequest
import it.talvelix.data.model.BraintreePayPalRequest
import it.talvelix.data.model.BraintreePayPalResponse
import it.talvelix.data.model.BraintreeResponse
import it.talvelix.data.model.CardRequest
import it.talvelix.data.model.DeleteCardRequest
import it.talvelix.data.model.DriverAnomalyCommentRequest
import it.talvelix.data.model.EmptyResponse
import it.talvelix.data.model.ExtinguishDebtResponse
import it.talvelix.data.model.ExtinguishRequest
import it.talvelix.data.model.MaskNumberResponse
import it.talvelix.data.model.PagaAlVoloAddEmailRequest
import it.talvelix.data.model.PagaAlVoloFeedbackRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataResponse
import it.talvelix.data.model.PagaAlVoloRequest
import it.talvelix.data.model.PayPalDeleteRequest
import it.talvelix.data.model.PayPalDeleteResponse
import it.talvelix.data.model.PaymentAccount
import it.talvelix.data.model.ProfileEnterpriseRequest
import it.talvelix.data.model.ProfileEnterpriseRequestForDelete
import it.talvelix.data.model.ProfileEnterpriseResponse
import it.talvelix.data.model.ProfileEnterpriseValidateResponse
import it.talvelix.data.model.Promotion
import it.talvelix.data.model.QrDriverDataResponse
import it.talvelix.data.model.ReferralResponse
import it.talvelix.data.model.RemoteCardsTypeResponse
import it.talvelix.data.model.RemoteCommesseResponse
import it.talvelix.data.model.RemoteLoyalties
import it.talvelix.data.model.RemoteLoyaltiesSingle
import it.talvelix.data.model.RemoteLoyalty
import it.talvelix.data.model.RemotePickupData
import it.talvelix.data.model.RemotePoiResponse
import it.talvelix.data.model.RemoveFavoriteRequest
import it.talvelix.data.model.RequestWithPaymentIntent
import it.talvelix.data.model.BancomatPayRequest
import it.talvelix.data.model.BancomatPayResponse
import it.talvelix.data.model.SatispayDeleteRequest
import it.talvelix.data.model.SatispayRequest
import it.talvelix.data.model.SatispayResponse
import it.talvelix.data.model.SavedUserResponse
import it.talvelix.data.model.SelectedPayment
import it.talvelix.data.model.ShareTripResponse
import it.talvelix.data.model.SocialNumber
import it.talvelix.data.model.SubscriberTTModel
import it.talvelix.data.model.TermsAndConditionsRequest
import it.talvelix.data.model.TextualFeedbackRequest
import it.talvelix.data.model.ToggleProfileEnterprise
import it.talvelix.data.model.UpdateCommessaRequest
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.data.model.VDCValidationResponse
import it.talvelix.data.model.VoucherRequest
import it.talvelix.data.model.VoucherResponse
import it.talvelix.models.EARequest
import it.talvelix.models.EAUser
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit binds each parameter by the name in its annotation, not by its Kotlin name, so renaming
 * a Kotlin parameter never changes the URL.
 */
interface DataDataSource {

    /**
     * fields and rid are both appended as query parameters to v3/users/requests rather than placed
     * in the path.
     */
    @GET("v3/users/requests")
    fun getActiveRequest(@Query("fields") fields: String,
                         @Query("rid") rid: String): Observable<List<EARequest>>

    /**
     * limit and skip are nullable, and Retrofit leaves out a null query parameter, so null for
     * both sends neither, while limit=20 and skip=40 ask for the third page of twenty.
     */
    @GET("v3/users/requests/history")
    fun getRequestHistory(@Query("fields") fields: String,
                          @Query("limit") limit: Int?,
                          @Query("skip") skip: Int?): Observable<List<EARequest>>


    /**
     * Retrofit URL-encodes path values, so a slash inside requestId is sent as %2F and does not
     * split the path; the reply is the updated request.
     */
    @PATCH("v5/requests/{requestId}/label")
    fun updateCommessa(@Path("requestId") requestId: String,
                       @Body commessaRequest: UpdateCommessaRequest): Observable<EARequest>


    /**
     * uid is nullable but fills a path segment, and Retrofit fails the call with an
     * IllegalArgumentException for a null path value instead of sending it.
     */
    @GET("v5/users/{uid}/company/labels")
    fun getCommesse(@Path("uid") uid: String?): Observable<RemoteCommesseResponse>

    /**
     * Adding and updating send the same AddOrUpdateFavoriteRequest model to the same path and
     * differ only in verb, POST here and PATCH below; both answer with an EAUser.
     */
    @POST("v3/users/addresses")
    fun addFavoriteAddress(@Body request: AddOrUpdateFavoriteRequest): Observable<EAUser>

    @PATCH("v3/users/addresses")
    fun updateFavoriteAddress(@Body request: AddOrUpdateFavoriteRequest): Observable<EAUser>

    @HTTP(method = "DELETE", path = "v3/users/addresses", hasBody = true)
    fun deleteFavoriteAddress(@Body request: RemoveFavoriteRequest): Observable<EAUser>

    @GET("v3/users/braintree/token")
    fun getBraintreeToken(): Observable<BraintreeResponse>

    @POST("v3/users/payments/braintree/paypal")
    fun addPayPal(@Body request: BraintreePayPalRequest): Observable<BraintreePayPalResponse>

    /**
     * Same DELETE-with-body form as deleteFavoriteAddress; the path holds no id, so the body is
     * the only place the target is described.
     */
    @HTTP(method = "DELETE", path = "v3/users/payments/braintree/paypal", hasBody = true)
    fun removePaypal(@Body request: PayPalDeleteRequest): Observable<PayPalDeleteResponse>

    @POST("v4/users/satispay")
    fun addSatispay(@Body request: SatispayRequest): Observable<SatispayResponse>

    /**
     * Add and remove share one path and differ only in verb; removal uses the DELETE-with-body
     * form and still answers with a SatispayResponse.
     */
    @HTTP(method = "DELETE", path = "v4/users/satispay", hasBody = true)
    fun removeSatispay(@Body request: SatispayDeleteRequest): Observable<SatispayResponse>

    @POST("v4/users/bancomatpay")
    fun addBancomatPay(@Body request: BancomatPayRequest): Observable<BancomatPayResponse>

    /**
     * Reuses SatispayRequest as its body, but on a per-user v5 path rather than the v4 path used
     * by addSatispay.
     */
    @POST("v5/users/{uid}/satispay/authorization")
    fun getSatispayPreAuth(@Path("uid") uid: String, @Body request: SatispayRequest): Observable<SatispayResponse>

    /**
     * confirm, trigger and settle each put the request id in the path and answer with a
     * RequestWithPaymentIntent; of the three, only settle sends a body.
     */
    @POST("v5/requests/{rid}/confirm")
    fun confirmPayment(@Path("rid") rid: String): Observable<RequestWithPaymentIntent>

    @PUT("v5/requests/{rid}/trigger")
    fun triggerRequest(@Path("rid") rid: String): Observable<RequestWithPaymentIntent>

    /**
     * ExtinguishRequest is also the body of extinguishDebt, which targets a debt path instead of a
     * request.
     */
    @PUT("v5/requests/{rid}/settle")
    fun settlePayment(@Path("rid") rid: String, @Body request: ExtinguishRequest): Observable<RequestWithPaymentIntent>

    /**
     * The response body is parsed into EmptyResponse, so the Observable emits that one value
     * before completing, unlike the Completable calls further down.
     */
    @DELETE("v5/loyalties/{id}")
    fun deleteLoyalty(@Path("id") id: String): Observable<EmptyResponse>

    @GET("v5/loyalties/{id}")
    fun getLoyalty(@Path("id") id: String): Observable<RemoteLoyaltiesSingle>

    @GET("v5/loyalties")
    fun getLoyalties(): Observable<RemoteLoyalties>

    /**
     * The body is a raw JsonObject, so no model class fixes its fields and the caller builds each
     * one.
     */
    @POST("v5/loyalties")
    fun saveLoyalty(@Body request: JsonObject): Observable<RemoteLoyalty>

    /**
     * No body is sent; the loyalty id in the path is the whole instruction.
     */
    @PATCH("v5/loyalties/{id}/active")
    fun activateLoyalty(@Path("id") id: String): Observable<RemoteLoyalty>

    /**
     * PATCHes the collection path with no id in it, so any id the server needs has to be inside
     * the JsonObject.
     */
    @PATCH("v5/loyalties")
    fun updateLoyalty(@Body request: JsonObject): Observable<RemoteLoyalty>

    @PUT
    fun putTextualFeedback(@Url url: String, @Body request: TextualFeedbackRequest): Observable<EmptyResponse>

    /**
     * Same dynamic-url form as putTextualFeedback, differing only in verb.
     */
    @POST
    fun postTextualFeedback(@Url url: String, @Body request: TextualFeedbackRequest): Observable<EmptyResponse>



    /**
     * Adding posts a SubscriberTTModel and deleting sends no body; both answer with
     * SavedUserResponse.
     */
    @POST("v5/users/{uid}/subscriber_tt")
    fun addSubscriberTT(@Path("uid") uid: String, @Body request: SubscriberTTModel): Observable<SavedUserResponse>

    @DELETE("v5/users/{uid}/subscriber_tt")
    fun deleteSubscriberTT(@Path("uid") uid: String): Observable<SavedUserResponse>


    /**
     * uid goes in the path and the code in the BizRedeemCodeRequest body; the reply is a
     * SavedUserResponse.
     */
    @POST("v5/users/{uid}/biz/redeem")
    fun callBizRedeem(@Path("uid") uid: String, @Body request: BizRedeemCodeRequest): Observable<SavedUserResponse>

    /**
     * Completable carries no body; a successful response emits nothing beyond completion.
     */
    @PUT("v5/users/{uid}/reviews/refuse")
    fun callReviewsRefuse(@Path("uid") uid: String): Completable

    /**
     * Same bodyless PUT as callReviewsRefuse; it completes on success and reports a failing status
     * through onError.
     */
    @PUT("v5/users/{uid}/reviews/market")
    fun callReviewsMarket(@Path("uid") uid: String): Completable

    @GET("v5/promotions/{id}/detail")
    fun getPromotion(@Path("id") id: String): Observable<Promotion>

    /**
     * The voucher code travels in the VoucherRequest body, not in the path.
     */
    @POST("v3/users/promos/redeem")
    fun redeemVoucher(@Body request: VoucherRequest): Observable<VoucherResponse>

    @HTTP(method = "DELETE", path = "v3/users/cards", hasBody = true)
    fun deleteCreditCard(@Body requestBody: DeleteCardRequest): Observable<JsonElement>

    @GET("v5/users/creditcards/tags")
    fun getCardTypes(): Observable<RemoteCardsTypeResponse>

    @GET("v5/users/{userId}/referral")
    fun getReferral(@Path("userId") userId: String): Observable<ReferralResponse>

    /**
     * Both segments come from the caller, so one method serves several routes: urlContext
     * "payment-profile" with action "bind" gives PUT v3/users/payment-profile/bind, and each value
     * fills exactly one segment.
     */
    @HTTP(method = "PUT", path = "v3/users/{urlContext}/{action}", hasBody = true)
    fun toggleBindBusinessPaymentProfile(
        @Path("urlContext") urlContext: String,
        @Path("action") action: String,
        @Body requestBody: ToggleProfileEnterprise): Observable<ProfileEnterpriseResponse>

    @PUT("v3/users")
    fun updateUser(@Body userRequest: UserRequest): Observable<UserResponse>

    @POST("v3/users/cards")
    fun saveCreditCard(@Body requestBody: CardRequest): Observable<UserResponse>

     /**
      * Keyed by service id under v7, with no user in the path, unlike the per-user calls around
      * it.
      */
     @POST("v7/services/{serviceId}/termsandconditions")
    fun acceptTerms(@Path("serviceId") serviceId: String, @Body request: TermsAndConditionsRequest): Observable<SavedUserResponse>

    @PATCH("v5/users/{uid}/profile/socialnumber")
    fun sendSocialNumber(@Path("uid") uid: String, @Body socialNumber: SocialNumber): Observable<SavedUserResponse>

    /**
     * sendBillingAddress and sendHomeAddress send the same PaymentAccount.BillingAddress model;
     * only the path, address or address/home, decides which address changes.
     */
    @PATCH("v5/users/{uid}/profile/address")
    fun sendBillingAddress(@Path("uid") uid: String, @Body billingAddress: PaymentAccount.BillingAddress): Observable<SavedUserResponse>

    @PATCH("v5/users/{uid}/profile/address/home")
    fun sendHomeAddress(@Path("uid") uid: String, @Body address: PaymentAccount.BillingAddress): Observable<SavedUserResponse>

    @PATCH("v5/users/{uid}/payment/select")
    fun sendSelectedPayment(@Path("uid") uid: String, @Body selectedPayment: SelectedPayment): Observable<EmptyResponse>

    @GET("v5/users")
    fun getUser(): Observable<SavedUserResponse>

    /**
     * The scanned QR text becomes the qr query parameter, and Retrofit URL-encodes it, so an & or
     * = inside it does not break the query string.
     */
    @GET("v5/pagaalvolo/app")
    fun getDriverDataFromQr(@Query("qr") qrContent: String): Observable<QrDriverDataResponse>

    /**
     * Same path as getDriverDataFromQr but POST with a body, so the verb alone selects the
     * operation.
     */
    @POST("v5/pagaalvolo/app")
    fun getPaymentDataForPagaAlVolo(@Body paymentAlVoloRequest: PagaAlVoloPaymentDataRequest): Observable<PagaAlVoloPaymentDataResponse>

    /**
     * Rating and free-text feedback use sibling paths for the same uid; the text variant reuses
     * TextualFeedbackRequest from the dynamic-url feedback calls.
     */
    @POST("v5/pagaalvolo/app/{uid}/feedback")
    fun pagaAlVoloFeedback(@Path("uid") uid: String, @Body feedbackRequest: PagaAlVoloFeedbackRequest): Observable<EmptyResponse>

    @POST("v5/pagaalvolo/app/{uid}/feedback/text")
    fun pagaAlVoloFeedbackText(@Path("uid") uid: String, @Body feedbackRequest: TextualFeedbackRequest): Observable<EmptyResponse>

    @POST("v5/anomalies/request/comment/anomaly/user")
    fun commentDriverAnomaly(@Body driverAnomalyCommentRequest: DriverAnomalyCommentRequest): Observable<EmptyResponse>

    @PUT("v5/pagaalvolo/app/update/payment/{uid}")
    fun pagaAlVoloUpdateEmail(@Path("uid") uid: String, @Body addEmailRequest: PagaAlVoloAddEmailRequest): Observable<UserResponse>

    /**
     * Each coordinate becomes a path segment through its string form, so 45.07 and 7.68 give
     * v5/pointofinterests/45.07/7.68.
     */
    @GET("v5/pointofinterests/{lat}/{lng}")
    fun getPoiAt(@Path("lat") latitude: Double, @Path("lng") longitude: Double): Observable<RemotePoiResponse>

    @POST("v5/requests/{rid}/share")
    fun shareRequestTrip(@Path("rid") rid: String): Observable<ShareTripResponse>

    /**
     * pickupId fills the {id} segment of the only v6 path in this interface.
     */
    @GET("v6/pickups/{id}")
    fun getPickupData(@Path("id") pickupId: String): Observable<RemotePickupData>

    /**
     * PUTs the payment body for the request in the path and answers with the same
     * RequestWithPaymentIntent as confirm, trigger and settle.
     */
    @PUT("v5/pagaalvolo/app/{rid}")
    fun pagaAlVolo(@Path("rid") rid: String, @Body paymentAlVoloRequest: PagaAlVoloRequest): Observable<RequestWithPaymentIntent>

    /**
     * The debtId argument fills the {uid} segment, since binding follows the annotation name.
     */
    @PUT("v5/payments/debts/{uid}/extinguish")
    fun extinguishDebt(@Path("uid") debtId: String, @Body extinguishPaymentRequest: ExtinguishRequest): Observable<ExtinguishDebtResponse>

    /**
     * uid fills {pid} and requestId fills {cid}, and isAnAnomaly is sent as anomaly=true or
     * anomaly=false.
     */
    @GET("v5/users/{pid}/requests/{cid}/drivernumber")
    fun getMaskedNumberForCall(
        @Path("pid") uid: String,
        @Path("cid") requestId: String,
        @Query("anomaly") isAnAnomaly: Boolean
    ): Observable<MaskNumberResponse>

    /**
     * rid and fid fill {rid} and {fgid}; this PATCH sends no body, and the reply stays an untyped
     * JsonElement.
     */
    @PATCH("v5/requests/{rid}/fleetgroup/{fgid}")
    fun fallbackFleetGroup(@Path("rid") rid: String, @Path("fgid") fid: String): Observable<JsonElement>

    /**
     * Sends neither a body nor an id, and keeps the reply as an untyped JsonElement.
     */
    @POST("v5/users/disactive")
    fun deactivateUser(): Observable<JsonElement>

    /**
     * The code is sent URL-encoded as a query parameter, not in the path.
     */
    @GET("v5/payments/vdc/validate")
    fun validateVDCCode(@Query("code") code: String): Observable<VDCValidationResponse>

    /**
     * The VAT number is a path segment here and in updateBusinessProfile, so validating with GET
     * and updating with PATCH address the same profile under one uid.
     */
    @GET("v5/users/{uid}/business/{vatnumber}/validate")
    fun getEnterprise(@Path("uid") uid: String, @Path("vatnumber") vatNumber: String): Observable<ProfileEnterpriseValidateResponse>

    @PATCH("v5/users/{uid}/business/{vatnumber}")
    fun updateBusinessProfile(@Path("uid") uid: String, @Path("vatnumber") vatNumber: String, @Body profileBody: ProfileEnterpriseRequest): Observable<ProfileEnterpriseResponse>

    /**
     * Create and delete share the v3 payment-profile path with no id in it; only the body types
     * tell them apart.
     */
    @POST("v3/users/payment-profile")
    fun saveBusinessProfile(@Body request: ProfileEnterpriseRequest): Observable<ProfileEnterpriseResponse>

    /**
     * Uses the DELETE-with-body form again, with ProfileEnterpriseRequestForDelete as the body
     * instead of ProfileEnterpriseRequest.
     */
    @HTTP(method = "DELETE", path = "v3/users/payment-profile", hasBody = true)
    fun deleteBusinessProfile(@Body request: ProfileEnterpriseRequestForDelete): Observable<ProfileEnterpriseResponse>



}

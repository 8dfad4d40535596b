/*
 * Declares, through Retrofit annotations, the HTTP endpoints the app calls. They cover users and
 * consents, payment modes, shop orders and multi-step booking orders, vehicle and ride operations,
 * ATM Milano passes and tickets, map lookups, client logging, purchase history and OCPI charging
 * reservations. Retrofit generates the implementation, and each method maps its arguments onto
 * path segments, query parameters, headers and a converted body. Calls come back in several
 * shapes: suspend functions that return the parsed body or throw, Call objects the caller must
 * execute or enqueue, Response wrappers, and RxJava Single or Observable streams that send nothing
 * until subscribed. Many operations exist both as an unversioned root path and an api/v3 path,
 * often as same-named overloads. The interface keeps no state of its own. The token travels as a
 * jwt query parameter, inside a request body, or does not appear in the signature.
 */
package com.quaderio.android.core.network

import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.v3.AndroidBookingPassResponse
import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.AtmMilanoCheckRenewalResponse
import com.quaderio.android.model.v3.AtmMilanoCurrentItemsResponse
import com.quaderio.android.model.v3.AtmMilanoCurrentOrdersResponse
import com.quaderio.android.model.v3.AtmMilanoPaymentPlanResponse
import com.quaderio.android.model.v3.AtmMilanoPaymentPlansResponse
import com.quaderio.android.model.v3.AtmMilanoRegistrationInfo
import com.quaderio.android.model.v3.AtmMilanoRenewalRequest
import com.quaderio.android.model.v3.AtmMilanoTicketCatalogResponse
import com.quaderio.android.model.v3.AtmMilanoTicketItemsCurrentResponse
import com.quaderio.android.model.v3.AtmMilanoTicketValidateResponse
import com.quaderio.android.model.v3.AuthenticatedRequest
import com.quaderio.android.model.v3.AvailabilityWithEstimatesResponse
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.ClientLoggingRequest
import com.quaderio.android.model.v3.ClosestVehiclesRequest
import com.quaderio.android.model.v3.ClosestVehiclesResponse
import com.quaderio.android.model.v3.Consents
import com.quaderio.android.model.v3.CreateBookingPostSaleOrderResponse
import com.quaderio.android.model.v3.CredentialsRequest
import com.quaderio.android.model.v3.CredentialsResponse
import com.quaderio.android.model.v3.DLCheckRequest
import com.quaderio.android.model.v3.DeviceResponse
import com.quaderio.android.model.v3.DocumentTypesResponse
import com.quaderio.android.model.v3.Documents
import com.quaderio.android.model.v3.DrivingLicenseCheckResult
import com.quaderio.android.model.v3.EstimatesRequest
import com.quaderio.android.model.v3.ExtendedEstimatesResponse
import com.quaderio.android.model.v3.ExtendedRoutesResponse
import com.quaderio.android.model.v3.GetUserContactsResponse
import com.quaderio.android.model.v3.GetVehicleRequest
import com.quaderio.android.model.v3.HistoryResponse
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.InvoicingDetailsDto
import com.quaderio.android.model.v3.ItemResponse
import com.quaderio.android.model.v3.ItemsResponse
import com.quaderio.android.model.v3.JumioTokenResponse
import com.quaderio.android.model.v3.MaasRegistrationRequest
import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse
import com.quaderio.android.model.v3.MetaSearchLocationsRequest
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.MobySaleRequest
import com.quaderio.android.model.v3.NationalitiesResponse
import com.quaderio.android.model.v3.OcpiCreateReservationRequest
import com.quaderio.android.model.v3.OcpiCurrentResponse
import com.quaderio.android.model.v3.OcpiGetLocationResponse
import com.quaderio.android.model.v3.OcpiPayReservationRequest
import com.quaderio.android.model.v3.OcpiReservationDto
import com.quaderio.android.model.v3.OcpiSearchLocationsRequest
import com.quaderio.android.model.v3.OcpiSearchLocationsResponse
import com.quaderio.android.model.v3.OcpiTpayScaRequest
import com.quaderio.android.model.v3.OcpiUserProfileDto
import com.quaderio.android.model.v3.OcpiUserProfileRequest
import com.quaderio.android.model.v3.OnfidoTokenResponse
import com.quaderio.android.model.v3.OpenLockUnlockEndRequest
import com.quaderio.android.model.v3.PaymentInInstalments
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PaymentModeResponse
import com.quaderio.android.model.v3.PhoneNumberResponse
import com.quaderio.android.model.v3.PostSaleOperationsRequest
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.QRCodeFindRequest
import com.quaderio.android.model.v3.QRCodeFindResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.ReservationHistory
import com.quaderio.android.model.v3.ReservationRequest
import com.quaderio.android.model.v3.ReservationResponse
import com.quaderio.android.model.v3.ReservationRidesResponse
import com.quaderio.android.model.v3.RideResponse
import com.quaderio.android.model.v3.RidesResponse
import com.quaderio.android.model.v3.ScheduledTripsResponse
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
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.ShopItemType
import com.quaderio.android.model.v3.ShopItemTypesResponse
import com.quaderio.android.model.v3.ShopItemsResponse
import com.quaderio.android.model.v3.ShopOrderRequest
import com.quaderio.android.model.v3.ShopOrderResponse
import com.quaderio.android.model.v3.Stop
import com.quaderio.android.model.v3.StopRequest
import com.quaderio.android.model.v3.StopResponse
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.UserConfigResponse
import com.quaderio.android.model.v3.UserContact
import com.quaderio.android.model.v3.UserContactData
import com.quaderio.android.model.v3.ValidateTicketRequest
import com.quaderio.android.model.v3.VoucherResponse
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date
import java.util.UUID

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UrbiApi {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // User endpoints
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/user")
    fun postUserV3(@Body payload: Any): Single<JSONObject>

    /**
     * This hits the same endpoint as postUserV3, but "no-store" asks caches not to keep the reply,
     * whereas "no-cache" only forces revalidation. As a suspend function it returns the converted
     * DeviceResponse directly, and any non-2xx status surfaces as an HttpException thrown at the
     * call site.
     */
    @Headers("Cache-Control: no-store")
    @POST("api/v3/user")
    suspend fun postUserV3Device(@Body payload: Any): DeviceResponse

    /**
     * The returned Call sends nothing until execute() or enqueue() is called, and it can run only
     * once; clone() gives a fresh one for a retry. On a non-2xx status execute() does not throw;
     * it returns a Response whose body() is null.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/user")
    fun postUserV3Call(@Body payload: Any): Call<DeviceResponse?>

    /**
     * The body is a raw OkHttp RequestBody, so the caller supplies bytes and content type itself
     * and no converter runs. The leading slash puts this under the host root rather than under the
     * base path.
     */
    @POST("/user")
    fun user(@Body jwt: RequestBody): Call<JSONObject>

    /**
     * This sends the same DLCheckRequest type that checkDrivingLicenseV3 takes, to a separate
     * endpoint.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/jumio/pending")
    suspend fun postJumioPending(@Body request: DLCheckRequest): JSONObject

    /**
     * Every call carries the fixed X-API-Version header value in addition to any headers added
     * elsewhere. A null jwt removes the jwt parameter from the query string instead of sending an
     * empty value.
     */
    @DELETE("/user/{userid}")
    @Headers("X-API-Version: 20230724")
    fun userDelete(@Path("userid") userid: String?,
                   @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The response is converted into the same Consents type that is sent.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/user/updateConsents")
    suspend fun updateConsents(@Body consents: Consents): Consents

    /**
     * The request and response types are dedicated credential models, converted by whatever
     * converter the Retrofit instance uses.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/atac/credentials")
    suspend fun atacCredentials(@Body request: CredentialsRequest): CredentialsResponse

    /**
     * The maasProvider value becomes one URL-encoded path segment, so the caller picks the
     * provider by string.
     */
    @POST("/api/v3/maas/{maasProvider}/register")
    @Headers("Cache-Control: no-cache")
    suspend fun registerUserForMaasProvider(@Path("maasProvider") maasProvider: String,
                                            @Body request: MaasRegistrationRequest): JSONObject

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // DLCheck
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    /**
     * Automatic Driving Licence Check
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/checkDrivingLicense")
    suspend fun checkDrivingLicenseV3(
            @Body request: DLCheckRequest
    ): DrivingLicenseCheckResult

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Payment modes
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @PUT("/api/v3/payment")
    @Headers("Cache-Control: no-cache")
    fun putPaymentV3(@Body paymentMode: Any, @Query("jwt") jwt: String?): Call<PaymentModeResponse>

    /**
     * The payment mode id goes in the path and the token in the query, and the reply is left as an
     * untyped JSONObject.
     */
    @DELETE("/api/v3/payment/{id}")
    @Headers("Cache-Control: no-cache")
    fun deletePaymentV3(@Path("id") id: String, @Query("jwt") jwt: String?): Call<JSONObject>

    @POST("/api/v3/paymentModes/stripe/{token}/setup")
    @Headers("Cache-Control: no-cache")
    fun postSetupIntentOldCard(@Path("token") token: String): Call<PaymentMode>

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Documents
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @GET("/api/v3/shop/orders/documentsByProviderTxId/{paymentProvider}/{providerTxId}")
    fun postDocumentsByProviderTxId(@Path("paymentProvider") paymentProvider: String,
                                    @Path("providerTxId") providerTxId: String,
                                    @Query("jwt") jwt: String?): Single<Documents>

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Orders and shop
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @POST("/api/v3/shop/booking/providers/{provider}/createSaleOrder")
    fun createSaleOrder(@Path("provider") provider: String,
                        @Query("jwt") jwt: String?): Single<ShopOrderResponse>

    /**
     * The Observable is cold: each subscription issues a new POST, so a retry operator or a second
     * subscriber resends the process request. The path here is /shop/orders/{orderId}/process,
     * which differs from postShopProcessor's /shop/{orderId}/process.
     */
    @POST("/api/v3/shop/orders/{orderId}/process")
    @Headers("Cache-Control: no-cache")
    fun processOrder(@Path("orderId") orderId: String?,
                     @Body shopPaymentModeRequest: Any?,
                     @Query("jwt") jwt: String?): Observable<ShopOrderResponse>

    /**
     * The Call counterpart of a shop process request, on the shorter
     * /api/v3/shop/{orderId}/process path; the body is any object the converter can serialize.
     */
    @POST("/api/v3/shop/{orderId}/process")
    @Headers("Cache-Control: no-cache")
    fun postShopProcessor(@Path("orderId") orderId: String,
                          @Body paymentMode: Any?,
                          @Query("jwt") jwt: String?): Call<ShopOrderResponse>

    /**
     * No body is declared, so this is an empty POST identified only by the order id and token.
     */
    @POST("/api/v3/shop/{orderId}/cancel")
    @Headers("Cache-Control: no-cache")
    fun postCancelOrder(@Path("orderId") orderId: String,
                        @Query("jwt") jwt: String?): Call<ShopOrderResponse>

    @POST("/api/v3/shop/booking/orders/{orderUuid}/place")
    @Headers("Cache-Control: no-cache")
    fun placeBookingOrder(@Path("orderUuid") orderId: String,
                          @Body body: Any?): Observable<ShopOrderResponse>

    /**
     * This returns SelectTripResponse, the same type as selectTrip, selectAddons, selectSeats and
     * setPassengers. Each booking-order step therefore hands back the order in one shape. Unlike
     * those siblings, it sends no Cache-Control header.
     */
    @POST("/api/v3/shop/booking/orders/{orderUuid}/applyDiscountCodes")
    suspend fun applyDiscountCodes(
            @Path("orderUuid") orderId: String?,
            @Body request: ApplyDiscountCodesRequest?
    ): SelectTripResponse

    /**
     * This places an order built from a ShopOrderRequest body. Like processOrder, each
     * subscription to the Observable performs a new POST.
     */
    @POST("/api/v3/shop/orders/place")
    @Headers("Cache-Control: no-cache")
    fun placeOrderV3(@Body shopOrderRequest: ShopOrderRequest,
                     @Query("jwt") jwt: String?): Observable<ShopOrderResponse>

    /**
     * It shares its endpoint and method with checkShopOrderStatusV3. This variant returns a
     * one-shot Call and the other a Single, so the choice depends only on the caller's threading
     * style.
     */
    @POST("/api/v3/shop/order/{orderId}/status")
    @Headers("Cache-Control: no-cache")
    fun postShopOrderStatus(@Path("orderId") orderId: String, @Query("jwt") jwt: String?): Call<ShopOrderResponse>

    /**
     * The Single emits the converted order once or signals an error, and re-subscribing sends the
     * POST again.
     */
    @POST("/api/v3/shop/order/{orderId}/status")
    @Headers("Cache-Control: no-cache")
    fun checkShopOrderStatusV3(@Path("orderId") orderId: String, @Query("jwt") jwt: String?): Single<ShopOrderResponse>

    /**
     * The order detail is fetched with a POST that has an empty body and no jwt parameter.
     */
    @POST("/api/v3/shop/orders/{orderId}")
    @Headers("Cache-Control: no-cache")
    suspend fun postShopOrderDetail(@Path("orderId") orderId: String?): ShopOrderResponse

    @GET("/api/v3/shop/orders/byProviderTxId/{paymentProvider}/{providerTxId}")
    fun getOrderByProviderTxId(
            @Path("paymentProvider") paymentProvider: PaymentModeProvider,
            @Path("providerTxId") providerTxId: String,
            @Query("jwt") jwt: String?
    ): Observable<ShopOrderResponse>

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Fetch bookings
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @GET("/reservation/{providerName}")
    fun fetchStatusReservationsBooking(@Path("providerName") providerName: String,
                                       @Query("jwt") jwt: String?): Call<JSONObject>

    @Headers("Cache-Control: no-cache")
    @POST("api/v3/reservation/{providerName}")
    suspend fun fetchStatusReservationsV3(@Path("providerName") providerName: String?,
                                          @Body body: Any?,
                                          @Query("jwt") jwt: String?): ReservationRidesResponse

    /**
     * This is a legacy root path that takes the token in the query and leaves the reply as a
     * JSONObject for manual parsing.
     */
    @GET("/reservation/{providerName}/history/{id}")
    fun fetchReservationHistoryId(@Path("providerName") providerName: String,
                                  @Path("id") id: String,
                                  @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This deletes a legacy reservation by provider and booking id, with the token passed in the
     * query string.
     */
    @DELETE("/reservation/{providerName}/{idBooking}")
    fun deleteReservation(@Path("providerName") providerName: String,
                          @Path("idBooking") idBooking: String,
                          @Query("jwt") jwt: String?): Call<JSONObject>

    @HTTP(method = "DELETE", path = "api/v3/reservation/{provider}/{id}", hasBody = true)
    @Headers("Cache-Control: no-cache")
    suspend fun cancelReservation(
            @Path("provider") provider: String,
            @Path("id") id: String,
            @Body body: Any?
    ): ReservationResponse

    /**
     * The v3 reserve call uses the typed ReservationRequest and returns a ReservationResponse. A
     * failure status throws, because this is a suspend function.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/reservation/{provider}/reserve")
    suspend fun postReservation(
            @Path("provider") provider: String,
            @Body body: ReservationRequest
    ): ReservationResponse

    /**
     * This fetches the extra reservation fields, with the token in the query.
     */
    @GET("/reservation/extraFields")
    fun fetchReservationExtraFields(@Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The RequestBody named jwt is posted unchanged, so the caller must build its content.
     */
    @POST("/reservation/extraFields/{providerName}/{id}")
    fun postReservationExtraFields(@Path("providerName") providerName: String,
                                   @Path("id") id: String,
                                   @Body jwt: RequestBody): Call<JSONObject>

    /**
     * The history is read with a POST because the AuthenticatedRequest body carries the
     * authentication rather than the query string.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/reservation/{provider}/history/{reservationId}")
    suspend fun getRideHistory(
            @Path("provider") provider: String,
            @Path("reservationId") reservationId: String,
            @Body request: AuthenticatedRequest
    ): ReservationHistory

    /**
     * A non-null Boolean query is always present, as hitProvider=true or hitProvider=false.
     */
    @POST("/reservation/{providerName}/history")
    fun fetchReservationHistory(@Path("providerName") providerName: String,
                                @Query("hitProvider") hitProvider: Boolean,
                                @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This is an overload of endReservation, distinguished by its RequestBody parameter and Call
     * return. The v3 version takes an OpenLockUnlockEndRequest and suspends.
     */
    @POST("/reservation/{providerName}/{idBooking}/end")
    fun endReservation(@Path("providerName") providerName: String,
                       @Path("idBooking") idBooking: String,
                       @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This shares the OpenLockUnlockEndRequest body and ReservationResponse result with
     * openVehicle, unlockVehicle, lockVehicle and openSeat.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/reservation/{provider}/{id}/end")
    suspend fun endReservation(
            @Path("provider") provider: String,
            @Path("id") id: String,
            @Body body: OpenLockUnlockEndRequest
    ): ReservationResponse

    /**
     * This posts the voucher request to the credit endpoint and returns the raw JSONObject.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop/voucher/credit")
    suspend fun postVoucherActive(
            @Body request: Any
    ): JSONObject

    /**
     * This checks a voucher code for a provider. No Cache-Control header is set, and the nullable
     * body type lets a missing body arrive as null.
     */
    @POST("api/v3/shop/vouchers/{provider}/{code}/check")
    fun checkVouchers(
            @Path("provider") provider: String,
            @Path("code") code: String,
            @Body body: Any?
    ): Call<VoucherResponse?>

    /**
     * No body is declared, so redeeming is an empty POST keyed only by the provider and code
     * segments.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop/vouchers/{provider}/{code}/redeem")
    suspend fun voucherRedeemCode(
            @Path("provider") provider: String?,
            @Path("code") code: String?
    ): JSONObject

    @GET("/api/v3/shop/booking/savedTripPassengers")
    @Headers("Cache-Control: no-cache")
    suspend fun getBookingPassengers(@Query("provider") providers: List<String>?): List<TripPassenger>

    /**
     * With no declared return type the suspend function returns Unit, so the response body is
     * discarded, and only a failure status, thrown as an exception, is visible.
     */
    @PUT("/api/v3/shop/booking/savedTripPassengers/{id}")
    @Headers("Cache-Control: no-cache")
    suspend fun putBookingPassengers(
            @Path("id") id: String?,
            @Body body: Any?
    )

    /**
     * This returns Gson's JsonObject, not the org.json JSONObject used by most other untyped
     * endpoints, so the two cannot be swapped in calling code.
     */
    @POST("/api/v3/shop/booking/savedTripPassengers")
    @Headers("Cache-Control: no-cache")
    suspend fun postBookingPassengers(@Body body: Any?): JsonObject

    /**
     * Deletion returns Unit. Success means only that no exception was thrown.
     */
    @DELETE("/api/v3/shop/booking/savedTripPassengers/{id}")
    @Headers("Cache-Control: no-cache")
    suspend fun deleteBookingPassengers(@Path("id") id: String?)

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Fetch purchased rides
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @GET("/ride/{providerName}")
    @Headers("Cache-Control: no-cache")
    fun currentRides(@Path("providerName") providerName: String,
                     @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This lists legacy ride history, with hitProvider always sent as an explicit true or false.
     */
    @GET("/ride/{providerName}/history")
    fun getHistoryRides(@Path("providerName") providerName: String,
                        @Query("hitProvider") hitProvider: Boolean,
                        @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The vehicle detail is requested with a POST that carries both an arbitrary body and a jwt
     * query parameter.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/vehicle/{provider}/{vehicleId}")
    suspend fun postDetailItem(
            @Path("provider") provider: String,
            @Path("vehicleId") vehicleId: String,
            @Body body: Any,
            @Query("jwt") jwt: String?
    ): ItemResponse

    /**
     * providers fills a single path segment, so any several providers must already be joined into
     * one string by the caller.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/vehicle/{providers}/qrcode/find")
    suspend fun qrCodeFind(
            @Path("providers") providers: String,
            @Body body: QRCodeFindRequest
    ): QRCodeFindResponse

    /**
     * This is an empty POST. Because onlyCache defaults to false and is non-null, it always
     * appears in the URL. For example, postFetchItems("c", "p") gives POST
     * api/v3/items/c/p?onlyCache=false.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/items/{city}/{providers}")
    suspend fun postFetchItems(
            @Path("city")
            city: String,
            @Path("providers")
            providers: String,
            @Query("onlyCache")
            onlyCache: Boolean = false
    ): ItemsResponse

    /**
     * The URL is the same as postFetchItems, but a GetVehicleRequest is added as the body. Unlike
     * postFetchItems, this sends no Cache-Control header.
     */
    @POST("api/v3/items/{city}/{providers}")
    suspend fun postFetchItemsArea(
            @Path("city")
            city: String,
            @Path("providers")
            providers: String,
            @Body
            payload: GetVehicleRequest?,
            @Query("onlyCache")
            onlyCache: Boolean = false
    ): ItemsResponse

    /**
     * This is an overload of openVehicle, separated from the legacy version by its
     * OpenLockUnlockEndRequest body type and suspend result.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/vehicle/{provider}/{id}/open")
    suspend fun openVehicle(
            @Path("provider") provider: String,
            @Path("id") id: String,
            @Body body: OpenLockUnlockEndRequest
    ): ReservationResponse

    /**
     * Unlock uses the same request and response types as open and lock, so the caller picks the
     * operation by method.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/vehicle/{provider}/{id}/unlock")
    suspend fun unlockVehicle(
            @Path("provider") provider: String,
            @Path("id") id: String,
            @Body body: OpenLockUnlockEndRequest
    ): ReservationResponse

    /**
     * Lock mirrors unlockVehicle apart from the final path segment.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/vehicle/{provider}/{id}/lock")
    suspend fun lockVehicle(
            @Path("provider") provider: String,
            @Path("id") id: String,
            @Body body: OpenLockUnlockEndRequest
    ): ReservationResponse

    /**
     * The placeholder names differ from the sibling methods, but the result is the same provider,
     * vehicle and action path shape.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/vehicle/{providerName}/{idVehicle}/openSeat")
    suspend fun openSeat(
            @Path("providerName") providerName: String,
            @Path("idVehicle") idVehicle: String,
            @Body body: OpenLockUnlockEndRequest
    ): ReservationResponse

    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Fetch car rides
    // - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @GET("/ride/{providerName}/{id}")
    @Headers("Cache-Control: no-cache")
    fun currentRide(@Path("providerName") providerName: String,
                    @Path("id") id: String,
                    @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The v3 ride status is read with a POST that has no body and no Cache-Control variance from
     * the legacy GET.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ride/{providerName}/{id}")
    fun currentRideV3(@Path("providerName") providerName: String,
                      @Path("id") id: String, @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This books a ride with an empty POST body, using only the provider and token.
     */
    @POST("/ride/{providerName}")
    @Headers("Cache-Control: no-cache")
    fun bookRide(@Path("providerName") providerName: String, @Query("jwt") jwt: String?): Call<JSONObject>

    @HTTP(method = "DELETE", path = "api/v3/ride/{providerName}", hasBody = true)
    @Headers("Cache-Control: no-cache")
    fun deleteRideV3(@Path("providerName") providerName: String,
                     @Body body: Any?,
                     @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This is the legacy detail lookup by GET, with the token in the query string.
     */
    @GET("/vehicle/{providerName}/{idVehicle}")
    fun fetchDetailVehicle(@Path("providerName") providerName: String,
                           @Path("idVehicle") idVehicle: String,
                           @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The city and provider fill two path segments of the legacy vehicle list URL.
     */
    @GET("/location/{cityName}/vehicle/{providerName}")
    fun fetchListVehicle(@Path("cityName") cityName: String,
                         @Path("providerName") providerName: String,
                         @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The legacy lock, unlock, open and openSeat calls send the token inside a caller-built
     * RequestBody rather than the query string.
     */
    @POST("/vehicle/{providerName}/{idVehicle}/lock")
    fun lock(@Path("providerName") providerName: String,
             @Path("idVehicle") idVehicle: String,
             @Body jwt: RequestBody): Call<JSONObject>

    @POST("/vehicle/{providerName}/{idVehicle}/unlock")
    fun unlock(@Path("providerName") providerName: String,
               @Path("idVehicle") idVehicle: String,
               @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This is an overload of the suspend openVehicle, separated by its RequestBody parameter and
     * Call return type.
     */
    @POST("/vehicle/{providerName}/{idVehicle}/open")
    fun openVehicle(@Path("providerName") providerName: String,
                    @Path("idVehicle") idVehicle: String,
                    @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This is an overload of the suspend openSeat, separated the same way.
     */
    @POST("/vehicle/{providerName}/{idVehicle}/openSeat")
    fun openSeat(@Path("providerName") providerName: String,
                 @Path("idVehicle") idVehicle: String,
                 @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This reserves a vehicle on the legacy reservation path. The RequestBody is posted unchanged.
     */
    @POST("/reservation/{providerName}/vehicle/{idVehicle}")
    fun bookVehicle(@Path("providerName") providerName: String,
                    @Path("idVehicle") idVehicle: String,
                    @Body jwt: RequestBody): Call<JSONObject>


    @DELETE("/ride/{providerName}")
    @Headers("Cache-Control: no-cache")
    fun deleteRide(@Path("providerName") providerName: String,
                   @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This reserves a ride through v3. rideRequest may be any object the configured converter can
     * serialize.
     */
    @POST("api/v3/ride/{providerName}/reserve")
    @Headers("Cache-Control: no-cache")
    fun postRide(@Path("providerName") providerName: String,
                 @Body rideRequest: Any,
                 @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This posts a voucher for a ride through v3, with both an arbitrary body and a jwt query
     * parameter.
     */
    @POST("api/v3/ride/{providerName}/voucher")
    @Headers("Cache-Control: no-cache")
    fun postRideVoucherV3(@Path("providerName") providerName: String,
                          @Body body: Any,
                          @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This is the legacy voucher call, an empty POST identified by the provider and token.
     */
    @POST("/ride/{providerName}/voucher")
    @Headers("Cache-Control: no-cache")
    fun postRideVoucher(@Path("providerName") providerName: String,
                        @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This uses the same URL as fetchRideBookingV3 but sends an empty body and no jwt, and returns
     * a Call instead of suspending.
     */
    @POST("api/v3/ride/{providerName}")
    fun fetchRideBooking(@Path("providerName") providerName: String): Call<RidesResponse?>

    /**
     * This sends the body and the token and converts the reply into ReservationRidesResponse.
     */
    @POST("api/v3/ride/{providerName}")
    suspend fun fetchRideBookingV3(@Path("providerName") providerName: String,
                                   @Body body: Any,
                                   @Query("jwt") jwt: String?): ReservationRidesResponse

    /**
     * The ride price is requested for one ride id under a provider, with both an arbitrary body
     * and a jwt query parameter.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ride/{providerName}/{rideId}/price")
    fun postRidePriceV3(@Path("providerName") providerName: String,
                        @Path("rideId") rideId: String,
                        @Body body: Any,
                        @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This is the legacy price call, where the token travels in the posted RequestBody.
     */
    @POST("/ride/{providerName}/{rideId}/price")
    fun ridePrice(@Path("providerName") providerName: String,
                  @Path("rideId") rideId: String,
                  @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This reads the ride extra fields with the token in the query string.
     */
    @GET("/ride/extraFields")
    @Headers("Cache-Control: no-cache")
    fun rideExtraFields(@Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The shop extra fields for one id are posted as a caller-built RequestBody.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/shop/extraFields/{id}")
    fun postShopExtraFields(@Path("id") id: String,
                            @Body jwt: RequestBody): Call<JSONObject>

    /**
     * This reads the shop extra fields with the token in the query string.
     */
    @GET("/shop/extraFields")
    @Headers("Cache-Control: no-cache")
    fun getShopExtraFields(@Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * Despite the V3 suffix, the path is the root-relative /ride/.../voucher/use, the same one
     * rideUseVoucher posts a RequestBody to. This version sends a converted body plus a jwt query
     * parameter.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/ride/{providerName}/voucher/use")
    fun rideUseVoucherV3(@Path("providerName") providerName: String,
                         @Body body: Any,
                         @Query("jwt") jwt: String?): Call<RideResponse?>

    /**
     * This is an overload of postShop: an empty POST per city id that suspends. The other overload
     * posts a ShopOrderRequest and returns a Call.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/shop/{cityId}")
    suspend fun postShop(@Path("cityId") cityId: String?): ShopItemTypesResponse

    /**
     * This posts the order to the shop root and returns a Call of ShopOrderResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop")
    fun postShop(@Body order: ShopOrderRequest, @Query("jwt") jwt: String?): Call<ShopOrderResponse>

    /**
     * This is an overload of getShopItemById, separated from the Rx version by its String
     * parameter and suspend form. It reads item types, not shop items.
     */
    @GET("/api/v3/shop/itemTypes/{itemsId}")
    @Headers("Cache-Control: no-cache")
    suspend fun getShopItemById(@Path("itemsId") itemsId: String?): ShopItemType

    /**
     * All ids travel in one path segment, so the caller must join them into a single string before
     * calling.
     */
    @GET("/api/v3/shop/itemTypes/multiple/{itemsId}")
    @Headers("Cache-Control: no-cache")
    suspend fun getShopItemsMultipleById(@Path("itemsId") itemsId: String?): List<ShopItemType>

    /**
     * This reads a stop's timetable by city and stop id.
     */
    @GET("/api/v3/location/{city}/stop/{stopId}/timetable")
    @Headers("Cache-Control: no-cache")
    suspend fun getStopDetail(@Path("city") city: String?, @Path("stopId") stopId: String?): Stop

    /**
     * This is the legacy counterpart of rideUseVoucherV3 on the same path, with the token in a
     * RequestBody.
     */
    @POST("/ride/{providerName}/voucher/use")
    fun rideUseVoucher(@Path("providerName") providerName: String,
                       @Body jwt: RequestBody): Call<JSONObject>

    /**
     * The stops for a city are requested with a typed StopRequest body.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/location/{city}/stop")
    suspend fun postStops(@Path("city") city: String, @Body request: StopRequest): StopResponse

    /**
     * The city and providers are path segments, and the query criteria go in the
     * ClosestVehiclesRequest body.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/vehicle/{city}/closest/{providers}")
    suspend fun getClosestVehiclesByCityAndProvider(
            @Path("city") city: String, @Path("providers") providers: String,
            @Body request: ClosestVehiclesRequest
    ): ClosestVehiclesResponse

    /**
     * This is the suspend device registration. "no-store" keeps the reply out of any HTTP cache.
     */
    @Headers("Cache-Control: no-store")
    @POST("/api/v3/device")
    suspend fun postDeviceV3(@Body jwt: Any): DeviceResponse

    /**
     * This uses the same device endpoint with an InfoRequest body, returning an untyped Call
     * result.
     */
    @Headers("Cache-Control: no-store")
    @POST("/api/v3/device")
    fun deviceV3(@Body jwt: InfoRequest): Call<JSONObject>

    /**
     * This deletes invoicing details by id and returns the raw JSONObject.
     */
    @DELETE("/api/v3/invoice/invoicingDetails/{id}")
    @Headers("Cache-Control: no-cache")
    suspend fun deleteInvoiceCall(@Path("id") id: String?): JSONObject

    /**
     * The UI-side InvoiceDataUi model is sent directly as the body, and the stored details come
     * back as InvoicingDetailsDto.
     */
    @PUT("/api/v3/invoice/invoicingDetails")
    @Headers("Cache-Control: no-cache")
    suspend fun putInvoiceCall(@Body request: InvoiceDataUi): InvoicingDetailsDto

    /**
     * Each nullable query value is left out of the URL when null. For example, with locationName
     * "x", a null jwt and a null departureLocationId, the URL ends ?locationName=x.
     */
    @GET("/api/v3/shop/booking/providers/{provider}/locations")
    fun searchLocation(@Path("provider") provider: String?,
                       @Query("locationName") locationName: String?,
                       @Query("jwt") jwt: String?,
                       @Query("departureLocationId") departureLocationId: String?): Observable<List<BookingLocation>>

    /**
     * The trip date is passed as a preformatted string in the path, so the caller controls its
     * format. The return flag is always sent explicitly.
     */
    @POST("/api/v3/moby/booking/availabilityWithEstimates/{route}/{date}")
    fun getAvailabilityWithEstimates(@Path("route") routeCode: String,
                                     @Path("date") tripDate: String,
                                     @Query("return") returnTrip: Boolean,
                                     @Query("log") log: String,
                                     @Query("jwt") jwt: String?,
                                     @Body availabilityWithestimatesRequest: EstimatesRequest): Observable<AvailabilityWithEstimatesResponse>

    /**
     * The log value is a required query parameter, and the estimate criteria go in the body.
     */
    @POST("/api/v3/moby/booking/estimates")
    fun getEstimates(@Query("log") log: String,
                     @Query("jwt") jwt: String?,
                     @Body estimatesRequest: EstimatesRequest): Observable<ExtendedEstimatesResponse>

    /**
     * This is an overload of searchTrip: the GET version pages with pageIndex, and the POST
     * version below sends a SearchTripRequest body instead.
     */
    @GET("/api/v3/shop/booking/orders/{orderId}/searchTrip")
    fun searchTrip(@Path("orderId") orderId: String?,
                   @Query("jwt") jwt: String?,
                   @Query("returnFlag") isReturn: Boolean?,
                   @Query("pageIndex") pageIndex: Int?): Single<SearchTripResponse>

    /**
     * This has the same URL as the GET searchTrip, but the search criteria come from the body and
     * no page index is sent.
     */
    @POST("/api/v3/shop/booking/orders/{orderId}/searchTrip")
    fun searchTrip(@Path("orderId") orderId: String?,
                   @Query("jwt") jwt: String?,
                   @Query("returnFlag") returnFlag: Boolean?,
                   @Body request: SearchTripRequest?): Single<SearchTripResponse>

    /**
     * This fetches real-time data for a searched trip, page by page, as a cold Observable that
     * repeats the GET on each subscription.
     */
    @GET("/api/v3/shop/booking/orders/{orderUuId}/searchTrip/realTime")
    fun realtimeForSearchTrip(@Path("orderUuId") orderUuid: String?,
                              @Query("jwt") jwt: String?,
                              @Query("returnFlag") isReturn: Boolean?,
                              @Query("pageIndex") pageIndex: Int?): Observable<RTSearchTripPageResponse>

    /**
     * This is the Rx form of selecting a trip, which includes a jwt query parameter.
     * selectTripSuspend uses the same URL without one.
     */
    @POST("/api/v3/shop/booking/orders/{orderId}/selectTrip")
    fun selectTrip(@Path("orderId") orderId: String?,
                   @Query("jwt") jwt: String?,
                   @Body selectTripRequest: SelectTripRequest?): Single<SelectTripResponse>

    /**
     * The suspend form of selectTrip sends no jwt query parameter and adds a no-cache header.
     */
    @POST("/api/v3/shop/booking/orders/{orderId}/selectTrip")
    @Headers("Cache-Control: no-cache")
    suspend fun selectTripSuspend(
            @Path("orderId") orderUuid: String?,
            @Body selectTripRequest: SelectTripRequest?
    ): SelectTripResponse

    /**
     * This sets the order's add-ons and returns the updated order in the shared SelectTripResponse
     * shape.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop/booking/orders/{orderUuid}/selectAddOns")
    suspend fun selectAddons(
            @Path("orderUuid") orderUuid: String?,
            @Body selectAddOnsRequest: SelectAddOnsRequest?
    ): SelectTripResponse

    /**
     * This sets the order's seats and returns the same shared response type as the other order
     * steps.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop/booking/orders/{orderUuid}/selectSeats")
    suspend fun selectSeats(
            @Path("orderUuid") orderUuid: String?,
            @Body selectSeatsRequest: SelectSeatsRequest?
    ): SelectTripResponse

    /**
     * This sets the order's passengers, again returning the order as SelectTripResponse.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/shop/booking/orders/{orderId}/setPassengers")
    suspend fun setPassengers(
            @Path("orderId") orderId: String?,
            @Body setPassengersRequest: SetPassengersRequest?
    ): SelectTripResponse

    /**
     * currentOnly has a default but sits before jwt, so a caller that skips it must pass jwt by
     * name. Passing null explicitly drops currentOnly from the URL.
     */
    @GET("/api/v3/shop/booking/providers/{provider}/shopItemsForUser")
    fun getshopItemsForUser(@Path("provider") provider: String?,
                            @Query("currentOnly") currentOnly: Boolean? = false,
                            @Query("jwt") jwt: String?): Observable<ShopItemsResponse>

    /**
     * Here currentOnly defaults to true, the opposite of getshopItemsForUser and
     * getShopItemsByProvider. Providers expand into one provider= pair per element.
     */
    @GET("/api/v3/shop/metabooking/shopItemsForUser")
    suspend fun getProvidersShopItemsForUser(
            @Query("provider") providers: List<String>?,
            @Query("currentOnly") currentOnly: Boolean? = true
    ): ShopItemsResponse

    /**
     * currentOnly is non-null, so it is always sent, with false as the default.
     */
    @GET("/shop")
    fun getShopItemsByProvider(@Query("provider") provider: String,
                               @Query("currentOnly") currentOnly: Boolean = false,
                               @Query("jwt") jwt: String?): Observable<List<ShopItem>>

    /**
     * This is an overload of the suspend getShopItemById, separated by its Int id. It returns a
     * single ShopItem as an Observable.
     */
    @GET("/api/v3/shop/items/{shopItemId}")
    fun getShopItemById(@Path("shopItemId") shopItemId: Int, @Query("jwt") jwt: String?): Observable<ShopItem>

    /**
     * This creates a post-sale order for a shop item from the request body, returned as a cold
     * Observable.
     */
    @POST("/api/v3/shop/booking/items/{shopItemId}/postSale")
    fun createPostSaleOrder(@Path("shopItemId") shopItemId: String?,
                            @Query("jwt") jwt: String?,
                            @Body postSaleOperationsRequest: PostSaleOperationsRequest?): Observable<CreateBookingPostSaleOrderResponse>

    /**
     * This lists the post-sale operations allowed for a shop item.
     */
    @GET("/api/v3/shop/booking/items/{shopItemId}/allowedPostSaleOperations")
    fun getAllowedPostSaleOperations(@Path("shopItemId") shopItemId: String?,
                                     @Query("jwt") jwt: String?): Observable<PostSaleOperationsResponse>

    /**
     * This places a Moby sale with the log and token as query values and the sale details as the
     * body.
     */
    @POST("/api/v3/moby/sale")
    fun placeMobyOrder(@Query("log") log: String,
                       @Query("jwt") jwt: String?,
                       @Body saleRequest: MobySaleRequest): Observable<ShopOrderResponse>

    /**
     * The option, trip and service ids and the return flag are all optional queries, so any null
     * value is simply absent from the URL.
     */
    @GET("/api/v3/shop/booking/orders/{orderUuid}/seatMaps")
    fun getSeatMaps(@Path("orderUuid") orderId: String?,
                    @Query("jwt") jwt: String?,
                    @Query("optionId") optionId: String?,
                    @Query("tripId") tripId: String?,
                    @Query("serviceId") serviceId: String?,
                    @Query("returnFlag") returnFlag: Boolean?): Observable<SeatMapsResponse>

    /**
     * Location API
     */
    @GET("/location/{cityName}/ride/{providerName}")
    @Headers("Cache-Control: no-cache")
    fun locationRide(@Path("cityName") cityName: String,
                     @Path("providerName") providerName: String,
                     @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * The providers segment and an arbitrary body request arrival estimates, returned as
     * RidesResponse.
     */
    @POST("api/v3/ride/{providers}/eta")
    @Headers("Cache-Control: no-cache")
    fun getLocationRide(@Path("providers") providers: String, @Body body: Any,
                        @Query("jwt") jwt: String?): Call<RidesResponse>

    /**
     * This is the suspend twin of getAtmCurrentItems on the same endpoint. Each ATM Milano read
     * below exists in both a suspend form and a Single form.
     */
    @GET("/api/v3/atmmilano/items/current")
    suspend fun getAtmCurrentItemsSuspend(@Query("jwt") jwt: String?): AtmMilanoCurrentItemsResponse
    /**
     * The Single form of the current-items call, sent again on each subscription.
     */
    @GET("/api/v3/atmmilano/items/current")
    fun getAtmCurrentItems(@Query("jwt") jwt: String?): Single<AtmMilanoCurrentItemsResponse>

    /**
     * The path placeholder is id_ordine, bound to the orderId parameter by its annotation value.
     */
    @GET("/api/v3/atmmilano/orders/{id_ordine}/transaction")
    suspend fun getAtmInstalmentsSuspend(
            @Path("id_ordine")
            orderId: String,
            @Query("jwt")
            jwt: String?
    ): PaymentInInstalments
    /**
     * The Single form of the instalments lookup, on the same endpoint as getAtmInstalmentsSuspend.
     */
    @GET("/api/v3/atmmilano/orders/{id_ordine}/transaction")
    fun getAtmInstalments(@Path("id_ordine") orderId: String, @Query("jwt") jwt: String?):
            Single<PaymentInInstalments>

    /**
     * This reads the current orders as a suspend call.
     */
    @GET("/api/v3/atmmilano/orders/current")
    suspend fun getCurrentOrdersSuspend(@Query("jwt") jwt: String?): AtmMilanoCurrentOrdersResponse
    /**
     * The Single form of the current-orders call.
     */
    @GET("/api/v3/atmmilano/orders/current")
    fun getCurrentOrders(@Query("jwt") jwt: String?):
            Single<AtmMilanoCurrentOrdersResponse>

    /**
     * The item type is fixed in the path, unlike placeAtmOrder, which takes it as a parameter.
     */
    @GET("/api/v3/atmmilano/itemTypes/3101/paymentPlan")
    suspend fun getPaymentPlanSuspend(@Query("jwt") jwt: String?): AtmMilanoPaymentPlanResponse
    /**
     * The Single form of the payment plan call, with the same fixed path.
     */
    @GET("/api/v3/atmmilano/itemTypes/3101/paymentPlan")
    fun getPaymentPlan(@Query("jwt") jwt: String?):
            Single<AtmMilanoPaymentPlanResponse>

    /**
     * ATM MILANO
     */

    @POST("/api/v3/atmmilano/items/{itemId}/checkRenewal")
    suspend fun checkAtmRenewalSuspend(@Path("itemId") itemId: String, @Query("jwt") jwt: String?,
                             @Body request: AtmMilanoRenewalRequest):
            AtmMilanoCheckRenewalResponse
    /**
     * The Single form of checkAtmRenewalSuspend. The item id, token and renewal request are the
     * same.
     */
    @POST("/api/v3/atmmilano/items/{itemId}/checkRenewal")
    fun checkAtmRenewal(@Path("itemId") itemId: String, @Query("jwt") jwt: String?,
                        @Body request: AtmMilanoRenewalRequest):
            Single<AtmMilanoCheckRenewalResponse>

    /**
     * This reads every payment plan as a suspend call.
     */
    @GET("/api/v3/atmmilano/paymentPlans")
    suspend fun getPaymentPlansSuspend(@Query("jwt") jwt: String?): AtmMilanoPaymentPlansResponse
    /**
     * The Single form of the payment-plans call.
     */
    @GET("/api/v3/atmmilano/paymentPlans")
    fun getPaymentPlans(@Query("jwt") jwt: String?):
            Single<AtmMilanoPaymentPlansResponse>

    /**
     * There is no jwt parameter here, unlike the renewal calls, so any authentication is left out
     * of this signature.
     */
    @POST("/api/v3/atmmilano/itemTypes/{itemId}/placeSaleOrder")
    suspend fun placeAtmOrderSuspend(@Path("itemId") itemId: String,
                              @Body request: AtmMilanoRegistrationInfo):
            ShopOrderResponse
    /**
     * The Single form of placeAtmOrderSuspend.
     */
    @POST("/api/v3/atmmilano/itemTypes/{itemId}/placeSaleOrder")
    fun placeAtmOrder(@Path("itemId") itemId: String,
                      @Body request: AtmMilanoRegistrationInfo):
            Single<ShopOrderResponse>

    /**
     * This places a renewal order for an existing item. It takes the same AtmMilanoRenewalRequest
     * as the renewal check.
     */
    @POST("/api/v3/atmmilano/items/{itemId}/placeRenewalOrder")
    suspend fun placeAtmRenewalOrderSuspend(@Path("itemId") itemId: String, @Query("jwt") jwt: String?,
                                     @Body request: AtmMilanoRenewalRequest):
            ShopOrderResponse
    /**
     * The Single form of placeAtmRenewalOrderSuspend.
     */
    @POST("/api/v3/atmmilano/items/{itemId}/placeRenewalOrder")
    fun placeAtmRenewalOrder(@Path("itemId") itemId: String, @Query("jwt") jwt: String?,
                             @Body request: AtmMilanoRenewalRequest):
            Single<ShopOrderResponse>

    /**
     * This fetches the user configuration without a cache, returned as a suspend call.
     */
    @GET("/api/v3/user/config")
    @Headers("Cache-Control: no-cache")
    suspend fun getUserConfigResponse(): UserConfigResponse

    /**
     * This fetches a test endpoint and returns a Call of ShopOrderResponse with a nullable body
     * type.
     */
    @GET("/api/v3/test/upgradeYourAppException")
    @Headers("Cache-Control: no-cache")
    fun getUpgradeYourAppException(): Call<ShopOrderResponse?>

    /**
     * ATAC
     */
    @POST("api/v3/atac/validate")
    @Headers("Cache-Control: no-cache")
    suspend fun atacValidateTicket(@Body request: ValidateTicketRequest): Response<Any?>

    /**
     * This reads the purchased tickets and suspends until they arrive.
     */
    @GET("/api/v3/atmmilanoticket/items/current")
    suspend fun getPurchasedTickets(): AtmMilanoTicketItemsCurrentResponse

    /**
     * This reads the ticket catalog.
     */
    @GET("/api/v3/atmmilanoticket/catalog")
    suspend fun getTicketsCatalog(): AtmMilanoTicketCatalogResponse

    /**
     * The order id is a String here but an Int in validateTicket, although both fill the same path
     * segment.
     */
    @GET("/api/v3/atmmilanoticket/items/{shopOrderId}/{pnr}")
    suspend fun getAtmTicket(
            @Path("shopOrderId") shopOrderId: String,
            @Path("pnr") pnr: String
    ): AtmMilanoTicketValidateResponse

    /**
     * An Int path value is written as its decimal string. For example, 42 gives
     * .../items/42/{pnr}/validate.
     */
    @POST("/api/v3/atmmilanoticket/items/{shopOrderId}/{pnr}/validate")
    suspend fun validateTicket(
            @Path("shopOrderId") shopOrderId: Int,
            @Path("pnr") pnr: String
    ): AtmMilanoTicketValidateResponse

    /**
     * User Contacts
     */
    @GET("/api/v3/user-contacts")
    @Headers("Cache-Control: no-cache")
    suspend fun getUserContacts(): GetUserContactsResponse

    /**
     * The contact id is an Int path value. The updated contact comes back as UserContact.
     */
    @Headers("Cache-Control: no-cache")
    @PUT("/api/v3/user-contacts/{id}")
    suspend fun updateUserContact(
            @Path("id") id: Int,
            @Body request: UserContactData
    ): UserContact

    /**
     * Maps API
     */

    @GET("/maps/directions")
    fun callGoogleDirection(@Query("origin") origins: String,
                            @Query("destination") destinations: String,
                            @Query("mode") mode: String,
                            @Query("language") language: String,
                            @Query("avoid") avoid: String,
                            @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * Every parameter is nullable, so any null value is dropped from the URL rather than sent
     * empty.
     */
    @GET("api/v3/maps/directions")
    suspend fun callGoogleDirectionV3(@Query("origin") origins: String?,
                                      @Query("destination") destinations: String?,
                                      @Query("mode") mode: String?,
                                      @Query("language") language: String?,
                                      @Query("avoid") avoid: String?,
                                      @Query("jwt") jwt: String?): JSONObject

    /**
     * This runs a text search for a place query, with the token in the query string.
     */
    @GET("/maps/textsearch")
    fun callGoogleTextsearch(@Query("query") query: String, @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This overload of callGeocode takes an address. The lat/lon overload below uses the same path
     * with different query names.
     */
    @GET("/maps/place")
    fun callGeocode(@Query("address") address: String, @Query("sensor") sensor: String): Call<JSONObject>

    /**
     * Doubles are written with their toString form. For example, lat 45.5 and lon 9.2 give
     * ?lat=45.5&lon=9.2 followed by the sensor and googleFormat values.
     */
    @GET("/maps/place")
    fun callGeocode(@Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("sensor") sensor: String,
                    @Query("googleFormat") googleFormat: String): Call<JSONObject>

    /**
     * The suspend counterpart of the lat/lon callGeocode, returning the JSONObject directly.
     */
    @GET("/maps/place")
    suspend fun geocode(@Query("lat") lat: Double,
                        @Query("lon") lon: Double,
                        @Query("sensor") sensor: String,
                        @Query("googleFormat") googleFormat: String): JSONObject

    /**
     * The trafficMode parameter is sent under the query name trafficModel. The annotation value,
     * not the Kotlin name, sets the key.
     */
    @GET("/maps/matrix")
    fun callDistanceMatrix(@Query("origins") origins: String,
                           @Query("destinations") destinations: String,
                           @Query("sensor") sensor: String,
                           @Query("mode") mode: String,
                           @Query("departureTime") departureTime: String,
                           @Query("trafficModel") trafficMode: String,
                           @Query("jwt") jwt: String?): Call<JSONObject>

    /**
     * This starts a meta-booking trip search. The returned id is what getTripSearch and
     * createSaleOrder take.
     */
    @POST("/api/v3/shop/metabooking/tripSearch")
    suspend fun tripSearch(@Body metaTripSearchRequest: MetaTripSearchRequest?): MetaTripSearchResponse

    /**
     * This re-reads a trip search by its id.
     */
    @GET("/api/v3/shop/metabooking/tripSearch/{tripSearchId}")
    suspend fun getTripSearch(@Path("tripSearchId") tripSearchId: String?): MetaTripSearchResponse

    /**
     * This is an overload of the Rx createSaleOrder. The path placeholders appear in a different
     * order from the parameters, and binding by name still places each one correctly.
     */
    @POST("/api/v3/shop/metabooking/tripSearch/{tripSearchId}/createSaleOrder/{provider}")
    suspend fun createSaleOrder(@Path("provider") provider: String?,
                        @Path("tripSearchId") tripSearchId: String?): MetaCreateSaleOrderResponse

    /**
     * This searches meta-booking locations using the request body.
     */
    @POST("/api/v3/shop/metabooking/searchLocations")
    suspend fun searchLocations(@Body metaSearchLocationsRequest: MetaSearchLocationsRequest?): SearchLocationsResponse

    /**
     * This asks the server to create an Android wallet pass for a booked shop item.
     */
    @POST("/api/v3/shop/booking/items/{shopItemId}/bookingPass/android")
    suspend fun createWalletPass(@Path("shopItemId") shopItemId: String?): AndroidBookingPassResponse

    /**
     * Returning Response<Unit> means a non-2xx status does not throw. The caller checks
     * isSuccessful(), and only transport failures raise exceptions.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/client-logging/debug")
    suspend fun logDebug(@Body request: ClientLoggingRequest): Response<Unit>

    /**
     * The same Response<Unit> handling applies at info level.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/client-logging/info")
    suspend fun logInfo(@Body request: ClientLoggingRequest): Response<Unit>

    /**
     * The same Response<Unit> handling applies at warn level.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/client-logging/warn")
    suspend fun logWarn(@Body request: ClientLoggingRequest): Response<Unit>

    /**
     * The same Response<Unit> handling applies at error level.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/client-logging/error")
    suspend fun logError(@Body request: ClientLoggingRequest): Response<Unit>

    /**
     * The purchase history is read with a POST whose AuthenticatedRequest body carries the
     * authentication.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/history/bought")
    suspend fun getBoughtHistoryItem(@Body request: AuthenticatedRequest): HistoryResponse

    /**
     * The provider-filtered variant adds a single providers path segment.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/history/bought/{providers}")
    suspend fun getBoughtHistoryItemByProviders(
            @Path("providers") providers: String,
            @Body request: AuthenticatedRequest
    ): HistoryResponse

    /**
     * This reads the active history items with the same authenticated body.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/api/v3/history/active")
    suspend fun getActiveHistoryItem(@Body request: AuthenticatedRequest): HistoryResponse

    /**
     * Login
     */
    @POST("/login/{providerName}")
    @Headers("Cache-Control: no-cache")
    fun login(@Path("providerName") providerName: String, @Body body: RequestBody): Call<JSONObject>

    /**
     * Logout
     */
    @POST("/logout/{providerName}/{userId}")
    @Headers("Cache-Control: no-cache")
    fun logout(
            @Path("providerName") providerName: String,
            @Path("userId") userId: String,
            @Body body: RequestBody
    ): Single<JSONObject>

    /**
     * With no body and no return type, this is an empty POST that returns Unit. Only a thrown
     * exception signals failure.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/onfido/startValidation")
    suspend fun startOnfidoValidation()

    /**
     * This fetches a token, returned as OnfidoTokenResponse, from an empty POST.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/onfido/obtainToken")
    suspend fun obtainOnfidoToken(): OnfidoTokenResponse

    /**
     * This fetches a token, returned as JumioTokenResponse, from an empty POST.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/jumio/obtainToken")
    suspend fun obtainJumioToken(): JumioTokenResponse
    /**
     * Routes & timetable
     */

    @GET("/api/v3/moby/info/routes")
    fun getRoutes(@Query("log") log: String,
                  @Query("jwt") jwt: String?): Observable<ExtendedRoutesResponse>

    /**
     * This lists the scheduled trips for a route code, with the log and token as query values.
     */
    @GET("/api/v3/moby/booking/scheduledTrips/{route}")
    fun getScheduledTrips(@Path("route") routeCode: String,
                          @Query("log") log: String,
                          @Query("jwt") jwt: String?): Observable<ScheduledTripsResponse>

    /**
     * The dates arrive as a List<Date>, so their parsing depends on the converter's date handling.
     */
    @GET("/api/v3/moby/booking/scheduledDates/{route}")
    fun getScheduledTripDates(@Path("route") routeCode: String,
                              @Query("log") log: String,
                              @Query("jwt") jwt: String?): Observable<List<Date>>

    /**
     * This looks up an invoice profile by VAT number for a provider.
     */
    @GET("/api/v3/shop/booking/providers/{provider}/invoiceProfiles/byVatNumber/{vatNumber}")
    fun getInvoiceProfilesbyVatNumber(@Path("provider") provider: String?,
                                      @Path("vatNumber") vatNumber: String?,
                                      @Query("jwt") jwt: String?): Observable<InvoiceProfile>

    /**
     * This reads the document types as a cold Observable.
     */
    @GET("/api/v3/moby/info/documentTypes")
    fun getDocumentTypes(@Query("log") log: String,
                         @Query("jwt") jwt: String?): Observable<DocumentTypesResponse>

    /**
     * This reads the nationalities as a cold Observable.
     */
    @GET("/api/v3/moby/info/nationalities")
    fun getNationalities(@Query("log") log: String,
                         @Query("jwt") jwt: String?): Observable<NationalitiesResponse>

    /**
     * This attaches an invoice profile to a booking order.
     */
    @POST("/api/v3/shop/booking/orders/{orderId}/setInvoiceProfile")
    fun setInvoiceProfile(@Path("orderId") orderId: String?,
                          @Query("jwt") jwt: String?,
                          @Body setInvoiceProfileRequest: SetInvoiceProfileRequest?): Observable<SetInvoiceProfileResponse>

    /**
     * This attaches a booking contact to a booking order.
     */
    @POST("/api/v3/shop/booking/orders/{orderId}/setBookingContact")
    fun setBookingContact(@Path("orderId") orderId: String?,
                          @Query("jwt") jwt: String?,
                          @Body setBookingContactRequest: SetBookingContactRequest?): Observable<SetBookingContactResponse>

    /**
     * This reads the current OCPI state, bypassing caches.
     */
    @GET("api/v3/ocpi/current")
    @Headers("Cache-Control: no-cache")
    suspend fun ocpiGetCurrent(): OcpiCurrentResponse

    /**
     * This searches charging locations with the typed request body.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/locations/search")
    suspend fun ocpiSearchLocations(@Body request: OcpiSearchLocationsRequest): OcpiSearchLocationsResponse

    /**
     * The X-Client-Command-Uuid default is evaluated on each call that omits it, so every call
     * gets a new random value. A caller that must repeat a command with the same identifier has to
     * pass the value explicitly. This holds for all the OCPI command methods below.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/reserveNow")
    suspend fun ocpiReserveNow(
            @Body request: OcpiCreateReservationRequest,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This starts a session without an existing reservation, using the same body type and per-call
     * command header as ocpiReserveNow.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/startSession")
    suspend fun ocpiStartSession(
            @Body request: OcpiCreateReservationRequest,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This starts a session on a reservation that already exists, identified only by the path id
     * and the command header.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/{reservationId}/startSession")
    suspend fun ocpiStartSessionOnReservation(
            @Path("reservationId") reservationId: String,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This stops a session on a reservation, with a fresh command identifier unless one is
     * supplied.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/{reservationId}/stopSession")
    suspend fun ocpiStopSession(
            @Path("reservationId") reservationId: String,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This cancels a reservation. The same command header rule applies.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/{reservationId}/cancel")
    suspend fun ocpiCancelReservation(
            @Path("reservationId") reservationId: String,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This pays for a reservation, sending the payment request as the body along with the command
     * header.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/{reservationId}/pay")
    suspend fun ocpiPayReservation(
            @Path("reservationId") reservationId: String,
            @Body request: OcpiPayReservationRequest,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This sends the preauthorisation request for the reservation, together with a command header.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/reservations/{reservationId}/preauthTpaySca")
    suspend fun ocpiPreauthTpaySca(
            @Path("reservationId") reservationId: String,
            @Body request: OcpiTpayScaRequest,
            @Header("X-Client-Command-Uuid") commandUuid: String = UUID.randomUUID().toString()
    ): OcpiReservationDto

    /**
     * This creates an OCPI user profile and returns the stored profile.
     */
    @Headers("Cache-Control: no-cache")
    @POST("api/v3/ocpi/userProfiles")
    suspend fun ocpiCreateUserProfile(@Body request: OcpiUserProfileRequest): OcpiUserProfileDto

    /**
     * The profile id goes in the path and the full request in the body, sent with PUT.
     */
    @Headers("Cache-Control: no-cache")
    @PUT("api/v3/ocpi/userProfiles/{userProfileId}")
    suspend fun ocpiUpdateUserProfile(
            @Path("userProfileId") userProfileId: String,
            @Body request: OcpiUserProfileRequest
    ): OcpiUserProfileDto

    /**
     * This matches getEVReservationDetail except for the leading slash, so the two hit the same
     * URL only when the base URL has no path.
     */
    @GET("api/v3/ocpi/reservations/{reservationId}")
    @Headers("Cache-Control: no-cache")
    suspend fun ocpiGetReservation(@Path("reservationId") reservationId: String): OcpiReservationDto

    /**
     * The root-relative twin of ocpiGetReservation, returning the same OcpiReservationDto.
     */
    @GET("/api/v3/ocpi/reservations/{reservationId}")
    @Headers("Cache-Control: no-cache")
    suspend fun getEVReservationDetail(@Path("reservationId") reservationId: String): OcpiReservationDto

    /**
     * This reads one charging location by provider and location id.
     */
    @GET("api/v3/ocpi/locations/{provider}/{locationId}")
    @Headers("Cache-Control: no-cache")
    suspend fun ocpiGetLocation(
            @Path("provider") provider: String,
            @Path("locationId") locationId: String
    ): OcpiGetLocationResponse

    /**
     * The reply body is typed nullable, so an empty body converts to null rather than failing.
     */
    @Headers("Cache-Control: no-cache")
    @GET("api/v3/ride/{provider}/{rideId}/phoneNumber")
    fun getRidePhoneNumber(
            @Path("provider") provider: String,
            @Path("rideId") rideId: String
    ): Call<PhoneNumberResponse?>
}

/*
 * Wraps the ride endpoints of urbiApi: quoting rides, booking, polling status, cancelling,
 * vouchers, posting a price, fetching the driver's phone and listing reservations. Each blocking
 * method runs its call synchronously on the caller's thread. On a non-success status it throws an
 * UrbiException built by HelperNetwork.manageErrorRetrofit; otherwise it returns the body's ride
 * or rides, which may be null. When configUtility.useMockApi() is true, several methods instead
 * answer from raw JSON resources or by changing the passed ride. bookRide sets a per-provider
 * mock-rental flag and deleteRide clears it, and fetchReservations reads that flag to decide
 * whether to serve mock reservations.
 */
package com.quaderio.android.core.network

import android.content.Context
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.core.network.utility.getNextStatus
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.OptionsModel
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.PhoneNumberResponse
import com.quaderio.android.model.v3.Provider
import com.quaderio.android.model.v3.ProviderCredentials
import com.quaderio.android.model.v3.ProviderType
import com.quaderio.android.model.v3.RegistrationInfo
import com.quaderio.android.model.v3.ReservationRidesResponse
import com.quaderio.android.model.v3.Ride
import com.quaderio.android.model.v3.RideResponse
import com.quaderio.android.model.v3.RidesResponse
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient

/**
 * The methods use context, urbiApi and configUtility, none of which is declared here, so they come
 * from the BaseUrbiNetwork superclass that receives every constructor argument.
 */
@Singleton
class RideNetworkNew @Inject constructor(
    ctx: Context,
    urbiApi: UrbiApi,
    exsternalApi: ExsternalApi,
    configUtility: ConfigUtility,
    okHttpClient: OkHttpClient,
    okHttpClientExsternal: OkHttpClient
) : BaseUrbiNetwork(ctx,urbiApi,exsternalApi,configUtility,okHttpClient,okHttpClientExsternal), IUrbiNetworkNew {

    /**
     * Shared fake latency of 3000 ms: the blocking mock branches use it with Thread.sleep, and
     * fetchReservations suspends for it with delay.
     */
    private val sleepMilliSecond = 3000L

    /**
     * In mock mode it reads mockridedestination when a destination is given and mockride
     * otherwise. In real mode it builds one Ride with the origin, an optional destination, the
     * booking time and the options, and queries all listed providers in one request.
     */
    @Throws
    fun getRides(startLocation: Location, endLocation: Location?, providersUrbanRide: ArrayList<String>,bookingTime: Long? = null,optionsModel: OptionsModel = OptionsModel()): List<Ride>? {
        // The mock branch ignores providersUrbanRide, bookingTime and the options, and blocks the
        // calling thread for sleepMilliSecond before reading.
        if (configUtility.useMockApi()) {
            Thread.sleep(sleepMilliSecond)
            if (endLocation != null) {
                val `is`: InputStream =
                    context.resources.openRawResource(context.resources.getIdentifier("mockridedestination","raw", context.packageName))
                val rideRes = BufferedReader(InputStreamReader(`is`)).use { reader ->
                    UrbiAppWrapper.entryPoint()?.gson()
                        ?.fromJson(reader, RidesResponse::class.java)
                }
                // `!!` throws a NullPointerException if the Gson entry point is absent or parsing
                // yields null.
                return rideRes!!.rides
            }
            val `is`: InputStream =
                context.resources.openRawResource(context.resources.getIdentifier("mockride","raw", context.packageName))
            val rideRes = BufferedReader(InputStreamReader(`is`)).use { reader ->
                UrbiAppWrapper.entryPoint()?.gson()
                    ?.fromJson(reader, RidesResponse::class.java)
            }
            return rideRes!!.rides
        } else {
            // With no providers, no request is made and the method returns null rather than an
            // empty list.
            if (providersUrbanRide.isEmpty())
                return null
            val params = HashMap<String, Any?>()
            val ride = Ride().apply {
            // Both ends are converted to the v3 Location model, but only the origin carries
            // houseNumber.
            origin = com.quaderio.android.model.v3.Location(address = startLocation.address,
                lat = startLocation.latitude, lon = startLocation.longitude,
                houseNumber = startLocation.houseNumber, googlePlaceId = startLocation.googlePlaceId);
                this.bookingTime = bookingTime
            if (endLocation!= null){
                destination = com.quaderio.android.model.v3.Location(address = endLocation.address,
                    lat = endLocation.latitude, lon = endLocation.longitude,
                    googlePlaceId = endLocation.googlePlaceId);
            }

            // Options are copied only when isOptionSet() is true; otherwise the Ride keeps its own
            // defaults.
            if (optionsModel.isOptionSet()){
                passengers = optionsModel.passenger
                lowCar = optionsModel.lowCar ?: false
                // highCar is the negation of lowCar and defaults to true. A null lowCar gives
                // lowCar false and highCar true, true gives true and false, and false gives false
                // and true.
                highCar = optionsModel.lowCar?.let{ !it } ?: true
                baggages = optionsModel.baggages
                wheelChair = optionsModel.wheelChair
            }
            }
            params["ride"] = ride
            // Providers are joined with commas, so ["a","b"] becomes "a,b". execute() blocks, so
            // on Android this must not run on the main thread.
            val responseCall = urbiApi.getLocationRide(
                providersUrbanRide.joinToString(","),
                params, null
            ).execute()
            if (!responseCall.isSuccessful) {
                throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
            }
            return responseCall.body()?.rides
        }
    }

    /**
     * Hits the same endpoint as getRides, using a caller-built ride and a ready-made providers
     * string, and runs on Dispatchers.IO inside safeApiCall. isSuccessful is not checked here, so
     * a failed response yields a null body inside the wrapper.
     */
    suspend fun getRidesByProvider(
        providers: String,
        ride: Ride
    ): ResultWrapper<RidesResponse?> {
        return HelperKotlinNetwork.safeApiCall(Dispatchers.IO) {
            urbiApi.getLocationRide(
                providers,
                mapOf("ride" to ride), null
            ).execute().body()
        }
    }



    @Throws
    fun bookRide(
        ride: Ride,
        selectPaymentMode: PaymentMode,
        registrationInfo: RegistrationInfo
    ): Ride? {
        // A mock booking turns on the provider's mock-rental flag, so later fetchReservations
        // calls serve mocklistbookrides for that provider. It then gives the passed ride a fixed
        // id and the requested status and returns that same object.
        if (configUtility.useMockApi()) {
            Thread.sleep(sleepMilliSecond)
            HelperKotlinNetwork.setMockRentalEnableByProvider(ride.provider?:"", true)
            ride.id = "1234";
            ride.status = com.quaderio.android.model.v3.Ride.Status.requested;
            return ride;
        }

        val params = HashMap<String, Any?>()
        // The caller's ride is changed in place: the customer and a one-element paymentTokens list
        // are written onto it before it is sent.
        ride.customer = registrationInfo
        ride.paymentTokens = arrayListOf(selectPaymentMode)
        params["ride"] = ride;

        // The provider must be non-null, or `!!` throws before any request is made.
        val responseCall = urbiApi.postRide(ride.provider!!, params, null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.ride
    }

    @Throws
    fun getReservedStatus(
        ride: Ride
    ): Ride? {
        if (configUtility.useMockApi()) {
            Thread.sleep(sleepMilliSecond)
            // The first mock poll (status still null) returns mockbookride with the caller's
            // provider copied in. Later polls return a copy whose status is advanced by
            // getNextStatus.
            if (ride.status == null) {
                val `is`: InputStream =
                    context.resources.openRawResource(context.resources.getIdentifier("mockbookride","raw", context.packageName))
                val rideRes = BufferedReader(InputStreamReader(`is`)).use { reader ->
                    UrbiAppWrapper.entryPoint()?.gson()
                        ?.fromJson(reader, RideResponse::class.java)
                }
                rideRes!!.ride?.provider = ride.provider;
                return rideRes.ride
            } else {
                val rideCloned = ride.copy();
                rideCloned.provider = ride.provider;
                // The provider match ignores case, so "ITTAXIV2" also forces manual payment.
                if (Provider.ittaxiV2.name.equals(rideCloned.provider, true)) {
                    rideCloned.paymentType = Ride.PaymentType.manual.name;
                }
                // While showPaidButton() is true, the copy keeps its current status, so repeated
                // polls return the same status.
                if (!ride.showPaidButton()) rideCloned.status = rideCloned.getNextStatus();
                return rideCloned
            }
        }

        // A real poll requires both provider and id to be non-null.
        val responseCall =
            urbiApi.currentRideV3(ride.provider!!, ride.id!!, null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.ride
    }

    @Throws
    fun deleteRide(
        bookingRide: Ride
    ): Ride? {
        // A mock cancel clears the provider's mock-rental flag, so fetchReservations in mock mode
        // then returns an empty list. The passed ride is marked cancelled and returned.
        if (configUtility.useMockApi()) {
            Thread.sleep(sleepMilliSecond)
            HelperKotlinNetwork.setMockRentalEnableByProvider(bookingRide.provider?:"", false)
            bookingRide.status = Ride.Status.cancelled;
            return bookingRide
        }

        val params = HashMap<String, Any?>()
        params["ride"] = bookingRide;
        val responseCall = urbiApi.deleteRideV3(bookingRide.provider!!, params, null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }
        return responseCall.body()?.ride
    }

    @Throws
    fun fetchBooking(provider:String): List<Ride?>? {
        // There is no mock branch, so the real request runs even when useMockApi() is true.
        val responseCall = urbiApi.fetchRideBooking(provider).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.rides
    }

    @Throws
    fun postVoucher(
        providerName: String,
        fistName: String?,
        lastName: String?,
        phone: String?,
        city: String
    ): Ride? {
        val params = HashMap<String, Any?>()
        // The body nests as ride → customer and origin.city. A null name or phone is still sent as
        // a key with a null value, and nothing is mocked.
        val customer = hashMapOf("fistName" to fistName, "lastName" to lastName, "phone" to phone)
        val origin = HashMap<String, Any?>()
        origin["city"] = city;
        params["customer"] = customer;
        params["origin"] = origin;

        val responseCall =
            urbiApi.postRideVoucherV3(providerName, hashMapOf("ride" to params), null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.ride
    }


    @Throws
    fun postUseVoucher(
        providerName: String, voucher: String,
        fistName: String?,
        lastName: String?,
        phone: String?,
        city: String
    ): Ride? {
        val params = HashMap<String, Any?>()
        val customer = hashMapOf("fistName" to fistName, "lastName" to lastName, "phone" to phone)
        val origin = HashMap<String, Any?>()
        origin["city"] = city;
        params["customer"] = customer;
        params["origin"] = origin;
        // The body is the same as in postVoucher, plus the voucher code inside ride.
        params["voucher"] = voucher;

        val responseCall =
            urbiApi.rideUseVoucherV3(providerName, hashMapOf("ride" to params), null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.ride
    }

    @Throws
    fun postRidePrice(
        providerName: String,
        rideId: String,
        price: Long,
        paymentMode: UrbiPayPaymentMode?
    ): Ride? {
        // The mock price post returns mockbookride marked finished for providerName and ignores
        // price and paymentMode.
        if (configUtility.useMockApi()) {
            Thread.sleep(sleepMilliSecond)
            val `is`: InputStream =
                context.resources.openRawResource(context.resources.getIdentifier("mockbookride","raw", context.packageName))
            val rideRes = BufferedReader(InputStreamReader(`is`)).use { reader ->
                UrbiAppWrapper.entryPoint()?.gson()
                    ?.fromJson(reader, RideResponse::class.java)
            }
            rideRes!!.ride?.provider = providerName;
            rideRes.ride?.status = Ride.Status.finished;
            return rideRes.ride;
        }

        val params = HashMap<String, Any?>()
        params["paymentMode"] = paymentMode;
        // price is sent as the given Long, with no unit conversion here.
        params["price"] = price

        val responseCall =
            urbiApi.postRidePriceV3(providerName, rideId, params, null).execute()
        if (!responseCall.isSuccessful) {
            throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, ""))
        }

        return responseCall.body()?.ride
    }

    @Throws
    fun getTaxiDriverPhone(provider: String, rideId: String): PhoneNumberResponse? {
        if (configUtility.useMockApi()) {
            // The mock phone lookup returns at once, without the sleep that the other mock
            // branches use.
            return PhoneNumberResponse("123456789")
        } else {
            val responseCall =
                urbiApi.getRidePhoneNumber(provider, rideId).execute()
            if (!responseCall.isSuccessful) {
                // Unlike the other calls, this one passes the provider name to
                // manageErrorRetrofit.
                throw UrbiException(HelperNetwork.manageErrorRetrofit(responseCall, context, 0, provider))
            }

            return responseCall.body()
        }
    }

    /**
     * There are three outcomes. If the mock-rental flag is set, it waits and then serves the mock
     * list. If the flag is clear in real mode, it makes a network call. If the flag is clear in
     * mock mode, it returns an empty success.
     */
    override suspend fun fetchReservations(dispatcher:CoroutineDispatcher,provider: String, providerCredentials: ArrayList<ProviderCredentials>, location: com.quaderio.android.model.v3.Location?)
    : ResultWrapper<ReservationRidesResponse> {
        if (!HelperKotlinNetwork.isMockRentalEnableByProvider(provider)){
            if (!configUtility.useMockApi()){
                val params = HashMap<String, Any>()
                val credentials = HashMap<String,Any>()
                providerCredentials.forEach {
                    // Credentials are keyed by provider name, so a duplicate provider keeps the
                    // last entry and a null provider throws.
                    credentials[it.provider!!] = it
                }
                params["credentials"] = credentials;
                if (location != null){
                    params["location"] = location;
                }
                return HelperKotlinNetwork.safeApiCall(dispatcher) {
                    urbiApi.fetchRideBookingV3(provider, params, null)
                }.let {
                    // The network result is passed through addVehicleExtra with the ride_sharing
                    // type, the same step the mock path uses.
                    UrbiNetworkNew.addVehicleExtra(provider, ProviderType.ride_sharing, it)
                }
            } else {
                // Mock mode without an active mock rental: no reservations
                return ResultWrapper.Success(ReservationRidesResponse(emptyList(), emptyList(), provider))
            }
        }else{
            // delay suspends instead of blocking the thread, then execution falls through to the
            // mock file read below.
            delay(sleepMilliSecond)
        }
        val `is`: InputStream =
            context.resources.openRawResource(context.resources.getIdentifier("mocklistbookrides","raw", context.packageName))
        return BufferedReader(InputStreamReader(`is`)).use { reader ->
            UrbiAppWrapper.entryPoint()?.gson()?.fromJson(reader, ReservationRidesResponse::class.java)
        }
            ?.let {
                // The parsed mock is wrapped in Success before addVehicleExtra, and the trailing
                // `!!` throws if the entry point or parsing gave null.
                UrbiNetworkNew.addVehicleExtra(provider, ProviderType.ride_sharing, ResultWrapper.Success(it))
            }!!
    }


}

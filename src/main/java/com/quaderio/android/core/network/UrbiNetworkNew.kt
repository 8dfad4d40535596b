/*
 * Wraps the app's backend and external API calls in suspend functions that return a ResultWrapper,
 * a nullable value or a ready model, and adds client-side data to the responses. Most calls go
 * through HelperKotlinNetwork.safeApiCall on a caller-chosen dispatcher, and only the Success case
 * is post-processed. When configUtility.useMockApi() is true, many methods wait sleepMilliSecond
 * and then read a raw JSON resource by name with Gson instead of calling the network. Mock
 * reservations share per-provider state in HelperKotlinNetwork: reserving or acting on a rental
 * switches it on, and ending or cancelling switches it off. That state then decides whether
 * fetchReservations returns mock data, so a reservation call has to come before the fetch for mock
 * rentals to show up.
 */
package com.quaderio.android.core.network

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.quaderio.android.core.config.City
import com.quaderio.android.core.config.Config
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.RentalAction
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.ProviderArea
import com.quaderio.android.model.entity.UrbiGeoPoint
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.operationalarea.GeoJsonOperationArea
import com.quaderio.android.model.utility.InvoiceDataUi
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.ClientLoggingRequest
import com.quaderio.android.model.v3.ClosestVehiclesRequest
import com.quaderio.android.model.v3.Consents
import com.quaderio.android.model.v3.DLCheckRequest
import com.quaderio.android.model.v3.DeviceResponse
import com.quaderio.android.model.v3.DrivingLicenseCheckResult
import com.quaderio.android.model.v3.GetUserContactsResponse
import com.quaderio.android.model.v3.GetVehicleRequest
import com.quaderio.android.model.v3.ItemResponse
import com.quaderio.android.model.v3.ItemsResponse
import com.quaderio.android.model.v3.JumioTokenResponse
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.MaasRegistrationRequest
import com.quaderio.android.model.v3.Model
import com.quaderio.android.model.v3.OcpiCurrentResponse
import com.quaderio.android.model.v3.OnfidoTokenResponse
import com.quaderio.android.model.v3.OpenLockUnlockEndRequest
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.Prices
import com.quaderio.android.model.v3.ProviderCredentials
import com.quaderio.android.model.v3.ProviderType
import com.quaderio.android.model.v3.QRCodeFindRequest
import com.quaderio.android.model.v3.QRCodeFindResponse
import com.quaderio.android.model.v3.RegistrationInfo
import com.quaderio.android.model.v3.Reservation
import com.quaderio.android.model.v3.ReservationRequest
import com.quaderio.android.model.v3.ReservationResponse
import com.quaderio.android.model.v3.ReservationRidesResponse
import com.quaderio.android.model.v3.ResponseGoogleDirection
import com.quaderio.android.model.v3.StopRequest
import com.quaderio.android.model.v3.UserContact
import com.quaderio.android.model.v3.UserContactData
import com.quaderio.android.model.v3.Vehicle

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import okhttp3.OkHttpClient

import org.json.JSONObject

/**
 * Builds on BaseUrbiNetwork, which supplies context, urbiApi, exsternalApi and configUtility. Two
 * OkHttpClient instances are injected and passed through unchanged.
 */
class UrbiNetworkNew @Inject constructor(context: Context,
                           urbiApi: UrbiApi,
                           exsternalApi: ExsternalApi,
                           configUtility: ConfigUtility,
                           okHttpClient: OkHttpClient,
                           okHttpClientExsternal: OkHttpClient
) : BaseUrbiNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal),
    IUrbiNetworkNew {
    /**
     * Calls the external API with the given URL and returns the raw JSON object. There is no mock
     * branch, so this hits the network even in mock mode.
     */
    suspend fun fetchServiceConfiguration(dispatcher: CoroutineDispatcher, url: String): ResultWrapper<JSONObject> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) { exsternalApi.callSUrlNoCache(url) }
    }

    /**
     * Gets phone number and returns with a jwt.
     */
    suspend fun postDeviceV3(dispatcher: CoroutineDispatcher, infoRequest: InfoRequest): String? {
        // In mock mode the "device" raw resource is parsed. The !! throws if the Gson entry point
        // is missing or parsing yields null.
        if (configUtility.useMockApi()) {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("device", "raw", context.packageName))
            val deviceResponse = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, DeviceResponse::class.java) }!!
            return deviceResponse.jwt
        } else {
            // On failure, the error is handed to manageResultWrapperGenericError and the caller
            // only sees null, so it cannot tell which kind of failure occurred.
            val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postDeviceV3(infoRequest) }
            if (result is ResultWrapper.Success) {
                return result.value.jwt
            } else {
                HelperKotlinNetwork.manageResultWrapperGenericError(result)
                return null
            }
        }
    }

    /**
     * Gets phone number and returns user params.
     */
    suspend fun postUserV3(dispatcher: CoroutineDispatcher, token: String?, phone: String?): ResultWrapper<DeviceResponse> {
        // The mock branch reads the "user" resource, the same one the Tpay variant uses, so both
        // mocks return identical user data.
        return if (configUtility.useMockApi()) {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("user", "raw", context.packageName))
            val deviceResponse = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, DeviceResponse::class.java) }
            ResultWrapper.Success(value = deviceResponse!!)
        } else {
            // Either value may be null and is sent as is in the request map.
            val mapData = hashMapOf("phoneNumber" to phone, "token" to token)

            HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postUserV3Device(mapData) }
        }
    }

    //Tpay
    suspend fun postUserV3Tpay(
        dispatcher: CoroutineDispatcher,
        token: String,
        phone: String,
        appVersion: String,
        deviceId: String
    ): ResultWrapper<DeviceResponse> {

        // Same request as postUserV3, plus a nested "tpayHeaders" map that carries the app
        // version, the OS release from Build.VERSION.RELEASE, a fixed "Android" type and the
        // device id.
        return if (!configUtility.useMockApi()) {

            val headers = HashMap<String, String>()
            headers["tpAppVersion"] = appVersion
            headers["tpOsVersion"] = Build.VERSION.RELEASE
            headers["tpOsType"] = "Android"
            headers["tpDeviceId"] = deviceId

            val mapData = hashMapOf("phoneNumber" to phone, "token" to token, "tpayHeaders" to headers)

            HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postUserV3Device(mapData) }
        } else {
            delay(sleepMilliSecond)
            val stream =
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        "user",
                        "raw",
                        context.packageName
                    )
                )
            val deviceResponse =
                BufferedReader(InputStreamReader(stream)).use {
                    UrbiAppWrapper.entryPoint()?.gson()
                        ?.fromJson(it, DeviceResponse::class.java)
                }
            ResultWrapper.Success(value = deviceResponse!!)
        }

    }
    /**
     * Fetches the vehicles of a city for the given providers. The providers are joined with
     * commas, so ["a","b"] is sent as "a,b", and an empty list is sent as "". Both the live and
     * the mock result pass through addExtraToResponse, so vehicles always come back enriched with
     * provider, city, model and price data.
     */
    suspend fun postFetchItems(
        dispatcher: CoroutineDispatcher,
        cityId: String,
        providers: List<String>,
        onlyCache: Boolean = false
    ): ResultWrapper<ItemsResponse> {
        return if (!configUtility.useMockApi()) {
            // The city is looked up before the call. A null city only skips the city service
            // config step in addExtraToResponse.
            val city = Config.getCityWithName(cityId, context)
            val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postFetchItems(cityId, providers.joinToString(","), onlyCache) }
            addExtraToResponse(city, result)
        } else {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("items", "raw", context.packageName))
            val itemsResponse = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, ItemsResponse::class.java) }
            val result = ResultWrapper.Success(value = itemsResponse!!)
            addExtraToResponse(Config.getCityWithName(cityId,context), result)
        }
    }

    /**
     * Same enrichment as postFetchItems, restricted to the area in the request body. This method
     * has no mock branch and always calls the API.
     */
    suspend fun postFetchItemsArea(
        dispatcher: CoroutineDispatcher,
        cityId: String,
        providers: List<String>,
        area: GetVehicleRequest,
        onlyCache: Boolean = false
    ): ResultWrapper<ItemsResponse> {
        val city = Config.getCityWithName(cityId, context)
        val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postFetchItemsArea(cityId, providers.joinToString(","), area, onlyCache) }
        return addExtraToResponse(city, result)
    }

    /**
     * Sends an empty JSON body and a null last argument. The result is returned without the
     * enrichment that list fetches get.
     */
    suspend fun fetchDetailItem(dispatcher: CoroutineDispatcher, provider: String, vehicleId: String): ResultWrapper<ItemResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postDetailItem(provider, vehicleId, JSONObject(), null) }
    }

    /**
     * Mutates every vehicle of a successful response in place and returns the same wrapper; a
     * failed result is returned untouched.
     */
    private fun addExtraToResponse(city: City?, result: ResultWrapper<ItemsResponse>): ResultWrapper<ItemsResponse> {
        if (result is ResultWrapper.Success) {
            val vehicles = result.value.vehicles

            // Each vehicle has its own try/catch, so one bad provider config or model leaves that
            // vehicle partly filled and the loop goes on with the next one.
            for (vehicle in vehicles) {
                try {
                    //Add static iformation to Vehicle
                    vehicle.parseProvider(ConfigUtil.getProviderConfiguration(vehicle.provider))
                    // The city service config is looked up by the vehicle's provider key. Without
                    // a city the vehicle keeps whatever service fields it had.
                    if (city != null) {
                        vehicle.parseServiceConfig(ConfigUtil.getConfCity(city)?.optJSONObject(vehicle.provider))
                    }
                    //Add old model data
                    val currentModel = result.value.models[vehicle.modelId]
                    if (currentModel != null) {
                        try {
                            // Round-tripping through Gson (toJson, then fromJson) turns the map
                            // entry into a separate Model instance. A failure here is logged and
                            // does not stop the prices step below.
                            vehicle.model = UrbiAppWrapper.entryPoint()?.gson()?.fromJson(UrbiAppWrapper.entryPoint()?.gson()?.toJson(currentModel), Model::class.java)
                        } catch (e: Exception) {
                            Log.e("ERRR model ", Log.getStackTraceString(e))
                        }

                    }

                    //Add old prices data
                    val currentPrice = result.value.prices[vehicle.priceId]
                    if (currentPrice != null) {
                        // Same Gson round trip as for the model, turning the price entry into
                        // Prices. Unlike the model step it has no inner catch, so an error here
                        // falls to the outer per-vehicle catch.
                        vehicle.prices = UrbiAppWrapper.entryPoint()?.gson()?.fromJson(UrbiAppWrapper.entryPoint()?.gson()?.toJson(currentPrice), Prices::class.java)
                    }

                } catch (e: Exception) {
                    HelperNetwork.traceE("addExtraToResponse", Log.getStackTraceString(e))
                }
            }
        }
        return result
    }

    /**
     * reserve call
     *
     * @param vehicle
     * @param paymentMode
     * @param location
     */
    suspend fun postReservations(
        dispatcher: CoroutineDispatcher,
        vehicle: Vehicle,
        paymentMode: PaymentMode, location: Location, tripPlanId: String
    ): ResultWrapper<ReservationResponse> {
        // Live path: sends a copy of the vehicle without its polyline, together with location,
        // payment mode and trip plan id. The caller's vehicle is then put back into the response
        // by addVehicleExtra. vehicle.provider!! throws if the provider is null.
        return if (!configUtility.useMockApi()) {
            val reservation = Reservation(vehicle = getClearVehicles(vehicle), tripPlanId = tripPlanId)
            val reservationRequest = ReservationRequest(reservation = reservation, location = location, paymentMode = paymentMode)
            val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postReservation(vehicle.provider!!, reservationRequest) }
            addVehicleExtra(vehicle, result)
        } else {
            delay(sleepMilliSecond)
            // The mock file name is built from the provider, for example provider "x" reads
            // "mock_reservation_x". A missing resource makes getIdentifier return 0, and
            // openRawResource then throws.
            val stream = context.resources.openRawResource(context.resources.getIdentifier("mock_reservation_" + vehicle.provider, "raw", context.packageName))
            val gSonClass = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, ReservationResponse::class.java) }!!
            // Switches the per-provider mock rental on, so a later fetchReservations for this
            // provider takes its mock branch. The times written next come from that same
            // per-provider state.
            HelperKotlinNetwork.setMockRentalEnableByProvider(vehicle.provider!!, true)
            gSonClass.reservation.startTime = HelperKotlinNetwork.getMockRentalStartTimeByProvider(vehicle.provider!!)
            gSonClass.reservation.endTime = HelperKotlinNetwork.getMockRentalEndTimeByProvider(vehicle.provider!!)
            gSonClass.reservation.vehicle = vehicle
            return ResultWrapper.Success(value = gSonClass)
        }
    }

    //Copy of the vehicle with an empty polyline
    private fun getClearVehicles(vehicle: Vehicle): Vehicle {
        // The copy leaves the caller's vehicle, and the polyline it may have got from
        // fetchGoogleDirectionByMode, untouched, while the request carries an empty polyline.
        return vehicle.copy(
            polyline = ""
        )
    }

    /**
     * List of reservations.
     */
    override suspend fun fetchReservations(dispatcher: CoroutineDispatcher, provider: String, providerCredentials: ArrayList<ProviderCredentials>, location: Location?): ResultWrapper<ReservationRidesResponse> {
        // The mock-rental flag is checked before useMockApi. Once a mock reservation has been made
        // for this provider, this branch is taken whatever the mock setting now says.
        if (HelperKotlinNetwork.isMockRentalEnableByProvider(provider)) {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("mock_reservations", "raw", context.packageName))
            val gSonClass = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, ReservationRidesResponse::class.java) }!!
            // Keeps only reservations whose own provider has an active mock rental; a null
            // provider is looked up as "". The start and end times, however, are all taken from
            // the requested provider's state.
            val validReservations = gSonClass.reservations?.filter { HelperKotlinNetwork.isMockRentalEnableByProvider(it.provider ?: "") }
            validReservations?.forEach {
                it.startTime = HelperKotlinNetwork.getMockRentalStartTimeByProvider(provider)
                it.endTime = HelperKotlinNetwork.getMockRentalEndTimeByProvider(provider)
            }
            gSonClass.reservations = validReservations
            return addVehicleExtra(provider, ProviderType.vehicle_sharing, ResultWrapper.Success(gSonClass))
        } else {
            // Mock mode with no active mock rental answers with empty reservation and ride lists
            // for the provider, without waiting.
            return if (configUtility.useMockApi()) {
                ResultWrapper.Success(ReservationRidesResponse(reservations = emptyList(), rides = emptyList(), provider = provider))
            } else {
                // Credentials are keyed by provider, so a later entry with the same provider
                // replaces an earlier one. A null provider throws on the !!.
                var credentials = HashMap<String, ProviderCredentials>()
                providerCredentials.forEach {

                    credentials.put(it.provider!!, it)
                }
                val bodyMap = hashMapOf<String, Any>()
                bodyMap["credentials"] = credentials
                if (location != null) {
                    bodyMap["location"] = location
                } else {
                    // A missing location is sent as an empty JSON object, not left out of the
                    // body.
                    bodyMap["location"] = JSONObject()
                }

                val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.fetchStatusReservationsV3(provider, bodyMap, null) }

                // Stamps the provider and vehicle_sharing type on the response and enriches the
                // vehicles of its reservations and rides.
                addVehicleExtra(provider, ProviderType.vehicle_sharing, result)
            }
        }
    }

    /**
     * Cancels the reservation by id. In mock mode it switches the provider's mock rental off and
     * returns the provider's mock reservation marked finished, so later fetchReservations calls
     * stop taking the mock branch for it.
     */
    suspend fun cancelReservations(
        dispatcher: CoroutineDispatcher,
        provider: String,
        idReservation: String, paymentMode: PaymentMode, location: Location
    ): ResultWrapper<ReservationResponse> {
        return if (!configUtility.useMockApi()) {
            val bodyMap = hashMapOf("paymentMode" to paymentMode, "location" to location)
            HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.cancelReservation(provider, idReservation, bodyMap) }
        } else {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("mock_reservation_" + provider, "raw", context.packageName))
            val gSonClass = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, ReservationResponse::class.java) }!!
            HelperKotlinNetwork.setMockRentalEnableByProvider(provider, false)
            gSonClass.reservation.startTime = HelperKotlinNetwork.getMockRentalStartTimeByProvider(provider)
            gSonClass.reservation.endTime = HelperKotlinNetwork.getMockRentalEndTimeByProvider(provider)
            gSonClass.reservation.status = Reservation.Status.finished
            return ResultWrapper.Success(value = gSonClass)
        }
    }


    /**
     * Open Vehicle, Close vehicle, Open seat, Lock, Unlock
     *
     * @param reservation reservation
     * @param paymentMode payment Mode
     * @param location location
     * @param rentalAction action
     */
    suspend fun postReservationsAction(dispatcher: CoroutineDispatcher, reservation: Reservation, paymentMode: PaymentMode, location: Location, rentalAction: RentalAction, parkingPhoto: String? = null, forceClose: Boolean? = null, tripPlanId: String): ResultWrapper<ReservationResponse> {
        // The provider falls back from the reservation to its vehicle and then to "". The id in
        // the path is the reservation id first, then the vehicle id, then "NoValue".
        val provider = reservation.provider ?: (reservation.vehicle?.provider ?: "")
        val vehicleId = reservation.id ?: (reservation.vehicle?.id ?: "NoValue")
        return if (!configUtility.useMockApi()) {

            // One request body serves every action. forceClose and parkingPhoto are sent even when
            // null, with whatever meaning the endpoint gives them.
            val openLockUnlockEndRequest = OpenLockUnlockEndRequest(location = location, paymentMode = paymentMode, reservationId = reservation.id, vehicle = reservation.vehicle, forceClose = forceClose, parkingPhoto = parkingPhoto, tripPlanId = tripPlanId)
            // Each action calls its own endpoint, and every branch puts the caller's reservation
            // vehicle back into a successful response.
            when (rentalAction) {
                RentalAction.OPEN -> {
                    val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.openVehicle(provider, vehicleId, openLockUnlockEndRequest) }
                    addVehicleExtra(reservation.vehicle, result)
                }

                RentalAction.END -> {
                    val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.endReservation(provider, vehicleId, openLockUnlockEndRequest) }
                    addVehicleExtra(reservation.vehicle, result)
                }

                RentalAction.LOCK -> {
                    val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.lockVehicle(provider, vehicleId, openLockUnlockEndRequest) }
                    addVehicleExtra(reservation.vehicle, result)
                }

                RentalAction.UNLOCK -> {
                    val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.unlockVehicle(provider, vehicleId, openLockUnlockEndRequest) }
                    addVehicleExtra(reservation.vehicle, result)
                }
                RentalAction.OPENSEAT -> {
                    val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.openSeat(provider, vehicleId, openLockUnlockEndRequest) }
                    addVehicleExtra(reservation.vehicle, result)
                }
            }
        } else {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("mock_reservation_" + provider, "raw", context.packageName))
            val gSonClass = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, ReservationResponse::class.java) }!!
            // Only END switches the mock rental off; every other action keeps it on. For example,
            // LOCK leaves it on and sets the status to parked.
            HelperKotlinNetwork.setMockRentalEnableByProvider(provider, rentalAction != RentalAction.END)
            val currentVehicle = reservation.vehicle
            gSonClass.reservation.startTime = HelperKotlinNetwork.getMockRentalStartTimeByProvider(provider)
            gSonClass.reservation.endTime = HelperKotlinNetwork.getMockRentalEndTimeByProvider(provider)
            // Mock status per action: OPEN, UNLOCK and OPENSEAT give running, END gives finished
            // and LOCK gives parked.
            gSonClass.reservation.status = when (rentalAction) {
                RentalAction.OPEN -> Reservation.Status.running
                RentalAction.END -> Reservation.Status.finished
                RentalAction.LOCK -> Reservation.Status.parked
                RentalAction.UNLOCK -> Reservation.Status.running
                RentalAction.OPENSEAT -> Reservation.Status.running
            }
            addVehicleExtra(currentVehicle, ResultWrapper.Success(value = gSonClass))
        }
    }

    suspend fun obtainJumioToken(dispatcher: CoroutineDispatcher): ResultWrapper<JumioTokenResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.obtainJumioToken() }
    }

    suspend fun obtainOnfidoToken(dispatcher: CoroutineDispatcher): ResultWrapper<OnfidoTokenResponse> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.obtainOnfidoToken() }
    }

    /**
     * Wraps the optional registration info in a DLCheckRequest. The request is built inside
     * safeApiCall, so building it runs on the given dispatcher too.
     */
    suspend fun checkDriverLicense(dispatcher: CoroutineDispatcher, registrationInfo: RegistrationInfo?): ResultWrapper<DrivingLicenseCheckResult> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            val myRequest = DLCheckRequest(registrationInfo)
            urbiApi.checkDrivingLicenseV3(myRequest)
        }
    }

    suspend fun startOnfidoValidation(dispatcher: CoroutineDispatcher): ResultWrapper<Unit> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.startOnfidoValidation() }
    }

    /**
     * Sends the same DLCheckRequest wrapper as checkDriverLicense to the pending endpoint and
     * returns the raw JSON reply.
     */
    suspend fun postJumioPending(dispatcher: CoroutineDispatcher, registrationInfo: RegistrationInfo): ResultWrapper<JSONObject> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            val myRequest = DLCheckRequest(registrationInfo)
            urbiApi.postJumioPending(myRequest)
        }
    }

    /**
     * A null provider is sent as "NoValue". Any non-Success result becomes an empty list, so
     * callers cannot tell a failure from a provider with no areas.
     */
    suspend fun businessArea(dispatcher: CoroutineDispatcher, vehicle: Vehicle, cityId: String): ArrayList<ProviderArea> {
        val formatApi = suspend {
            val provider = vehicle.provider ?: "NoValue"
            exsternalApi.getAreaSuspend(provider, cityId)
        }
        val result = HelperKotlinNetwork.safeApiCall(dispatcher, formatApi)
        return if (result is ResultWrapper.Success) {
            responseArea(result.value, vehicle.provider)
        } else {
            ArrayList()
        }
    }

    /**
     * Returns the body only when it is a GeoJsonOperationArea; another type or a failed call gives
     * null.
     */
    suspend fun getProviderOperationalWithParkingAreas(dispatcher: CoroutineDispatcher, vehicle: Vehicle, cityId: String): GeoJsonOperationArea? {
        val formatApi = suspend { exsternalApi.getProviderOperationalWithParkingAreas(vehicle.provider ?: "NoValue", cityId) }
        val result = HelperKotlinNetwork.safeApiCall(dispatcher, formatApi)
        return if (result is ResultWrapper.Success) {
            val operationArea = result.value
            operationArea as? GeoJsonOperationArea
        } else {
            null
        }
    }

    /**
     * Returns the raw GeoJSON object of the provider in the city, or null when the call does not
     * succeed.
     */
    suspend fun getNewGeoJsonArea(dispatcher: CoroutineDispatcher, provider: String, cityId: String): JSONObject? {
        val formatApi = suspend { exsternalApi.getProviderGeoJsonNew(provider, cityId) }
        val result = HelperKotlinNetwork.safeApiCall(dispatcher, formatApi)
        return if (result is ResultWrapper.Success) {
            result.value
        } else {
            null
        }
    }

    /**
     * Vehicle-sharing routes avoid tolls, highways and ferries, and all other vehicles avoid only
     * tolls and ferries. The result is written into the passed vehicle, which is also returned
     * inside ResponseGoogleDirection.
     */
    suspend fun fetchGoogleDirectionByMode(dispatcher: CoroutineDispatcher, vehicle: Vehicle, startLocation: Location, endLocation: Location, mode: String): ResponseGoogleDirection? {
        val restrictions = when {
            vehicle.isVehicleSharing() -> "tolls|highways|ferries"
            else -> "tolls|ferries"
        }
        // Coordinates are sent as "lat,lon" strings, for example "45.1,7.6", and the language
        // comes from the default locale.
        val formatApi = suspend { urbiApi.callGoogleDirectionV3("${startLocation.lat},${startLocation.lon}", "${endLocation.lat},${endLocation.lon}", mode, Locale.getDefault().language, restrictions, null) }
        val result = HelperKotlinNetwork.safeApiCall(dispatcher, formatApi)
        if (result is ResultWrapper.Success) {
            try {
                // Reads only the first route and its first leg. Any JSON exception, such as an
                // empty routes array, is caught below and the method returns null.
                if (result.value.has("routes") && result.value.getJSONArray("routes").length() > -1) {
                    val route = result.value.getJSONArray("routes").getJSONObject(0)

                    if (route.has("legs") && route.getJSONArray("legs").length() > -1) {
                        val leg = route.getJSONArray("legs").getJSONObject(0)

                        leg?.let {
                            if (it.has("duration") && it.getJSONObject("duration").has("value")) {
                                // The leg's duration value becomes walkTime and its distance value
                                // becomes distance. end_address goes into the vehicle location's
                                // address only when the location is not null.
                                vehicle.walkTime = it.getJSONObject("duration").getInt("value")
                            }
                            if (it.has("distance") && it.getJSONObject("distance").has("value")) {
                                vehicle.distance = it.getJSONObject("distance").getInt("value").toFloat()
                            }
                            if (it.has("end_address")) {
                                vehicle.location?.address = it.getString("end_address")
                            }
                            // optJSONObject gives null when "overview_polyline" is absent, and
                            // optString is then called on that null.
                            vehicle.polyline = route.optJSONObject("overview_polyline").optString("points")
                        }
                    }
                }
            } catch (e: Exception) {
                HelperNetwork.traceE("FetchGoogleDirectionByMode", Log.getStackTraceString(e))
                return null
            }

            // Also reached when the reply has no "routes", in which case the vehicle is returned
            // unchanged.
            return ResponseGoogleDirection(vehicle, mode)
        }
        return null
    }

    /**
     * Overload for platform Location objects that sends no route restrictions. The reply is packed
     * as strings under the keys "urbiGeoPoint", "mode" and "direction", and the bundle is built
     * inside safeApiCall.
     */
    suspend fun fetchGoogleDirectionByMode(dispatcher: CoroutineDispatcher, urbiGeoPoint: UrbiGeoPoint, startLocation: android.location.Location, endLocation: android.location.Location, mode: String): ResultWrapper<Bundle?> {
        return HelperKotlinNetwork.safeApiCall(dispatcher) {
            val response = urbiApi.callGoogleDirectionV3("${startLocation.latitude},${startLocation.longitude}", "${endLocation.latitude},${endLocation.longitude}", mode, Locale.getDefault().language, null, null)
            Bundle().apply {
                putString("urbiGeoPoint", urbiGeoPoint.toString())
                putString("mode", mode)
                putString("direction", response.toString())
            }
        }
    }

    /**
     * After a successful lookup, each option's vehicle gets its provider config and is edited for
     * the city nearest to the user.
     */
    suspend fun doReserveByQRCode(dispatcher: CoroutineDispatcher, qrCode: String, providers: List<String>, userLocation: Location): ResultWrapper<QRCodeFindResponse> {
        val result = HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.qrCodeFind(providers.joinToString(","), QRCodeFindRequest(barCode = qrCode, location= userLocation)) }
        if (result is ResultWrapper.Success) {
            result.value.options.forEach {

                it.vehicle.parseProvider(ConfigUtil.getProviderConfiguration(it.vehicle.provider))
                // The nearest city depends only on userLocation, but it is worked out again for
                // every option.
                val nearestCity = ConfigUtil.getNearestCityByLocation(userLocation.toOldLocation(),context)
                ConfigUtil.editVehicleByService(it.vehicle,nearestCity)
            }
        }
        return result
    }

    /**
     * Not a suspend function: execute() runs the call on the calling thread. It returns null when
     * an exception is thrown or the body is null.
     */
    fun postUserV3Call(token: String, phoneNumber: String): DeviceResponse? {
        val mapData = hashMapOf("token" to token, "phoneNumber" to phoneNumber)

        return try {
            urbiApi.postUserV3Call(mapData).execute().body()
        } catch (e: Exception) {
            Helper.traceE("postUserV3", Log.getStackTraceString(e), true)
            null
        }
    }

    companion object {
        /**
         * Delay in milliseconds that every mock branch waits before answering: 3000, that is three
         * seconds.
         */
        val sleepMilliSecond: Long = 3000
        /**
         * Marks every vehicle of a reservation as fully integrated and applies the config of the
         * requested provider, not the provider of each item.
         */
        fun addVehicleExtra(provider: String, providerType: ProviderType, response: ResultWrapper<ReservationRidesResponse>): ResultWrapper<ReservationRidesResponse> {
            if (response is ResultWrapper.Success) {
                response.value.provider = provider
                response.value.providerType = providerType
                response.value.reservations?.forEach {
                    it.vehicle?.let { vehicle ->
                        vehicle.parseProvider(ConfigUtil.getProviderConfiguration(provider))
                        vehicle.hasFullIntegration = true
                    }
                }
                response.value.rides?.forEach {
                    // A ride without a vehicle but with a provider gets a placeholder Vehicle of
                    // that provider, so the UI has something to render. A ride with neither stays
                    // without a vehicle.
                    if (it.vehicle == null && it.provider != null) {
                        it.vehicle = Vehicle(provider = it.provider!!)
                    }
                    it.vehicle?.let {
                        it.parseProvider(ConfigUtil.getProviderConfiguration(provider))
                    }
                }
            }
            return response
        }

        /**
         * Replaces the reservation's vehicle in a successful response with the caller's vehicle,
         * so client-side fields survive the server reply. A null vehicle keeps the server's
         * vehicle.
         */
        fun addVehicleExtra(vehicle: Vehicle?, response: ResultWrapper<ReservationResponse>): ResultWrapper<ReservationResponse> {
            if (response is ResultWrapper.Success) {
                if (vehicle != null) {
                    response.value.reservation.vehicle = vehicle
                }
            }
            return response
        }
    }

    /**
     * Mock mode returns the "mock_user_consents" resource, not the consents that were passed in.
     */
    suspend fun updateUserConsents(dispatcher: CoroutineDispatcher, consents: Consents): ResultWrapper<Consents> {
        return if (!configUtility.useMockApi()) {
            HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.updateConsents(consents) }
        } else {
            delay(sleepMilliSecond)
            val stream = context.resources.openRawResource(context.resources.getIdentifier("mock_user_consents", "raw", context.packageName))
            val consents = BufferedReader(InputStreamReader(stream)).use { UrbiAppWrapper.entryPoint()?.gson()?.fromJson(it, Consents::class.java) }!!
            ResultWrapper.Success(value = consents)
        }
    }

    /**
     * Returns the wrapped result of the invoice update as is. Like the following one-line
     * wrappers, it does no post-processing.
     */
    suspend fun putInvoice(dispatcher: CoroutineDispatcher, invoiceDataUi: InvoiceDataUi) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.putInvoiceCall(invoiceDataUi) }


    suspend fun deleteInvoice(dispatcher: CoroutineDispatcher, id: String) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.deleteInvoiceCall(id) }

    suspend fun getClosestVehiclesByCityAndProvider(dispatcher: CoroutineDispatcher, city: String, providers: List<String>, request: ClosestVehiclesRequest) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getClosestVehiclesByCityAndProvider(city, providers.joinToString(","), request) }

    suspend fun getStopDetail(dispatcher: CoroutineDispatcher, city: String, stopId: String) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.getStopDetail(city, stopId) }

    suspend fun getStops(dispatcher: CoroutineDispatcher, cityId: String , stopRequest: StopRequest) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.postStops(cityId, stopRequest) }

    /**
     * This method and the next three run on Dispatchers.IO and do not take a dispatcher parameter.
     */
    suspend fun getCurrentOcpi(): ResultWrapper<OcpiCurrentResponse> =
        HelperKotlinNetwork.safeApiCall(Dispatchers.IO) { urbiApi.ocpiGetCurrent() }

    suspend fun getUserContact(): ResultWrapper<GetUserContactsResponse> =
        HelperKotlinNetwork.safeApiCall(Dispatchers.IO) { urbiApi.getUserContacts() }

    suspend fun updateUserContact(userId: Int, userContactData: UserContactData): ResultWrapper<UserContact> =
        HelperKotlinNetwork.safeApiCall(Dispatchers.IO) { urbiApi.updateUserContact(userId, userContactData) }

    suspend fun populateAddress(lat: Double, lng: Double): ResultWrapper<JSONObject> =
        HelperKotlinNetwork.safeApiCall(Dispatchers.IO) {
            // The two string flags are passed to the geocode endpoint exactly as written.
            urbiApi.geocode(
                lat, lng, "false", "true"
            )
        }

    /**
     * The four log methods drop the wrapped result, so a failed logging call is never seen by the
     * caller.
     */
    suspend fun logInfo(dispatcher: CoroutineDispatcher, request: ClientLoggingRequest) {
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.logInfo(request) }
    }

    suspend fun logDebug(dispatcher: CoroutineDispatcher, request: ClientLoggingRequest) {
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.logDebug(request) }
    }

    suspend fun logWarn(dispatcher: CoroutineDispatcher, request: ClientLoggingRequest) {
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.logWarn(request) }
    }

    suspend fun logError(dispatcher: CoroutineDispatcher, request: ClientLoggingRequest) {
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.logError(request) }
    }

    /**
     * The dispatcher comes last in the parameter list here, unlike in the other methods.
     */
    suspend fun registerUserForMaasProvider(maasProvider: String, request: MaasRegistrationRequest, dispatcher: CoroutineDispatcher) =
        HelperKotlinNetwork.safeApiCall(dispatcher) { urbiApi.registerUserForMaasProvider(maasProvider, request) }
}

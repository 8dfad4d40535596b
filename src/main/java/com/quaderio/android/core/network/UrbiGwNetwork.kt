/*
 * Wraps gateway API calls for trip planning, map items, vehicle rentals and vehicle lookup,
 * returning each result as a ResultWrapper produced by safeApiCall on the caller's dispatcher.
 * Several methods first check configUtility.useMockApi(). When it is true they wait
 * UrbiNetworkNew.sleepMilliSecond and parse a bundled raw JSON resource with the app's Gson
 * instead of calling the network. Mock rentals share per-provider state through the
 * HelperKotlinNetwork flags and times: postVehicleRentalWithAction sets a provider's flag on open
 * and clears it on end, and getSMCurrent later builds its list only from providers whose flag is
 * set.
 */
package com.quaderio.android.core.network

import android.content.Context
import co.fendetor.openapi.model.SMCurrentResponse
import co.fendetor.openapi.model.SMDistantVehicle
import co.fendetor.openapi.model.SMEndRentalRequest
import co.fendetor.openapi.model.SMFindVehicleRequest
import co.fendetor.openapi.model.SMFindVehicleResponse
import co.fendetor.openapi.model.SMMapItemDetailStation
import co.fendetor.openapi.model.SMMapItemDetailVehicle
import co.fendetor.openapi.model.SMMapItemResponse
import co.fendetor.openapi.model.SMOpenVehicleRequest
import co.fendetor.openapi.model.SMRental
import co.fendetor.openapi.model.SMRentalStatus
import co.fendetor.openapi.model.SMSearchMapItemsRequest
import co.fendetor.trip.openapi.model.URBIPlannerPlanResponse
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork.getMockRentalEndTimeByProvider
import com.quaderio.android.core.network.utility.HelperKotlinNetwork.getMockRentalStartTimeByProvider
import com.quaderio.android.core.network.utility.HelperKotlinNetwork.isMockRentalEnableByProvider
import com.quaderio.android.core.network.utility.HelperKotlinNetwork.safeApiCall
import com.quaderio.android.core.network.utility.HelperKotlinNetwork.setMockRentalEnableByProvider
import com.quaderio.android.core.network.utility.RentalAction
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.core.network.utility.copyWithStateAndTime
import com.quaderio.android.model.utility.OptionsModel
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ProviderCredentials
import com.quaderio.android.model.v3.Reservation
import com.quaderio.android.model.v3.ReservationRidesResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient

/**
 * Only urbiGwApi becomes a property here; the other parameters go to BaseUrbiNetwork. Because they
 * are not declared val, the context and configUtility used inside the methods resolve to members
 * inherited from that base class.
 */
class UrbiGwNetwork @Inject constructor(
    context: Context,
    urbiApi: UrbiApi,
    var urbiGwApi: UrbiGwApi,
    exsternalApi: ExsternalApi,
    configUtility: ConfigUtility,
    okHttpClient: OkHttpClient?,
    okHttpClientExsternal: OkHttpClient?
) : BaseUrbiNetwork(context, urbiApi, exsternalApi, configUtility, okHttpClient, okHttpClientExsternal), IUrbiNetworkNew {

    /**
     * Always answers with a network error.
     */
    override suspend fun fetchReservations(
        dispatcher: CoroutineDispatcher,
        provider: String,
        providerCredentials: ArrayList<ProviderCredentials>,
        location: Location?
    ): ResultWrapper<ReservationRidesResponse> {
        // The provider, credentials, location and dispatcher are not read, so callers get the same
        // result whatever they pass.
        return ResultWrapper.NetworkError
    }

    suspend fun getUrbiPlan(
        dispatcher: CoroutineDispatcher,
        startLocation: String,
        endLocation: String,
        modes: String,
        providers: String,
        optionsModel: OptionsModel
    ): ResultWrapper<URBIPlannerPlanResponse> {
        // In mock mode the inputs and options are ignored, and the same bundled plan is returned
        // for every query.
        if (!configUtility.useMockApi()) {
            return safeApiCall(dispatcher) {
                urbiGwApi.getPlannerPlan(
                    endLocation, startLocation, modes, providers,
                    optionsModel.leaveTime?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
                    optionsModel.passenger, optionsModel.allowWheelchair
                )
            }
        } else {
            // The delay lets mock responses arrive after a pause, as a real network reply would,
            // so loading states still show in mock mode.
            delay(UrbiNetworkNew.sleepMilliSecond)
            val gson = UrbiAppWrapper.entryPoint()?.gson()
            // The raw resource is found by name at runtime, so the file must exist under res/raw
            // with exactly this name in the running package.
            val myReader =
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        "trip_mock",
                        "raw",
                        context.packageName
                    )
                )

            // use closes the reader, and with it the raw resource stream, even when parsing
            // throws.
            val data: URBIPlannerPlanResponse = BufferedReader(InputStreamReader(myReader)).use { reader ->
                gson?.fromJson(reader, URBIPlannerPlanResponse::class.java)
            } as URBIPlannerPlanResponse
            return ResultWrapper.Success(data)
        }

    }

    /**
     * Fetches a plan already produced by the planner, by its search id. It has no mock branch, so
     * it always goes to the network.
     */
    suspend fun getUrbiPlanBySearchId(
        dispatcher: CoroutineDispatcher,
        searchId: String
    ): ResultWrapper<URBIPlannerPlanResponse> {
        return safeApiCall(dispatcher) { urbiGwApi.getPlannerSearch(searchId) }
    }

    suspend fun postMapItemsSearch(
        dispatcher: CoroutineDispatcher,
        sMSearchMapItemsRequest: SMSearchMapItemsRequest
    ): ResultWrapper<SMMapItemResponse> {
        return safeApiCall(dispatcher) {
            urbiGwApi.postMapItemsSearch(sMSearchMapItemsRequest)
        }
    }

    suspend fun getMapItemDetailVehicle(
        dispatcher: CoroutineDispatcher,
        providerId: String,
        vehicleId: String
    ): ResultWrapper<SMMapItemDetailVehicle> {
        return safeApiCall(dispatcher) {
            urbiGwApi.getMapItemDetailVehicle(providerId, vehicleId)
        }
    }

    suspend fun getMapItemDetailStation(
        dispatcher: CoroutineDispatcher,
        providerId: String,
        stationId: String
    ): ResultWrapper<SMMapItemDetailStation> {
        return safeApiCall(dispatcher) {
            urbiGwApi.getMapItemDetailStation(providerId, stationId)
        }
    }

    suspend fun getSMCurrent(
        dispatcher: CoroutineDispatcher
    ): ResultWrapper<SMCurrentResponse> {
        if (!configUtility.useMockApi()) {
            return safeApiCall(dispatcher) {
                urbiGwApi.getSMCurrent()
            }
        } else {
            delay(UrbiNetworkNew.sleepMilliSecond)
            val gson = UrbiAppWrapper.entryPoint()?.gson()

            // The result holds one rental for each full-integration provider whose mock flag is
            // set. If no provider is flagged, the response carries an empty list.
            val listRental = ConfigUtil.getFullIntegrationProviders(context).filter {
                isMockRentalEnableByProvider(it)
            }.map { provider: String ->
                val myReader =
                    context.resources.openRawResource(
                        context.resources.getIdentifier(
                            "mock_rental_urbi",
                            "raw",
                            context.packageName
                        )
                    )
                val rental = BufferedReader(InputStreamReader(myReader)).use { reader ->
                    gson?.fromJson(reader, SMRental::class.java)
                } as SMRental
                // The status read from the JSON is kept. Only the start and end times are
                // replaced, using the values stored for this provider.
                rental.copyWithStateAndTime(
                    rental.status,
                    getMockRentalStartTimeByProvider(provider),
                    getMockRentalEndTimeByProvider(provider)
                )
            }
            val listData: SMCurrentResponse =
                SMCurrentResponse(listRental)
            return ResultWrapper.Success(listData)
        }
    }

    /**
     * Polls a single rental by id. Unlike getSMCurrent, it always calls the network, even in mock
     * mode.
     */
    suspend fun getSMDStatusCurrent(
        dispatcher: CoroutineDispatcher,
        rentalId: String
    ): ResultWrapper<SMRental> {
        return safeApiCall(dispatcher) {
            urbiGwApi.getSMDStatusCurrent(rentalId)
        }
    }


    suspend fun postVehicleRentalWithAction(
        dispatcher: CoroutineDispatcher,
        rentalAction: RentalAction,
        reservation: Reservation,
        paymentMode: PaymentMode,
        userLocation: Location,
        parkingPhoto: String,
        tripPlanId: String
    ): ResultWrapper<SMRental> {
        if (!configUtility.useMockApi()) {
            // Only OPEN and END are routed to real requests. Any other RentalAction throws
            // NotImplementedError instead of returning a ResultWrapper.
            when (rentalAction) {
                RentalAction.OPEN -> return postOpenVehicle(
                    dispatcher,
                    reservation,
                    paymentMode,
                    userLocation,
                    tripPlanId
                )
                RentalAction.END -> return postEndRental(dispatcher, reservation, userLocation, parkingPhoto)
                else -> throw NotImplementedError()
            }

        } else {
            // A reservation with no provider of its own falls back to its vehicle's provider, and
            // to an empty string when neither is set. In that last case the mock flag is stored
            // under that empty key.
            val provider = reservation.provider ?: reservation.vehicle?.provider ?: ""
            delay(UrbiNetworkNew.sleepMilliSecond)

            val gson = UrbiAppWrapper.entryPoint()?.gson()

            val myReader =
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        "mock_rental_urbi",
                        "raw",
                        context.packageName
                    )
                )
            val rental = BufferedReader(InputStreamReader(myReader)).use { reader ->
                gson?.fromJson(reader, SMRental::class.java)
            } as SMRental

            // This flag is what getSMCurrent filters on. After OPEN the provider's mock rental
            // appears in the current list, and after END it is dropped.
            setMockRentalEnableByProvider(
                provider, rentalAction != RentalAction.END
            )

            // OPEN maps to RUNNING and END to FINISHED. Any other action keeps whatever status the
            // mock JSON holds.
            val status = when (rentalAction) {
                RentalAction.END -> SMRentalStatus.FINISHED
                RentalAction.OPEN -> SMRentalStatus.RUNNING
                else -> rental.status
            }
            val startTime = getMockRentalStartTimeByProvider(provider)
            val endTime = getMockRentalEndTimeByProvider(provider)

            // startTime and endTime are passed in the same order getSMCurrent uses for the same
            // helper.
            return ResultWrapper.Success(
                rental.copyWithStateAndTime(
                    status,
                    startTime,
                    endTime
                )
            )
        }
    }

    suspend fun postOpenVehicle(
        dispatcher: CoroutineDispatcher,
        reservation: Reservation,
        paymentMode: PaymentMode,
        userLocation: Location,
        tripPlanId: String
    ): ResultWrapper<SMRental> {
        // The provider falls back the same way as in postVehicleRentalWithAction. The vehicle id
        // prefers the reservation id over the vehicle's own id, and sends the literal "NoValue"
        // when both are null.
        val provider = reservation.provider ?: reservation.vehicle?.provider ?: ""
        val itemID: String = reservation.id ?: reservation.vehicle?.id ?: "NoValue"

        return safeApiCall(dispatcher){
                        // A fresh random commandId is generated on every call, so two attempts to
                        // open the same vehicle carry different command ids.
                        urbiGwApi.postOpenVehicle(
                            SMOpenVehicleRequest(
                                provider = provider,
                                vehicleId = itemID,
                                paymentMode = paymentMode.toCommPaymentMode(),
                                userPosition = userLocation.toCommCoordinates(),
                                tripPlanId = tripPlanId,
                                commandId = UUID.randomUUID().toString()
                            )
                        )
                    }
    }

    suspend fun postEndRental(
        dispatcher: CoroutineDispatcher,
        reservation: Reservation,
        userLocation: Location,
        parkingPhoto: String
    ): ResultWrapper<SMRental> {
        // The id in the request path uses the same fallback chain as postOpenVehicle: the
        // reservation id, then the vehicle id, then "NoValue".
        val rentalsId = reservation.id ?: reservation.vehicle?.id ?: "NoValue"
        return safeApiCall(dispatcher) {
            // The photo string is sent unchanged, together with the user's position and a new
            // random commandId for this call.
            urbiGwApi.postEndRental(
                rentalsId,
                SMEndRentalRequest(
                    userPosition = userLocation.toCommCoordinates(),
                    vehiclePhoto = parkingPhoto,
                    commandId = UUID.randomUUID().toString()
                )
            )
        }
    }

    /**
     * Searches the given providers for a vehicle matching a code typed or scanned by the user,
     * sending the user's position along with it.
     */
    suspend fun postFindVehicle(
        dispatcher: CoroutineDispatcher,
        code: String,
        userLocation: Location,
        providers: List<String>
    ): ResultWrapper<SMFindVehicleResponse> {
        if (!configUtility.useMockApi()) {
            return safeApiCall(dispatcher) {
                urbiGwApi.postFindVehicle(
                    SMFindVehicleRequest(
                        providers = providers,
                        code = code,
                        userPosition = userLocation.toCommCoordinates()
                    )
                )
            }
        } else {
            // The mock path ignores the code and the providers and always answers with the one
            // vehicle from mock_sm_vehicle_detail.
            delay(UrbiNetworkNew.sleepMilliSecond)

            val gson = UrbiAppWrapper.entryPoint()?.gson()

            val myReader =
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        "mock_sm_vehicle_detail",
                        "raw",
                        context.packageName
                    )
                )
            val data: SMMapItemDetailVehicle = BufferedReader(InputStreamReader(myReader)).use { reader ->
                gson?.fromJson(reader, SMMapItemDetailVehicle::class.java)
            } as SMMapItemDetailVehicle

            // The mock result wraps that vehicle as the single match, with a fixed distance of 1,
            // so the UI always sees exactly one candidate.
            return ResultWrapper.Success(
                SMFindVehicleResponse(
                    matchingVehicles = listOf(
                        SMDistantVehicle(vehicle = data, distance = 1)
                    )
                )
            )
        }
    }
}

/*
 * Collects SDK configuration through chained setters, each storing one value and returning the
 * same builder. build checks the required values and copies them into the shared
 * ParkingStopEngineImpl object. It then creates a single Retrofit instance with auth headers,
 * builds the four repositories from it and wraps the engine in a ParkingStopSdk. Because the
 * engine is a singleton, each build overwrites what an earlier build set. Every ParkingStopSdk
 * instance therefore sees the latest configuration.
 */
package it.talvelix.parkingstop

import android.content.Context

import it.talvelix.parkingstop.cities.repositories.CityApiDefinition
import it.talvelix.parkingstop.cities.repositories.CityRepository
import it.talvelix.parkingstop.commons.api.HeadersInterceptor
import it.talvelix.parkingstop.commons.api.RetrofitHelper
import it.talvelix.parkingstop.parkingDetail.repositories.ParkingApiDefinition
import it.talvelix.parkingstop.parkingDetail.repositories.ParkingRepository
import it.talvelix.parkingstop.parkingZones.repositories.ParkingZoneApiDefinition
import it.talvelix.parkingstop.parkingZones.repositories.ParkingZoneRepository
import it.talvelix.parkingstop.utils.MapsProxy
import it.talvelix.parkingstop.vehicles.repositories.VehicleApiDefinition
import it.talvelix.parkingstop.vehicles.repositories.VehicleRepository
import it.dralelia.map.LatLng

/**
 * Builder for the ParkingStop SDK. You can obtain an instance of ParkingStopSdk through build() method
 * @see ParkingStopSdk
 */
class ParkingStopSdkBuilder {
    /**
     * All fields stay null until their setter is called. build requires every one except
     * parkingStopAnalyticsDelegate and userLocation.
     */
    private var apiParams: ApiParams? = null
    private var themeParams: ThemeParams? = null
    private var parkingStopSdkDelegate: ParkingStopSdkDelegate? = null
    private var parkingPaymentDelegate: ParkingPaymentDelegate? = null
    private var parkingStopAnalyticsDelegate: ParkingStopAnalyticsDelegate? = null
    private var contextProvider: ContextProvider? = null
    private var userLocation: LatLng? = null
    private var dialogBuilder: ((context: Context, title: String, msg: String, actions: Pair<Pair<String, (Context) -> Unit>, Pair<String, (Context) -> Unit>?>) -> Unit)? = null
    private var key: String? = null
    private var keyWeb: String? = null

    fun apiParams(apiParams: ApiParams): ParkingStopSdkBuilder {
        this.apiParams = apiParams
        return this
    }

    fun themeParams(themeParams: ThemeParams): ParkingStopSdkBuilder {
        this.themeParams = themeParams
        return this
    }

    fun parkingStopSdkDelegate(parkingStopSdkDelegate: ParkingStopSdkDelegate): ParkingStopSdkBuilder {
        this.parkingStopSdkDelegate = parkingStopSdkDelegate
        return this
    }

    fun parkingPaymentDelegate(parkingPaymentDelegate: ParkingPaymentDelegate): ParkingStopSdkBuilder {
        this.parkingPaymentDelegate = parkingPaymentDelegate
        return this
    }

    fun parkingStopAnalyticsDelegate(parkingStopAnalyticsDelegate: ParkingStopAnalyticsDelegate): ParkingStopSdkBuilder {
        this.parkingStopAnalyticsDelegate = parkingStopAnalyticsDelegate
        return this
    }

    fun contextProvider(contextProvider: ContextProvider): ParkingStopSdkBuilder {
        this.contextProvider = contextProvider
        return this
    }

    /**
     * The coordinates are turned into a LatLng through MapsProxy when this is called, not at build
     * time.
     */
    fun userLocation(latitude: Double, longitude: Double): ParkingStopSdkBuilder{
        this.userLocation = MapsProxy.newLatLng(latitude, longitude)
        return this
    }

    fun dialogBuilder(func: (context: Context, String, String, actions: Pair<Pair<String, (Context) -> Unit>, Pair<String, (Context) -> Unit>?>) -> Unit): ParkingStopSdkBuilder{
        this.dialogBuilder = func
        return this
    }

    /**
     * This value ends up in the engine as placesKey.
     */
    fun key(key: String): ParkingStopSdkBuilder{
        this.key = key
        return this
    }

    fun keyWeb(keyWeb: String): ParkingStopSdkBuilder{
        this.keyWeb = keyWeb
        return this
    }

    fun build(): ParkingStopSdk {

        // checkNotNull throws IllegalStateException at the first missing value. Every check runs
        // before any engine field is assigned, so a failed build leaves the engine unchanged.
        val apiParams = checkNotNull(apiParams)
        val themeParams = checkNotNull(themeParams)
        val parkingStopSdkDelegate = checkNotNull(parkingStopSdkDelegate)
        val parkingPaymentDelegate = checkNotNull(parkingPaymentDelegate)
        val contextProvider = checkNotNull(contextProvider)
        val dialogBuilder = checkNotNull(dialogBuilder)
        val key = checkNotNull(key)
        val keyWeb = checkNotNull(keyWeb)

        ParkingStopEngineImpl.apiParams = apiParams
        ParkingStopEngineImpl.themeParams = themeParams
        ParkingStopEngineImpl.parkingStopSdkDelegate = parkingStopSdkDelegate
        ParkingStopEngineImpl.parkingPaymentDelegate = parkingPaymentDelegate
        // The optional values are copied even when null. A build without them clears whatever an
        // earlier build stored.
        ParkingStopEngineImpl.parkingStopAnalyticsDelegate = parkingStopAnalyticsDelegate
        ParkingStopEngineImpl.contextProvider = contextProvider
        ParkingStopEngineImpl.userLocation = userLocation
        ParkingStopEngineImpl.dialogBuilder = dialogBuilder
        ParkingStopEngineImpl.placesKey = key
        ParkingStopEngineImpl.keyWeb = keyWeb

        // initialize repositories

        val headersInterceptor = HeadersInterceptor(apiParams.accessToken, apiParams.authUserId)
        // All four repositories are created from this one Retrofit instance. They therefore share
        // baseApiUrl and the headers built from accessToken and authUserId.
        val retrofit = RetrofitHelper.getInstance(apiParams.baseApiUrl,  headersInterceptor)
        val vehicleRepository = VehicleRepository(retrofit.create(VehicleApiDefinition::class.java))
        ParkingStopEngineImpl.vehicleRepository = vehicleRepository

        val cityRepository = CityRepository(retrofit.create(CityApiDefinition::class.java))
        ParkingStopEngineImpl.cityRepository = cityRepository

        val parkingZoneRepository = ParkingZoneRepository(retrofit.create(ParkingZoneApiDefinition::class.java))
        ParkingStopEngineImpl.parkingZoneRepository = parkingZoneRepository

        val parkingRepository = ParkingRepository(retrofit.create(ParkingApiDefinition::class.java))
        ParkingStopEngineImpl.parkingRepository = parkingRepository

        // Each call returns a new ParkingStopSdk, but every instance wraps the same engine object.
        return ParkingStopSdk(ParkingStopEngineImpl)
    }


}

/*
 * Holds the SDK's shared configuration, delegates and repositories in one process-wide object.
 * ParkingStopSdkBuilder.build fills it in, and ParkingStopSdk reads it through the
 * ParkingStopEngine interface.
 */
package it.talvelix.parkingstop

import android.content.Context

import it.talvelix.parkingstop.cities.repositories.CityRepository
import it.talvelix.parkingstop.parkingDetail.repositories.ParkingRepository
import it.talvelix.parkingstop.parkingZones.repositories.ParkingZoneRepository
import it.talvelix.parkingstop.vehicles.repositories.VehicleRepository
import it.dralelia.map.LatLng

internal object ParkingStopEngineImpl : ParkingStopEngine {
    override var userLocation: LatLng? = null
    /**
     * Reading any lateinit field before build has assigned it throws
     * UninitializedPropertyAccessException. userLocation and the analytics delegate are nullable
     * because the builder lets them stay unset.
     */
    override lateinit var apiParams: ApiParams
    override lateinit var themeParams: ThemeParams
    override lateinit var parkingStopSdkDelegate: ParkingStopSdkDelegate
    override lateinit var parkingPaymentDelegate: ParkingPaymentDelegate
    override var parkingStopAnalyticsDelegate: ParkingStopAnalyticsDelegate? = null
    override lateinit var contextProvider: ContextProvider
    override lateinit var cityRepository: CityRepository
    override lateinit var vehicleRepository: VehicleRepository
    override lateinit var dialogBuilder: (context: Context, String, String, actions: Pair<Pair<String, (Context) -> Unit>, Pair<String, (Context) -> Unit>?>) -> Unit
    override lateinit var parkingZoneRepository: ParkingZoneRepository
    override lateinit var parkingRepository: ParkingRepository
    override lateinit var placesKey: String
    override lateinit var keyWeb: String
}

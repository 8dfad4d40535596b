/*
 * Collects what the parking SDK is configured with: repositories for cities, vehicles, zones and
 * parkings, plus location, keys, API parameters, theme, delegates, a context provider and a dialog
 * builder. Every member is a var, so an implementation may replace any of them after construction.
 */
package it.talvelix.parkingstop

import android.content.Context
import it.talvelix.parkingstop.cities.repositories.CityRepository
import it.talvelix.parkingstop.parkingDetail.repositories.ParkingRepository
import it.talvelix.parkingstop.parkingZones.repositories.ParkingZoneRepository
import it.talvelix.parkingstop.vehicles.repositories.VehicleRepository
import it.dralelia.map.LatLng

interface ParkingStopEngine {
    // city
    var cityRepository: CityRepository

    // vehicle
    var vehicleRepository: VehicleRepository

    // parking zone
    var parkingZoneRepository: ParkingZoneRepository

    // parking
    var parkingRepository: ParkingRepository

    /**
     * Nullable, so any code reading it must handle a missing location.
     */
    var userLocation: LatLng?

    var placesKey: String

    var keyWeb: String

    // payment
    var parkingPaymentDelegate: ParkingPaymentDelegate

    var apiParams: ApiParams

    // parkingStop sdk delegate
    var parkingStopSdkDelegate: ParkingStopSdkDelegate

    var themeParams: ThemeParams

    // buttonsData holds the positive and the negative button (label and action)
    var dialogBuilder: (context: Context, dialogTitle: String, dialogMessage: String,
                        buttonsData: Pair<Pair<String, (context: Context) -> Unit>,
                                Pair<String, (context: Context) -> Unit>?>) -> Unit

    var contextProvider: ContextProvider

    /**
     * Nullable, so analytics logging is optional and callers must check for null first.
     */
    var parkingStopAnalyticsDelegate: ParkingStopAnalyticsDelegate?
}

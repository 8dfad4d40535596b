/*
 * Holds the app's shared session state in one object annotated as a singleton: the selected city,
 * user profile and config, location, reservations, rides, map points of interest and current
 * tickets. Callers change it by passing BaseEvent values to setState, which routes each event to
 * the fields it touches and ignores the rest. The collections are mutable and are emptied in place
 * rather than replaced, so any reference to them held elsewhere sees the emptied contents.
 */
package co.fendetor.common_state.domain.impl

import co.fendetor.common_state.domain.AppDomain
import co.fendetor.common_state.ext.toBEModel
import co.fendetor.common_state.state.BaseEvent
import co.fendetor.common_state.state.util.UrbiCommonWrapper
import co.fendetor.common_state.viewmodel.ViewState
import co.fendetor.openapi.model.util.BaseStationModel
import co.fendetor.openapi.model.util.BaseVehicleModel

import com.quaderio.android.core.config.City
import com.quaderio.android.core.network.reservation.ReservationStateBase
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.AtmMilanoTicketItemsCurrentResponse
import com.quaderio.android.model.v3.OcpiCurrentResponse
import com.quaderio.android.model.v3.Reservation
import com.quaderio.android.model.v3.Ride
import com.quaderio.android.model.v3.Stop
import com.quaderio.android.model.v3.UserConfigResponse
import com.quaderio.android.model.v3.atac.AtacPurchasedTicket

import javax.inject.Singleton

@Singleton
data class AppDomainImpl(
    var city: City? = null,
    var profileInterface: ProfileInterface? = null,
    var userConfigResponse: UserConfigResponse? = null,
    var userLocation: Location? = null,
    // Sharing reservation state
    override var reservationsMap: HashMap<String, HashMap<String, Reservation>> = HashMap(),
    override var ridesMap: HashMap<String, HashMap<String, Ride>> = HashMap(),
    override var vehiclesPOI: ArrayList<BaseVehicleModel> = ArrayList(),
    override var vehiclesByProvider: HashMap<String, HashMap<String, BaseVehicleModel>> = HashMap(),

    var lastVehicleListCalled: Long = 0,
    var lastStopListCalled: Long = 0,
    var stopsPOI: ArrayList<Stop> = ArrayList(),
    var stationsPOI: ArrayList<BaseStationModel> = ArrayList(),
    var ocpiCurrentResponse: OcpiCurrentResponse? = null,
    var atmMilanoCurrentTickets: AtmMilanoTicketItemsCurrentResponse? = null,
    var atacCurrentTickets: ArrayList<AtacPurchasedTicket> = arrayListOf(),
) : AppDomain, ReservationStateBase, ViewState {

    /**
     * Nulls the single values and empties the collections in place; the DeleteUserData event
     * reaches this method through setState.
     */
    override fun clear() {
        city = null
        profileInterface = null
        userLocation = null
        userConfigResponse = null
        ocpiCurrentResponse = null

        reservationsMap.clear()
        ridesMap.clear()

        stopsPOI.clear()
        lastVehicleListCalled = 0
        vehiclesByProvider.clear()
        vehiclesPOI.clear()
        stationsPOI.clear()

        atacCurrentTickets.clear()
        atmMilanoCurrentTickets = null
    }

    /**
     * Dispatches on the event's subtype; CheckForUserExtras and any subtype not listed leave the
     * state unchanged.
     */
    override fun setState(event: BaseEvent) {
        when (event) {
            is BaseEvent.Logged -> {
                profileInterface = event.user
            }

            is BaseEvent.SetCity -> {
                city = event.city
            }

            is BaseEvent.UserConfig -> {
                userConfigResponse = event.userConfig
            }

            is BaseEvent.SetLastVehicleCalled -> {
                lastVehicleListCalled = event.lastVehicleListCalled
            }

            is BaseEvent.ClearVehicles -> {
                // Drops every cached vehicle, stop and station and zeroes the vehicle-list
                // timestamp, while city, profile and reservations stay.
                vehiclesPOI.clear()
                vehiclesByProvider.clear()
                stopsPOI.clear()
                stationsPOI.clear()
                lastVehicleListCalled = 0
            }

            is BaseEvent.Logout -> {
                // Logout clears only the profile and config; city, location, reservations and map
                // caches survive, unlike DeleteUserData.
                profileInterface = null
                userConfigResponse = null
            }

            is BaseEvent.DeleteUserData -> {
                clear()
            }

            is BaseEvent.ResetCity -> {
                city = null
            }

            is BaseEvent.LocationUpdateEvent -> {
                // Converts the incoming location to the Location type stored in userLocation.
                userLocation = event.location.toOldLocation()
            }
            is BaseEvent.CheckForUserExtras -> {
            }

            is BaseEvent.UpdateDrivingLicenseStatus -> {
                // Replaces only the driving-licence field on a copy of the config; if no config is
                // loaded yet, the safe call leaves it null and the update is dropped.
                userConfigResponse = userConfigResponse?.copy(drivingLicense = event.dlStatus.toBEModel())
            }
            else -> {
                // NOOP
            }
        }
    }

    override fun isUserLogged(): Boolean {
        // If the entry point or its config utility is missing, the mock-API flag defaults to false
        // before the profile is checked.
        val useMockApi = UrbiCommonWrapper.entryPoint()?.configUtility()?.useMockApi() ?: false
        return HelperKotlinNetwork.isUserLogged(profileInterface, useMockApi)
    }
}

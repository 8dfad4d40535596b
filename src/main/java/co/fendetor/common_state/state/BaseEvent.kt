/*
 * Sealed set of events implementing ViewEvent. Cases that carry data are data classes and cases
 * with no payload are singleton objects, so a `when` over BaseEvent can be exhaustive without an
 * else branch.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.domain.model.DrivingLicenseStatus
import co.fendetor.common_state.viewmodel.ViewEvent

import com.quaderio.android.core.config.City
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.UserConfigResponse

sealed class BaseEvent : ViewEvent {

    data class Logged(val user: ProfileInterface) : BaseEvent()

    /**
     * The exception defaults to null, so a logout can be raised with or without a cause.
     */
    data class Logout(val e: Exception? = null) : BaseEvent()

    data class UserConfig(val userConfig: UserConfigResponse) : BaseEvent()

    data class SetCity(val city: City) : BaseEvent()

    /**
     * ResetCity is a single shared instance, so every ResetCity compares equal.
     */
    object ResetCity : BaseEvent()

    data class LocationUpdateEvent(
        val location: Location
    ) : BaseEvent()

    data class SetLastVehicleCalled(
        val lastVehicleListCalled: Long
    ) : BaseEvent()

    object ClearVehicles : BaseEvent()

    object CheckForUserExtras : BaseEvent()

    data class UpdateDrivingLicenseStatus(
        val dlStatus: DrivingLicenseStatus
    ) : BaseEvent()

    object DeleteUserData : BaseEvent()
}

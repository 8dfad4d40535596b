/*
 * Sealed hierarchy of view states in which every concrete state is nested under the sealed
 * AppStateSession. Matching on AppStateSession therefore covers all of them.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState

import com.quaderio.android.core.config.City
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.UserConfigResponse

sealed class BaseState : ViewState {

    sealed class AppStateSession : BaseState()

    /**
     * userConfigResponse defaults to null, so a logged-in state can be built before any user
     * config is attached.
     */
    data class UserLoggedIn(
        val user: ProfileInterface,
        val userConfigResponse: UserConfigResponse? = null,
    ) : AppStateSession()

    data class UserLoggedOut(
        val urbiException: Exception? = null,
    ) : AppStateSession()

    object CheckForUserExtraState : AppStateSession()

    data class CitySelected(
        val city: City?
    ) : AppStateSession()

    data class LocationUpdate(
        val location: Location?
    ) : AppStateSession()
}

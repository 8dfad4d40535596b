/*
 * Singleton city session that persists the selected city id in the shared preferences and mirrors
 * the selection in a MutableStateFlow. setCity saves the id and then routes a SetCity event
 * through setState, which maps the event to a new CitySelected state and forwards every event to
 * AppDomain. Observers subscribe through onStateChange, which collects the flow in the caller's
 * scope.
 */
package co.fendetor.common_state.session.impl

import android.content.Context
import android.content.SharedPreferences
import co.fendetor.common_state.domain.AppDomain
import co.fendetor.common_state.session.SessionCity
import co.fendetor.common_state.state.BaseEvent
import co.fendetor.common_state.state.BaseState
import com.quaderio.android.core.config.City
import com.quaderio.android.core.config.Config
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class SessionCityImpl @Inject constructor(
    private val appDomain: AppDomain,
    @Named("standard_preference") private val sharedPreferences: SharedPreferences
): SessionCity {

    val LOG_TAG = "SessionCityImpl"

    /**
     * Seeded from the stored city at construction; citySelect has no backing field, so reading it
     * here only needs the injected preferences.
     */
    private val stateFlow = MutableStateFlow(BaseState.CitySelected(citySelect))

    override val state: Flow<BaseState.AppStateSession> = stateFlow

    override val citySelect: City?
        get() = ConfigUtil.getSelectedCity(sharedPreferences)

    override fun onStateChange(scope: CoroutineScope, onChange: (state: BaseState.AppStateSession) -> Unit) {
        scope.launch {
            // StateFlow never completes, so this runs until the scope is cancelled, starting with
            // the current state.
            state.collect { onChange(it) }
        }
    }

    override fun setCity(city: City) {
        val id = city.id

        ConfigUtil.saveCityId(id, sharedPreferences)

        setState(BaseEvent.SetCity(city))
    }

    override fun getCityById(cityId: String, context: Context): City? {

        return Config.getCityWithName(cityId, context)
    }

    override fun setState(event: BaseEvent) {

        val oldState = stateFlow.value

        Helper.traceD("✍🏻 $LOG_TAG setState ", "OldState $oldState Event $event", HelperNetwork.DEV)

        val newState = when (event) {
            is BaseEvent.SetCity -> {
                BaseState.CitySelected(city = event.city)
            }
            is BaseEvent.ResetCity -> {
                BaseState.CitySelected(city = null)
            }
            else -> oldState
        }

        stateFlow.value = newState

        // Every event is forwarded, including ones that left the state unchanged; ResetCity does
        // not clear the saved id.
        appDomain.setState(event)
    }

}

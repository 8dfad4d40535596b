/*
 * Holds the session's user preference in a state flow seeded from mobility-services storage and
 * publishes changes to collectors. setUserPreferences saves first, then routes a SetUserPreference
 * event through setState, which turns each event into a PreferenceLoaded state. ResetPreference
 * clears only the flow state and leaves storage alone. onStateChange starts a collector in the
 * caller's scope, which runs until that scope is cancelled.
 */
package co.fendetor.common_state.session.impl

import co.fendetor.common_state.session.SessionUserPreferences
import co.fendetor.common_state.state.UserPreferenceEvent
import co.fendetor.common_state.state.UserPreferenceState

import com.quaderio.android.core.config.date.impl.UserMobilityServicesImpl
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.utility.java.Helper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class SessionUserPreferencesImpl @Inject constructor(
    private val mobilityServicesImpl: UserMobilityServicesImpl,
) : SessionUserPreferences {
    val LOG_TAG = "SessionUserPreferencesImpl"
    /**
     * Storage is read only once, at construction, so later writes that bypass this class don't
     * show up in the flow.
     */
    private val stateFlow = MutableStateFlow<UserPreferenceState>(
        UserPreferenceState.PreferenceLoaded(
            getUserPreferences()
        )
    )

    override fun getUserPreferences(): UrbiUserPreference {
        // Falls back to a default-built preference when storage has none, so callers never get
        // null.
        return mobilityServicesImpl.getUrbiUserPreference() ?: UrbiUserPreference()
    }

    override fun setUserPreferences(urbiUserPreference: UrbiUserPreference) {
        // Saving before emitting means a collector that calls getUserPreferences on the new state
        // reads the value just stored.
        mobilityServicesImpl.saveUrbiUserPreference(urbiUserPreference)
        setState(UserPreferenceEvent.SetUserPreference(urbiUserPreference))
    }

    override fun getState(): Flow<UserPreferenceState> {
        return stateFlow
    }

    override fun onStateChange(
        scope: CoroutineScope,
        onChange: (state: UserPreferenceState) -> Unit
    ) {
        scope.launch {
            // A StateFlow hands a new collector its current value at once and then each distinct
            // change, so onChange fires immediately; a value equal to the current one emits
            // nothing.
            getState().collect {
                onChange(it)
            }
        }
    }

    override fun setState(event: UserPreferenceEvent) {
        // The old state is read only for the trace log.
        val oldState = stateFlow.value
        Helper.traceD("$LOG_TAG setState ", "OldState $oldState Event $event", HelperNetwork.DEV)
        // A when used as a value must cover every event type, so a new event type needs a branch
        // here.
        val newState = when (event) {
            is UserPreferenceEvent.ResetPreference -> UserPreferenceState.PreferenceLoaded(null)
            is UserPreferenceEvent.SetUserPreference -> UserPreferenceState.PreferenceLoaded(
                event.userPreference
            )
        }
        stateFlow.value = newState
    }
}

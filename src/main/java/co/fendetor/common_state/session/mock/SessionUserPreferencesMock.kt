package co.fendetor.common_state.session.mock

import co.fendetor.common_state.session.SessionUserPreferences
import co.fendetor.common_state.state.UserPreferenceEvent
import co.fendetor.common_state.state.UserPreferenceState

import com.quaderio.android.model.UrbiUserPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SessionUserPreferencesMock: SessionUserPreferences {

    private var urbiUserPreference: UrbiUserPreference? = null

    /**
     * Written only by setState; tests read it to check which event was sent.
     */
    var lastEvent: UserPreferenceEvent? = null

    override fun getUserPreferences(): UrbiUserPreference {
        // Returns a new default object on each call until a preference is set.
        return urbiUserPreference ?: UrbiUserPreference()
    }

    override fun setUserPreferences(urbiUserPreference: UrbiUserPreference) {
        this.urbiUserPreference = urbiUserPreference
    }

    override fun getState(): Flow<UserPreferenceState> {
        TODO("Not yet implemented")
    }

    override fun onStateChange(
        scope: CoroutineScope,
        onChange: (state: UserPreferenceState) -> Unit
    ) {
    }

    override fun setState(event: UserPreferenceEvent) {
        lastEvent = event
    }
}

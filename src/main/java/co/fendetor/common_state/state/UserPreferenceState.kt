package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState
import com.quaderio.android.model.UrbiUserPreference

/**
 * Common state use to share the same ViewState for userPreference
 */
sealed class UserPreferenceState : ViewState {
    /**
     * When the preference is loaded be it empty or not
     */
    data class PreferenceLoaded(val userPreference: UrbiUserPreference?): UserPreferenceState()
}

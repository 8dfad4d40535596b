/*
 * Defines the two view events for user preferences: resetting them, or setting a given
 * UrbiUserPreference.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewEvent
import com.quaderio.android.model.UrbiUserPreference

sealed class UserPreferenceEvent : ViewEvent {
    object ResetPreference: UserPreferenceEvent()
    data class SetUserPreference(val userPreference: UrbiUserPreference) : UserPreferenceEvent()
}

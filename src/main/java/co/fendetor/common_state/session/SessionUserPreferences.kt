/*
 * Contract for user preferences: get and set a UrbiUserPreference, plus a UserPreferenceState flow
 * driven by UserPreferenceEvent, mirroring SessionBase's subscribe-and-set shape without extending
 * it.
 */
package co.fendetor.common_state.session

import co.fendetor.common_state.state.UserPreferenceEvent
import co.fendetor.common_state.state.UserPreferenceState
import com.quaderio.android.model.UrbiUserPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface SessionUserPreferences {

    fun getState(): Flow<UserPreferenceState>

    fun getUserPreferences(): UrbiUserPreference

    fun setUserPreferences(urbiUserPreference: UrbiUserPreference)

    fun onStateChange(scope: CoroutineScope, onChange: (state: UserPreferenceState) -> Unit)

    fun setState(event: UserPreferenceEvent)

}

/*
 * Holds permission states and request flags, keyed by string, as a view state. Because equals
 * always returns false, any equality-based deduplication treats every assignment as a change.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

import java.util.HashMap

data class AppPermissionsState(
    val multiplePermissionsState: HashMap<String, MultiplePermissionsState> = hashMapOf(),
    val singlePermissionsState: HashMap<String, PermissionState> = hashMapOf(),
    val requestedPermissions: HashMap<String, Boolean> = hashMapOf(),
    val rationaleFlagHasBeenTrue: HashMap<String, Boolean> = hashMapOf(),
) : ViewState {
    /**
     * The hash covers only the two permission-state maps; the request and rationale maps don't
     * affect it.
     */
    override fun hashCode(): Int {
        return singlePermissionsState.hashCode() + multiplePermissionsState.hashCode()
    }

    // Never equal to anything, not even itself
    override fun equals(other: Any?): Boolean {
        return false
    }
}

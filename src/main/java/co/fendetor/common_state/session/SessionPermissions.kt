/*
 * Contract for tracking permission requests: a StateFlow of AppPermissionsState updated through
 * onEvent, per-permission queries, and the last requested permission id. It does not extend
 * SessionBase, and its change callback also receives a permission string.
 */
package co.fendetor.common_state.session

import co.fendetor.common_state.domain.model.PermissionItemState
import co.fendetor.common_state.state.AppPermissionsState
import co.fendetor.common_state.state.PermissionsManagerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface SessionPermissions {

    var lastRequestedPermissionId: String

    fun getPermissionItemState(permission: String): PermissionItemState?

    val state: StateFlow<AppPermissionsState>

    fun isAlreadyRequested(permission: String): Boolean

    fun onEvent(event: PermissionsManagerEvent)

    fun onStateChange(scope: CoroutineScope, onChange: (state: AppPermissionsState, permission: String) -> Unit)

    fun shouldOpenSettings(permission: String): Boolean

}

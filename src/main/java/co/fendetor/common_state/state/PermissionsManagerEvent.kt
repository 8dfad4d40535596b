/*
 * Events for permission handling, sent as ViewEvent subtypes: a single permission is identified by
 * its permission string and a permission group by a separate group key, while the two update
 * events carry the matching Accompanist permission state object.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewEvent
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

sealed class PermissionsManagerEvent : ViewEvent {

    data class PermissionManagerStateUpdated(val permission: String, val permissionsState: PermissionState) : PermissionsManagerEvent()

    data class MultiplePermissionsManagerStateUpdated(val permissionsGroupKey: String, val permissionsState: MultiplePermissionsState) : PermissionsManagerEvent()

    data class RequestPermission(val permission: String) : PermissionsManagerEvent()

    data class RequestMultiplePermission(val permissionsGroupKey: String) : PermissionsManagerEvent()

    data class OnResultPermission(val permission: String) : PermissionsManagerEvent()
}

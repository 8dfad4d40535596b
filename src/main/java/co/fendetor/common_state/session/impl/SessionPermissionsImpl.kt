/*
 * Tracks Android runtime permission state from Accompanist, both for single permissions and for
 * named permission groups, exposes it as a StateFlow, and stores in SharedPreferences whether each
 * key was requested or ever showed a rationale. Events enter through onEvent. They either record a
 * new Accompanist state, launch a request on a state recorded earlier, or mark a request result.
 * Each recording path first changes the current maps in place, then publishes a new
 * AppPermissionsState built from copies of those maps. getPermissionItemState and
 * shouldOpenSettings combine the current state with the stored flags to choose enabled, to enable,
 * or open settings.
 */
package co.fendetor.common_state.session.impl

import android.Manifest
import android.content.SharedPreferences

import co.fendetor.common_state.domain.model.PermissionItemState
import co.fendetor.common_state.session.SessionPermissions
import co.fendetor.common_state.state.AppPermissionsState
import co.fendetor.common_state.state.PermissionsManagerEvent

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.saveBoolean
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Singleton, so every injection point shares one permission state and one
 * lastRequestedPermissionId.
 */
@Singleton
class SessionPermissionsImpl @Inject constructor(
    @Named("standard_preference") private val sharedPreferences: SharedPreferences,
) : SessionPermissions {

    private val tag: String = "SessionPermissionsImpl"
    /**
     * The maps inside the current value are changed in place by the update handlers before
     * onStateUpdate wraps copies of them in a new state object.
     */
    private val stateFlow: MutableStateFlow<AppPermissionsState> = MutableStateFlow(value = AppPermissionsState())
    override val state: StateFlow<AppPermissionsState> = stateFlow
    /**
     * Empty until the first OnResultPermission event, and only that branch changes it; it is
     * handed to onStateChange callbacks together with each state.
     */
    override var lastRequestedPermissionId: String = ""

    override fun onStateChange(
        scope: CoroutineScope,
        onChange: (newState: AppPermissionsState, lastRequestedPermissionId: String) -> Unit
    ) {
        scope.launch {
            // lastRequestedPermissionId is read when each state is emitted, not when this
            // collector starts; the collector runs until the given scope is cancelled.
            state.collect { onChange(it, lastRequestedPermissionId) }
        }
    }

    override fun onEvent(event: PermissionsManagerEvent) {
        val oldState = stateFlow.value
        Helper.traceD("$tag setState ", "OldState $oldState Event $event", HelperNetwork.DEV)

        // Request events do nothing when no state was recorded for the key, and they do not change
        // state themselves. Event types not listed here are ignored.
        when (event) {
            is PermissionsManagerEvent.PermissionManagerStateUpdated -> onSinglePermissionStateUpdate(event.permission, event.permissionsState)
            is PermissionsManagerEvent.MultiplePermissionsManagerStateUpdated -> onMultiplePermissionsStateUpdate(event.permissionsGroupKey, event.permissionsState)
            is PermissionsManagerEvent.RequestPermission -> stateFlow.value.singlePermissionsState[event.permission]?.launchPermissionRequest()
            is PermissionsManagerEvent.RequestMultiplePermission -> stateFlow.value.multiplePermissionsState[event.permissionsGroupKey]?.launchMultiplePermissionRequest()
            is PermissionsManagerEvent.OnResultPermission -> {
                // The stored flag keeps isAlreadyRequested true after the process restarts. The id
                // is set before onStateUpdate so that collectors see it paired with the new state.
                saveAlreadyRequestedPermission(event.permission)
                stateFlow.value.requestedPermissions[event.permission] = true
                lastRequestedPermissionId = event.permission
                onStateUpdate()
            }
            else -> {}
        }
    }

    private fun saveAlreadyRequestedPermission(permission: String) {
        // Keys are the prefix plus the permission or group key, e.g. "already_req_" +
        // "android.permission.CAMERA" becomes "already_req_android.permission.CAMERA".
        sharedPreferences.saveBoolean("$ALREADY_REQUESTED_PREFIX$permission", true)
    }

    private fun isSavedAlreadyRequestedPermission(permission: String): Boolean =
        sharedPreferences.getBoolean("$ALREADY_REQUESTED_PREFIX$permission", false)

    private fun saveAlreadyShowedRationalePermission(permission: String) {
        sharedPreferences.saveBoolean("$ALREADY_SHOWED_RATIONALE_PREFIX$permission", true)
    }

    private fun isSavedAlreadyShowedRationalePermission(permission: String): Boolean =
        sharedPreferences.getBoolean("$ALREADY_SHOWED_RATIONALE_PREFIX$permission", false)


    /**
     * Returns true if either the stored flag or the in-memory map marks the key; a key never seen
     * gives false.
     */
    override fun isAlreadyRequested(permission: String): Boolean {
        if (isSavedAlreadyRequestedPermission(permission)) return true
        return stateFlow.value.requestedPermissions[permission] == true
    }

    /**
     * Only single permissions are looked up, so a group key gives false. Unlike
     * convertSingleToPermissionItemState, this does not require that a rationale was ever shown.
     */
    override fun shouldOpenSettings(permission: String): Boolean {
        return stateFlow.value.singlePermissionsState[permission]?.status is PermissionStatus.Denied
                && stateFlow.value.singlePermissionsState[permission]?.let {
            !it.status.shouldShowRationale && isAlreadyRequested(permission)
        } == true
    }

    /**
     * Single permissions are checked before groups, and a key registered in neither map falls back
     * to TO_ENABLE.
     */
    override fun getPermissionItemState(permission: String): PermissionItemState {
        stateFlow.value.singlePermissionsState[permission]?.let { singlePermissionsState ->
            return convertSingleToPermissionItemState(
                singlePermissionsState,
                alreadyRequested = isAlreadyRequested(permission),
                showRationaleHasBeenTrue = stateFlow.value.rationaleFlagHasBeenTrue[permission] ?: false
            )
        }

        stateFlow.value.multiplePermissionsState[permission]?.let { multiplePermissionsState ->
            return convertMultipleToPermissionItemState(
                multiplePermissionsState,
                alreadyRequested = isAlreadyRequested(permission),
                showRationaleHasBeenTrue = stateFlow.value.rationaleFlagHasBeenTrue[permission] ?: false
            )
        }

        return PermissionItemState.TO_ENABLE
    }

    /**
     * Copies all four maps into fresh HashMaps, so the new state object does not share map
     * instances with the previous one. The PermissionState entries themselves are reused.
     */
    private fun onStateUpdate() {
        val newSinglePermissionsState = HashMap<String, PermissionState>().apply {
            putAll(stateFlow.value.singlePermissionsState)
        }
        val newMultiplePermissionsState = HashMap<String, MultiplePermissionsState>().apply {
            putAll(stateFlow.value.multiplePermissionsState)
        }
        val newRequestedPermissions = HashMap<String, Boolean>().apply {
            putAll(stateFlow.value.requestedPermissions)
        }
        val rationaleFlagHasBeenTrue = HashMap<String, Boolean>().apply {
            putAll(stateFlow.value.rationaleFlagHasBeenTrue)
        }
        val newState = AppPermissionsState(newMultiplePermissionsState, newSinglePermissionsState, newRequestedPermissions, rationaleFlagHasBeenTrue)
        updateState(newState)
    }

    private fun onSinglePermissionStateUpdate(permission: String, permissionState: PermissionState) {
        val prevState = stateFlow.value
        prevState.singlePermissionsState[permission] = permissionState
        // The rationale flag is sticky. Once shouldShowRationale has been true, it is stored and
        // set again on every later update for this key. The in-memory map is only filled when an
        // update for the key arrives.
        if (permissionState.status.shouldShowRationale || isSavedAlreadyShowedRationalePermission(permission)) {
            saveAlreadyShowedRationalePermission(permission)
            prevState.rationaleFlagHasBeenTrue[permission] = true
        }
        onStateUpdate()
    }

    private fun onMultiplePermissionsStateUpdate(permissionGroupKey: String, permissionsState: MultiplePermissionsState) {
        val prevState = stateFlow.value
        prevState.multiplePermissionsState[permissionGroupKey] = permissionsState
        // Same sticky rationale rule as for single permissions, keyed by the group key rather than
        // by each member permission.
        if (permissionsState.shouldShowRationale || isSavedAlreadyShowedRationalePermission(permissionGroupKey)) {
            saveAlreadyShowedRationalePermission(permissionGroupKey)
            prevState.rationaleFlagHasBeenTrue[permissionGroupKey] = true
        }
        onStateUpdate()
    }

    private fun updateState(state: AppPermissionsState) {
        stateFlow.value = state
        Helper.traceD("$tag update AppPermissionState ", "NewState ${stateFlow.value}", HelperNetwork.DEV)
    }

    private fun convertMultipleToPermissionItemState(
        perm: MultiplePermissionsState,
        alreadyRequested: Boolean = false,
        showRationaleHasBeenTrue: Boolean = false
    ): PermissionItemState {
        // Order matters. Coarse location granted with fine location not granted matches the
        // upgradable branch first, so it gives TO_ENABLE instead of ENABLED. SETTINGS needs every
        // member denied with no current rationale, and also needs the group key to be both
        // requested and flagged for rationale.
        return when {
            perm.allPermissionsGranted -> PermissionItemState.ENABLED
            isLocationPermissionUpgradableToFine(perm) -> PermissionItemState.TO_ENABLE
            isLocationPermissionEnabled(perm) -> PermissionItemState.ENABLED
            perm.permissions.all {
                it.status is PermissionStatus.Denied && !it.status.shouldShowRationale && alreadyRequested && showRationaleHasBeenTrue
            } -> PermissionItemState.SETTINGS

            else -> PermissionItemState.TO_ENABLE
        }
    }

    private fun convertSingleToPermissionItemState(
        perm: PermissionState,
        alreadyRequested: Boolean = false,
        showRationaleHasBeenTrue: Boolean = false
    ): PermissionItemState {
        return when {
            perm.status.isGranted -> PermissionItemState.ENABLED
            // Example: denied, shouldShowRationale now false, requested before and rationale shown
            // before gives SETTINGS. A permission that was never requested also has
            // shouldShowRationale false, but gives TO_ENABLE.
            perm.status is PermissionStatus.Denied && !perm.status.shouldShowRationale && alreadyRequested && showRationaleHasBeenTrue -> PermissionItemState.SETTINGS
            else -> PermissionItemState.TO_ENABLE
        }
    }

    // A coarse/fine location pair counts as enabled when either of the two is granted
    private fun isLocationPermissionEnabled(perm: MultiplePermissionsState): Boolean {
        // Only two-entry groups are considered; any other size gives false.
        return if (perm.permissions.size == 2) {
            perm.permissions.firstOrNull { p -> p.permission == Manifest.permission.ACCESS_COARSE_LOCATION }?.status?.isGranted == true
                    || perm.permissions.firstOrNull { p -> p.permission == Manifest.permission.ACCESS_FINE_LOCATION }?.status?.isGranted == true
        } else {
            false
        }
    }

    private fun isLocationPermissionUpgradableToFine(perm: MultiplePermissionsState): Boolean {
        // If fine location is not in the group, the safe call yields null, null == false is false,
        // and the result is false.
        return if (perm.permissions.size == 2) {
            perm.permissions.firstOrNull { p -> p.permission == Manifest.permission.ACCESS_COARSE_LOCATION }?.status?.isGranted == true
                    && perm.permissions.firstOrNull { p -> p.permission == Manifest.permission.ACCESS_FINE_LOCATION }?.status?.isGranted == false
        } else {
            false
        }
    }

    companion object {
        /**
         * Prefix for the stored flag set once a permission result arrives for a key.
         */
        const val ALREADY_REQUESTED_PREFIX = "already_req_"
        /**
         * Prefix for the stored flag set once a key has shown a rationale.
         */
        const val ALREADY_SHOWED_RATIONALE_PREFIX = "already_rat_"
    }

}

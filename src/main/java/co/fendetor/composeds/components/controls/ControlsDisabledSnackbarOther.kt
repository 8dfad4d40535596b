/*
 * Invocable handler that posts a short, action-free "Disabled" snackbar to the given scaffold's
 * host.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControlsDisabledSnackbarOther(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The host shows one snackbar at a time, so repeated taps queue up instead of overlapping,
        // and each waits in its own coroutine.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Disabled",
                actionLabel = null,
                duration = SnackbarDuration.Short
            )
        }
    }
}

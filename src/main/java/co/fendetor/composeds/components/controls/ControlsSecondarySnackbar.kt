/*
 * Button callback that shows a brief "Secondary" snackbar, with no action, through the supplied
 * scaffold state and scope.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControlsSecondarySnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Each tap starts a new coroutine. The snackbar host queues these calls, so several quick
        // taps show their snackbars one after another.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Secondary",
                actionLabel = null,
                duration = SnackbarDuration.Short
            )
        }
    }
}

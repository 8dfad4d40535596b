/*
 * Click handler that, when invoked, shows a short "Disabled" snackbar with no action label on the
 * given scaffold.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControlsDisabledSnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and invoke returns at once.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Disabled",
                actionLabel = null,
                duration = SnackbarDuration.Short
            )
        }
    }
}

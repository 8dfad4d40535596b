/*
 * Invoked as an onClick, it launches a coroutine that shows a short "Primary" snackbar with no
 * action on the scaffold.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControlsPrimarySnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Launching keeps the click callback non-blocking; if the scope is cancelled, the snackbar
        // still waiting or showing is dropped.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Primary",
                actionLabel = null,
                duration = SnackbarDuration.Short
            )
        }
    }
}

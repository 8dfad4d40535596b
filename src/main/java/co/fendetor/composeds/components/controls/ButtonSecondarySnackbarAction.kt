/*
 * Callable that shows a short "Secondary" snackbar through the given scope and scaffold state.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ButtonSecondarySnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    fun launchSnackbar() {
        // The snackbar host queues requests, so repeated calls show their messages one after
        // another rather than overlapping.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Secondary",
                duration = SnackbarDuration.Short,
            )
        }
    }
}

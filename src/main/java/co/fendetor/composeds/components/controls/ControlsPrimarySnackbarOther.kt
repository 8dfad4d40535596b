/*
 * Function object whose invoke shows a short "Primary" snackbar without an action label on the
 * supplied scaffold.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ControlsPrimarySnackbarOther(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The suspending call returns only after dismissal, so it needs its own coroutine and not
        // the click callback.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Primary",
                actionLabel = null,
                duration = SnackbarDuration.Short
            )
        }
    }
}

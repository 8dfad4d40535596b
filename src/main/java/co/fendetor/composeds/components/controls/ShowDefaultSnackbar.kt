/*
 * Turns a scope and scaffold state into a plain () -> Unit that shows a short "Default" snackbar
 * each time it is called.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowDefaultSnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() = showSnackbar()

    private fun showSnackbar() {
        // Launched because showSnackbar is a suspend call that waits until dismissal.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar("Default", duration = SnackbarDuration.Short)
        }
    }
}

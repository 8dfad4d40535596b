/*
 * Works as a no-argument callback: invoking it launches a coroutine in scope that shows a short
 * "Brand" snackbar on the scaffold's host.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowBrandSnackbarAlt(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() = showSnackbar()

    private fun showSnackbar() {
        // Each invoke starts its own coroutine; SnackbarHostState shows one snackbar at a time, so
        // rapid calls wait in turn.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Brand",
                duration = SnackbarDuration.Short
            )
        }
    }
}

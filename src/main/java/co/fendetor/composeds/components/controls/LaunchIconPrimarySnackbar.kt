/*
 * Builds a callback that, on each call, launches a coroutine in scope, so the caller never
 * suspends, to show the "Primary" snackbar.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
private fun LaunchIconPrimarySnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState): () -> Unit = {
    scope.launch { showIconPrimarySnackbar(scaffoldState) }
}

package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each invocation launches a separate job, so repeated taps queue repeated snackbars.
 */
@Suppress("FunctionName")
private fun LaunchBrandSnackbar14(scope: CoroutineScope, scaffoldState: ScaffoldState): () -> Unit = {
    scope.launch { showBrandSnackbar14(scaffoldState) }
}

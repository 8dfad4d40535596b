/*
 * Shows a short "Brand" snackbar and suspends until it is dismissed, while any earlier snackbars
 * queue ahead of it.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun showIconBrandSnackbar(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(
        "Brand",
        duration = SnackbarDuration.Short
    )
}

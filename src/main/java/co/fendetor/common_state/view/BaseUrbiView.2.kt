package co.fendetor.common_state.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import co.fendetor.composeds.theme.DSTheme

val emptyDrawer: @Composable ColumnScope.() -> Unit = {}
val emptyFloatingActionButton: @Composable ColumnScope.() -> Unit = {}

/**
 * Snackbar host that paints every snackbar with the theme's secondary color. Pass the screen's
 * SnackbarHostState; the snackbar content comes from the data shown in that host.
 */
val default_snackbar_host: @Composable (snackbarHostState: SnackbarHostState) -> Unit =
    {
        SnackbarHost(hostState = it, snackbar = { data ->
            Snackbar(
                snackbarData = data,
                backgroundColor = DSTheme.colors.secondary
            )
        })
    }

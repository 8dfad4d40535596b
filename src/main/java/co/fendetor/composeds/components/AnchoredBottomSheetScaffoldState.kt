package co.fendetor.composeds.components

import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Stable

/**
 * State of the anchored bottom sheet scaffold.
 *
 * @param drawerState The state of the persistent navigation drawer.
 * @param anchoredBottomSheetState The state of the persistent bottom sheet.
 * @param snackbarHostState The [SnackbarHostState] used to show snackbars inside the scaffold.
 */
@ExperimentalMaterialApi
@Stable
class AnchoredBottomSheetScaffoldState(
    val drawerState: DrawerState,
    val anchoredBottomSheetState: AnchoredBottomSheetState,
    val snackbarHostState: SnackbarHostState
)

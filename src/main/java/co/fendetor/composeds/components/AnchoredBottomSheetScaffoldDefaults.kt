package co.fendetor.composeds.components

import androidx.compose.ui.unit.dp

/**
 * Contains useful defaults for the anchored bottom sheet scaffold.
 */
object AnchoredBottomSheetScaffoldDefaults {
    /**
     * The default peek height of the sheet.
     */
    val SheetPeekHeight = 56.dp

    /**
     * The default elevation of the sheet.
     */
    val SheetElevation = 8.dp
}

package co.fendetor.composeds.components

import androidx.compose.material.ExperimentalMaterialApi

/**
 * Defines the states of [AnchoredBottomSheetState].
 */
@ExperimentalMaterialApi
enum class AnchoredBottomSheetValue {
    /**
     * The bottom sheet is collapsed at its peek height.
     */
    Collapsed,

    /**
     * The bottom sheet is at its anchor point.
     */

    Anchored,
    /**
     * The bottom sheet is fully expanded.
     */
    Expanded,

    /**
     * The bottom sheet is hidden.
     */
    Hidden
}

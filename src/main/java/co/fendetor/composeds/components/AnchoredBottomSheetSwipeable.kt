/*
 * Supplies the accessibility expand and collapse actions for an anchored bottom sheet, chosen by
 * the sheet's current value. An instance is used where a semantics block is expected. Each run
 * reads the scaffold's sheet state and registers the actions that fit that value. Each action
 * checks confirmStateChange before launching the matching suspend move in the given scope.
 */
package co.fendetor.composeds.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A class implementing the semantics lambda type, so it can carry the peek height, the shared
 * sheet height state, the anchor flag and the scope.
 */
private class AnchoredBottomSheetSwipeable(
    private val peekHeightPx: Float,
    private val scaffoldState: AnchoredBottomSheetScaffoldState,
    private val bottomSheetHeight: MutableState<Float>,
    private val isAnchorEnabled: Boolean,
    private val scope: CoroutineScope,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // No actions are added when the measured height exactly equals the peek height, e.g. both
        // 200f.
        if (peekHeightPx != bottomSheetHeight.value) {
            with(scaffoldState.anchoredBottomSheetState) {
                when (this.currentValue) {
                    AnchoredBottomSheetValue.Collapsed -> {
                        semantics.expand {
                            if (isAnchorEnabled) {
                                // With anchoring on, expand from Collapsed stops at Anchored
                                // instead of going straight to Expanded.
                                if (confirmStateChange(AnchoredBottomSheetValue.Anchored)) {
                                    scope.launch { anchor() }
                                }
                            } else {
                                if (confirmStateChange(AnchoredBottomSheetValue.Expanded)) {
                                    scope.launch { expand() }
                                }
                            }
                            // The action reports true even when the change is not confirmed; any
                            // move runs later in the launched coroutine.
                            true
                        }
                    }

                    // Anchored is the only value that offers both actions, one step up or one step
                    // down.
                    AnchoredBottomSheetValue.Anchored -> {
                        semantics.expand {
                            if (confirmStateChange(AnchoredBottomSheetValue.Expanded)) {
                                scope.launch { expand() }
                            }
                            true
                        }
                        semantics.collapse {
                            if (confirmStateChange(AnchoredBottomSheetValue.Collapsed)) {
                                scope.launch { collapse() }
                            }
                            true
                        }
                    }

                    AnchoredBottomSheetValue.Expanded -> {
                        semantics.collapse {
                            // This mirrors expand from Collapsed: with anchoring on, collapse goes
                            // one step down to Anchored.
                            if (isAnchorEnabled) {
                                if (confirmStateChange(AnchoredBottomSheetValue.Anchored)) {
                                    scope.launch { anchor() }
                                }
                            } else {
                                if (confirmStateChange(AnchoredBottomSheetValue.Collapsed)) {
                                    scope.launch { collapse() }
                                }
                            }
                            true
                        }
                    }

                    // From Hidden the collapse action asks to move to Collapsed and calls
                    // collapse(), bringing the sheet into view at its peek height.
                    AnchoredBottomSheetValue.Hidden -> {
                        semantics.collapse {
                            if (confirmStateChange(AnchoredBottomSheetValue.Collapsed)) {
                                scope.launch { collapse() }
                            }
                            true
                        }
                    }
                }
            }
        }
    }
}

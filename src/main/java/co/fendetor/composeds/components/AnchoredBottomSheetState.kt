package co.fendetor.composeds.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * State of the persistent bottom sheet in the anchored bottom sheet scaffold.
 *
 * Contains states relating to its swipe position as well as animated scroll position.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param confirmStateChange Optional callback invoked to confirm or veto a pending state change.
 */
@Suppress("NotCloseable")
@ExperimentalMaterialApi
@Stable
class AnchoredBottomSheetState(
    initialValue: AnchoredBottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (AnchoredBottomSheetValue) -> Boolean = { it != AnchoredBottomSheetValue.Hidden },
) : SwipeableState<AnchoredBottomSheetValue>(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmStateChange = confirmStateChange
) {
    /**
     * Whether the bottom sheet is expanded.
     */
    val isExpanded: Boolean
        get() = currentValue == AnchoredBottomSheetValue.Expanded

    // True only when settled at the anchor point; stays false while a drag or animation is under
    // way.
    val isAnchored: Boolean
        get() = currentValue == AnchoredBottomSheetValue.Anchored

    // True only when resting at the peek height, not while moving toward it.
    val isCollapsed : Boolean
        get() = currentValue == AnchoredBottomSheetValue.Collapsed
    /**
     * Whether the bottom sheet is hidden.
     */
    val isHidden: Boolean
        get() = currentValue == AnchoredBottomSheetValue.Hidden

    /**
     * Expand the bottom sheet with animation and suspend until it if fully expanded or animation
     * has been cancelled.
     * *
     * @throws [CancellationException] if the animation is interrupted
     */
    suspend fun expand() = animateTo(AnchoredBottomSheetValue.Expanded)

    // Suspends until the sheet settles at the anchor point; the animation is cancelled if another
    // animateTo starts.
    suspend fun anchor() = animateTo(AnchoredBottomSheetValue.Anchored)

    /**
     * Collapse the bottom sheet with animation and suspend until it if fully collapsed or animation
     * has been cancelled.
     *
     * @throws [CancellationException] if the animation is interrupted
     */
    suspend fun collapse() =
        animateTo(AnchoredBottomSheetValue.Collapsed)

    /**
     * Hide the bottom sheet with animation and suspend until if fully hidden or animation has been
     * cancelled.
     *
     * @throws [CancellationException] if the animation is interrupted
     */
    suspend fun hide() = animateTo(AnchoredBottomSheetValue.Hidden)

    // Built once per state, so every scroll connection taken from this sheet shares its swipe
    // offset and anchors.
    internal val nestedScrollConnection: NestedScrollConnection = this.PreUpPostDownNestedScrollConnection

    // Only currentValue is saved; animationSpec and confirmStateChange must be passed again on
    // restore, so a restored sheet starts settled at the saved value with no animation in flight.
    companion object {
        /**
         * The default [Saver] implementation for [AnchoredBottomSheetState].
         */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (AnchoredBottomSheetValue) -> Boolean
        ) = Saver<AnchoredBottomSheetState, AnchoredBottomSheetValue>(
            save = { it.currentValue },
            restore = { savedValue ->
                AnchoredBottomSheetState(
                    initialValue = savedValue,
                    animationSpec = animationSpec,
                    confirmStateChange = confirmStateChange
                )
            }
        )
    }
}

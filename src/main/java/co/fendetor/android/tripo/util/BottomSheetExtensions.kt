/*
 * Adds visibility checks and state setters to any BottomSheetBehavior. Hiding is guarded by
 * isHideable, so hide() and show(false) leave a sheet that cannot hide unchanged, while show(true)
 * collapses rather than expands.
 */
package co.fendetor.android.tripo.util

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Every state other than STATE_HIDDEN counts as visible, including dragging and settling.
 */
val BottomSheetBehavior<*>.isVisible: Boolean
    get() = state != BottomSheetBehavior.STATE_HIDDEN

val BottomSheetBehavior<*>.isHidden: Boolean
    get() = state == BottomSheetBehavior.STATE_HIDDEN

// Set state to collapsed
fun BottomSheetBehavior<*>.collapse() {
    this.state = BottomSheetBehavior.STATE_COLLAPSED
}

// Set state to expanded
fun BottomSheetBehavior<*>.expand() {
    this.state = BottomSheetBehavior.STATE_EXPANDED
}

// Set state to hidden
fun BottomSheetBehavior<*>.hide() {
    if (this.isHideable) {
        this.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

fun BottomSheetBehavior<*>.show(show: Boolean) {
    if (show) {
        this.state = BottomSheetBehavior.STATE_COLLAPSED
    } else {
        if (this.isHideable) {
            this.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}

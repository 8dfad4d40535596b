/*
 * The insets listener and the animation callback share one flag. onPrepare sets deferredInsets
 * when an animation touching a deferred type starts, and while it is set onApplyWindowInsets pads
 * by the persistent types only. onEnd clears the flag and replays the last insets it saw, so the
 * padding then includes the deferred types at their final size. The same instance has to be
 * registered as both the view's insets listener and its animation callback, because each half
 * depends on state the other sets.
 */
package com.quaderio.android.designsystem.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Set on the root view: pads it by the persistent insets, and by the deferred ones (the IME) only
 * once no animation of them runs, so the views that animate the deferred insets themselves
 * (TranslateDeferringInsetsAnimationCallback) are not moved twice.
 */
class RootViewDeferringInsetsCallback(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener {

    init {
        // A type in both masks would be padded and deferred at once, so overlapping masks are
        // rejected in the constructor with IllegalArgumentException.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of same WindowInsetsCompat.Type values"
        }
    }

    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = windowInsets
        val types = if (deferredInsets) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
        val typeInsets = windowInsets.getInsets(types)
        v.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom)
        // Returning CONSUMED stops these insets from being dispatched further down to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets = true
        }
    }

    /**
     * Insets pass through unchanged during the animation. The dispatch mode given to the
     * superclass lets callbacks lower in the tree still receive them.
     */
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnims: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Only the end of an animation that touched a deferred type clears the flag. An unrelated
        // animation ending leaves the padding deferred.
        if (deferredInsets && (animation.typeMask and deferredInsetTypes) != 0) {
            deferredInsets = false
            val v = view
            val insets = lastWindowInsets
            if (v != null && insets != null) {
                // Re-dispatching the stored insets runs onApplyWindowInsets again with the flag
                // now clear, so the deferred types are added to the padding.
                ViewCompat.dispatchApplyWindowInsets(v, insets)
            }
        }
    }
}

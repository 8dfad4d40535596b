package com.quaderio.android.designsystem.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class TranslateDeferringInsetsAnimationCallback(
    private val view: View,
    @WindowInsetsCompat.Type.InsetsType val persistentInsetTypes:
    Int,
    @WindowInsetsCompat.Type.InsetsType val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
    val onEndListener: () -> Unit,
    val onStartListener: (duration: Long) -> Unit
) : WindowInsetsAnimationCompat
    .Callback(dispatchMode) {

    // Overlapping types would have the same inset both translated and excluded, so overlap is
    // rejected.
    init {
        if (persistentInsetTypes and
            deferredInsetTypes != 0
        ) {
            throw IllegalArgumentException(
                "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsetsCompat.Type values"
            )
        }
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        // Reports the animation duration before the animation runs.
        onStartListener(animation.durationMillis)
        return super.onStart(animation, bounds)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // First we get the insets which are potentially deferred
        val typesInset = insets.getInsets(deferredInsetTypes)
        // Then we get the persistent inset types
        val otherInset = insets.getInsets(persistentInsetTypes)

        // Now that we subtract the two insets, to calculate the difference. We also coerce
        // the insets to be >= 0, to make sure we don't use negative insets.
        val diff = Insets.subtract(typesInset, otherInset).let {
            // Example: deferred bottom 800 with persistent bottom 100 gives a diff of 700;
            // persistent larger than deferred would go negative, so it is clamped to zero.
            Insets.max(it, Insets.NONE)
        }

        // The resulting `diff` insets contain the values for us to apply as a translation
        // to the view
        view.translationX = (diff.left - diff.right).toFloat()
        // Bottom inset pushes the view up, hence the negative sign from top minus bottom.
        view.translationY = (diff.top - diff.bottom).toFloat()

        // Return the original insets, so we don't consume anything that can be used by
        // deferred inset types
        return insets
    }

    // Translation is reset so the view returns to its layout position once the final insets apply.
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
        onEndListener()
    }
}

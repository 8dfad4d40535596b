/*
 * Chains one intro play into an endless loop. The listener removes itself on the first end, then
 * raises min progress to loopStart so that each restart skips the intro.
 */
package it.talvelix.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays the animation once from the start, then loops it forever from [loopStart].
 */
fun LottieAnimationView.onFinishLoopFrom(loopStart: Float) {

    // Resetting these values first stops an earlier loop setup from cutting the intro short.
    setMinProgress(0F)
    repeatCount = 0
    progress = 0F

    addAnimatorListener(object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            setMinProgress(loopStart)
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    })
    playAnimation()
}

/*
 * Switches a MaterialButton between a loading look, with a spinning icon and no text, and a normal
 * look showing the given text and enabled state.
 */
package it.talvelix.parkingstop.commons

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.button.MaterialButton

import it.dralelia.map.R

/**
 * While loading, the button is always dimmed to 0.5 and disabled whatever enabled says; otherwise
 * alpha follows enabled, 1.0 or 0.5.
 */
fun MaterialButton.setShowProgress(isLoading: Boolean, textSource: String, enabled: Boolean = isEnabled, textColor: Int, backGroundColor: Int) {
    val progressDrawable = if (isLoading) {
        CircularProgressDrawable(context).apply {
            start()
            // No iconGravity exists on the drawable, so this sets the button's icon position,
            // keeping the spinner where the text starts.
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            setStyle(CircularProgressDrawable.LARGE)
            strokeWidth = 7f
            setColorSchemeColors(
                    ContextCompat.getColor(
                            context,
                            R.color.tooltip_background_light
                    )
            )
            start()
        }
    } else {
        null
    }

    icon = progressDrawable
    text = if (isLoading) "" else textSource
    alpha = if (isLoading) .5f else if (enabled) 1.0f else .5f
    isEnabled = if (isLoading) false else enabled
    setTextColor(textColor)
    setBackgroundColor(backGroundColor)

    // Redraw the button whenever the progress drawable animates
    icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            this@setShowProgress.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }
}

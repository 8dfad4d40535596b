/*
 * Wraps the ParkingTimeCountdown composable in a classic Android View so it can be inflated from
 * XML layouts. At construction it reads styled attributes into Compose snapshot state, falling
 * back to SDK theme colors, fixed literals or bundled fonts when an attribute is absent.
 * setCountDown later replaces the label and value. Because every field is mutable state, Content
 * reads the current values and recomposes when they change.
 */
package it.talvelix.parkingstop.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.content.res.ResourcesCompat
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider

internal class ParkingTimeCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backing fields are mutableStateOf so that writes from init or setCountDown are observed by
     * Content and trigger recomposition.
     */
    private var countdownLabel: String by mutableStateOf("")
    private var countdownValue: Float by mutableStateOf(0f)
    /**
     * These literal initial colors are always replaced in init, since each color read below
     * supplies its own fallback.
     */
    private var innerCircleColor: Int by mutableStateOf(Color(0xFF3C3C3B).toArgb())
    private var progressColor: Int by mutableStateOf(Color(0xFFFFCB04).toArgb())
    private var progressOverlapColor: Int by mutableStateOf(Color(0xFFB79100).toArgb())
    private var progressBackgroundColor: Int by mutableStateOf(Color(0xFFD9D9D9).toArgb())
    private var typefaceRegular: Typeface? by mutableStateOf(null)
    private var typefaceBold: Typeface? by mutableStateOf(null)

    init {
        // No default style attribute or resource is given, so values come only from the XML attrs
        // and the theme.
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ParkingTimePickerCountdown,
            0,
            0
        )

        // getString returns null when the attribute is absent, so the label falls back to an empty
        // string.
        countdownLabel = styledAttributes.getString(R.styleable.ParkingTimePickerCountdown_countdown_label) ?: ""
        countdownValue = styledAttributes.getFloat(R.styleable.ParkingTimePickerCountdown_countdown_value, 0f)
        // Missing color attributes fall back to SDK theme parameters; provideSdk() is called
        // during construction for each such fallback.
        innerCircleColor = styledAttributes.getColor(
            R.styleable.ParkingTimePickerCountdown_countdown_inner_circle_color,
            SdkProvider.provideSdk().themeParams.secondaryColor
        )
        progressColor = styledAttributes.getColor(
            R.styleable.ParkingTimePickerCountdown_countdown_progress_color,
            SdkProvider.provideSdk().themeParams.mainTintColor
        )
        progressOverlapColor = styledAttributes.getColor(
            R.styleable.ParkingTimePickerCountdown_countdown_progress_overlap_color,
            SdkProvider.provideSdk().themeParams.textColorOverlap
        )
        // Unlike the other colors, the background fallback is a fixed literal rather than a theme
        // value.
        progressBackgroundColor = styledAttributes.getColor(
            R.styleable.ParkingTimePickerCountdown_countdown_progress_background_color,
            Color(0xFFD9D9D9).toArgb()
        )

        // getResourceId returns the bundled font resource when the attribute is absent;
        // ResourcesCompat.getFont then loads it synchronously.
        typefaceRegular = ResourcesCompat.getFont(
            context,
            styledAttributes.getResourceId(
                R.styleable.ParkingTimePickerCountdown_countdown_typeface_bold,
                R.font.open_sans_regular
            )
        )

        typefaceBold = ResourcesCompat.getFont(
            context,
            styledAttributes.getResourceId(
                R.styleable.ParkingTimePickerCountdown_countdown_typeface_bold,
                R.font.open_sans_bold
            )
        )

        // Releases the TypedArray; all attribute reads must come before this call.
        styledAttributes.recycle()
    }

    /**
     * Both fields are snapshot state, so assigning them schedules Content to recompose; angle is
     * stored unchanged, with no clamping.
     */
    fun setCountDown(text: String, angle: Float) {
           countdownLabel = text
           countdownValue = angle
    }

    /**
     * Stored ARGB ints are turned back into Compose Colors on each composition; reading the state
     * here subscribes it to their changes.
     */
    @Composable
    override fun Content() {
        ParkingTimeCountdown(
            modifier = Modifier.fillMaxSize(),
            innerCircleColor = Color(innerCircleColor),
            progressBackgroundColor = Color(progressBackgroundColor),
            progressColor = Color(progressColor),
            countdownLabel = countdownLabel,
            countdownValue = countdownValue,
            customTypefaceBold = typefaceBold
        )
    }
}

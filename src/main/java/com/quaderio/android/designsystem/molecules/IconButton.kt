/*
 * A square image button whose background drawable and icon tint follow a ButtonStyle and the
 * enabled state. The constructors read the XML attributes once in init: compact size, whether to
 * keep the icon's own color, the style, and an optional icon color. After that, the style setter
 * and setEnabled recompute both the background and the tint. getBackgroundStyle picks the drawable
 * and setIconStyle picks the tint, and both check isEnabled first. As a result, a disabled button
 * ignores its style, while the stored style and iconColor are kept for when it is enabled again.
 */
package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.exhaustive

class IconButton : AppCompatImageButton {

    /**
     * Backing value for style; init writes it directly, bypassing the setter, and applies the
     * background and tint itself once every attribute has been read.
     */
    private var _style = ButtonStyle.DEFAULT

    var style: ButtonStyle
        get() = _style
        set(value) {
            // Both the background and the icon tint are refreshed for the new style.
            _style = value
            setBackgroundStyle(value)
            setIconStyle(value, iconColor)
        }

    /**
     * Selects the compact or the normal dimension in onMeasure.
     */
    private var isCompact = false
    /**
     * When true, setIconStyle returns before tinting, so the drawable keeps whatever tint it
     * already has.
     */
    private var keepIconColor = false

    /**
     * Optional XML color that replaces the per-style tint while the button is enabled; null means
     * the style's own color is used.
     */
    private var iconColor: Int? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // ViewCompat.setElevation takes pixels, so this is 12 px whatever the screen density.
        ViewCompat.setElevation(this, 12f)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconButton, defStyle, 0)
        if (attributes.hasValue(R.styleable.IconButton_isCompact)) {
            isCompact = attributes.getBoolean(R.styleable.IconButton_isCompact, false)
        }
        if (attributes.hasValue(R.styleable.IconButton_keepIconColor)) {
            keepIconColor = attributes.getBoolean(R.styleable.IconButton_keepIconColor, false)
        }
        if (attributes.hasValue(R.styleable.IconButton_iconButtonStyle)) {
            // The style has to be known before the next step picks the background drawable from
            // it.
            _style = ButtonStyle.getStyle(attributes.getInt(R.styleable.IconButton_iconButtonStyle, _style.ordinal))
        }
        setBackgroundResource(getBackgroundStyle(_style))
        if (attributes.hasValue(R.styleable.IconButton_iconButtonIconColor)) {
            // The raw enum value goes through getIconColor, so 2 becomes the theme's dsColorUma.
            iconColor = getIconColor(attributes.getInt(R.styleable.IconButton_iconButtonIconColor, context.getColorFromAttr(R.attr.dsColorPrimary)))
        }
        // Runs after the style and iconColor are final; a white iconColor or keepIconColor leaves
        // the tint untouched.
        setIconStyle(_style, iconColor)
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored and both sides are forced to the same exact size, so
        // layout width and height have no effect.
        val size = if (isCompact) {
            resources.getDimensionPixelSize(R.dimen.icon_button_compact_size)
        } else {
            resources.getDimensionPixelSize(R.dimen.icon_button_size)
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
        )
    }

    // Maps the color attribute's enum value to a theme color; unknown values give Color.WHITE (-1)
    fun getIconColor(value: Int) = when (value) {
        0 -> Color.WHITE
        1 -> context.getColorFromAttr(R.attr.dsColorPrimary)
        2 -> context.getColorFromAttr(R.attr.dsColorUma)
        3 -> context.getColorFromAttr(R.attr.dsColorBrand)
        4 -> context.getColorFromAttr(R.attr.dsColorUlisse)
        5 -> context.getColorFromAttr(R.attr.dsColorError)
        else -> Color.WHITE
    }

    fun getBackgroundStyle(value: ButtonStyle): Int {
        // Disabled takes precedence over any style, e.g. PRIMARY while disabled still gives
        // ds_icon_button_disabled.
        if (!isEnabled) return R.drawable.ds_icon_button_disabled
        return when (value) {
            ButtonStyle.DEFAULT -> R.drawable.ds_icon_button_default_enabling
            ButtonStyle.PRIMARY -> R.drawable.ds_icon_button_primary_enabling
            ButtonStyle.BRAND -> R.drawable.ds_icon_button_brand_enabling
            ButtonStyle.ERROR -> R.drawable.ds_icon_button_default_enabling
            ButtonStyle.SECONDARY -> R.drawable.ds_icon_button_secondary
            ButtonStyle.DISABLED -> R.drawable.ds_icon_button_disabled
            ButtonStyle.PRIMARY_LIGHT -> R.drawable.ds_icon_button_primary_light
        }
    }

    fun setIconStyle(value: ButtonStyle, colorInt: Int? = null) {
        // A white override or keepIconColor leaves the current tint unchanged; white is also what
        // getIconColor yields for value 0 and for unknown values.
        if (colorInt == Color.WHITE || keepIconColor) return
        // Each branch yields a resolved color int, the style's default tint, read through
        // getColorIdFromAttr and ContextCompat.getColor.
        val resId = when (value) {
            ButtonStyle.DEFAULT -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary))
            ButtonStyle.PRIMARY -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUlisse))
            ButtonStyle.SECONDARY -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimary))
            ButtonStyle.BRAND -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUlisse))
            ButtonStyle.ERROR -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorError))
            ButtonStyle.DISABLED -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUlisse))
            ButtonStyle.PRIMARY_LIGHT -> ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorPrimaryLight))
        }.exhaustive
        // Past the early return, a disabled button is tinted dsColorUlisse; an enabled one prefers
        // colorInt, so PRIMARY with a null colorInt gets dsColorUlisse, while an error-color
        // override wins over it.
        if (!isEnabled) {
            drawable?.setTint(
                ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUlisse))
            )
        } else {
            drawable?.setTint(colorInt ?: resId)
        }
    }

    fun setDrawableWithTint(drawable: Drawable?, colorInt: Int? = null) {
        // A null drawable is ignored and the current image stays; otherwise any given tint is
        // applied to the passed drawable itself before it is set.
        if (drawable != null) {
            if (colorInt != null) {
                drawable.setTint(colorInt)
                setImageDrawable(drawable)
            } else setImageDrawable(drawable)
        }
    }

    fun setBackgroundStyle(value: ButtonStyle) {
        setBackgroundResource(getBackgroundStyle(value))
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled already holds the new value when the background and
        // tint helpers check it.
        super.setEnabled(enabled)
        if (!isEnabled) {
            setBackgroundResource(R.drawable.ds_icon_button_disabled)
            // No color is passed, so the disabled tint applies unless keepIconColor is set.
            setIconStyle(ButtonStyle.DISABLED)
        } else {
            setBackgroundResource(getBackgroundStyle(style))
            setIconStyle(style, iconColor)
        }
    }
}

/*
 * Draws a compact button whose height, and its width unless useCustomSize is set, come from fixed
 * dimensions, with background and text color chosen by a ButtonStyle. Each constructor runs init,
 * which reads the style and size flag from XML and applies them through setTypeButton. The
 * overridden setEnabled then recomputes the text color on every enabled change.
 */
package com.quaderio.android.designsystem.components.controls

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.getFontIdFromAttr

/**
 * Button with sizes already defined
 */
class ButtonCompact : AppCompatButton {
    var type: ButtonStyle = ButtonStyle.DEFAULT
        set(value) {
            field = value
            setBackgroundResource(ButtonStyle.getBackgroundStyle(field))
        }
    var useCustomSize: Boolean = false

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
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardButton, defStyle, 0)

        if (typedArray.hasValue(R.styleable.StandardButton_tpStyle)){
            // The stored integer goes through getStyle's own table, not the enum ordinal, so 2
            // gives SECONDARY and an unknown value gives DEFAULT.
            type = ButtonStyle.getStyle(typedArray.getInt(R.styleable.StandardButton_tpStyle,
                    ButtonStyle.DEFAULT.ordinal))
        }

        if (typedArray.hasValue(R.styleable.StandardButton_useCustomSize)) {
            useCustomSize = typedArray.getBoolean(R.styleable.StandardButton_useCustomSize, false)
        }

        setTypeButton(type)
        setFont()

        typedArray.recycle()
    }

    fun setTypeButton(style: ButtonStyle) {
        type = style
        setBackgroundResource(ButtonStyle.getBackgroundStyle(type))
        // This color is read while isEnabled still holds the old value. The assignment below calls
        // setEnabled, which sets the color again, so leaving DISABLED for DEFAULT ends with the
        // primary color.
        this.setTextColor(ContextCompat.getColor(context, getStyleTextColor()))
        // Only DISABLED turns the button off, and every other style turns it back on.
        isEnabled = style != ButtonStyle.DISABLED
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // With useCustomSize false, a parent spec such as wrap_content is replaced by an exact
        // button_compact_width, so the button ignores its layout width.
        super.onMeasure(
            widthMeasureSpec.takeIf { useCustomSize }
                ?: MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.button_compact_width),
                    MeasureSpec.EXACTLY
                ),
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.button_compact_height),
                MeasureSpec.EXACTLY
            )
        )

        // Horizontal padding is reset to space16 and vertical padding to zero on every measure
        // pass, overriding padding from XML.
        this.setPadding(
            resources.getDimensionPixelSize(R.dimen.space16),
            0,
            resources.getDimensionPixelSize(R.dimen.space16),
            0
        )
    }

    /**
     * Sets custom font for button
     */
    private fun setFont() {
        // Resources.getFont needs API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.typeface = resources.getFont(context.getFontIdFromAttr(R.attr.dsFontButton))
        }
    }

    /**
     * Returns a color resource id resolved from a theme attribute, not a color value, so callers
     * pass it through ContextCompat.getColor.
     */
    private fun getStyleTextColor() = if (!isEnabled) context.getColorIdFromAttr(
        R.attr.dsColorUlisse
    )
    else when (type) {
        ButtonStyle.PRIMARY,
        ButtonStyle.BRAND,
        ButtonStyle.DISABLED,
        ButtonStyle.PRIMARY_LIGHT,
        ButtonStyle.ERROR -> context.getColorIdFromAttr(R.attr.dsColorUlisse)
        ButtonStyle.DEFAULT,
        ButtonStyle.SECONDARY -> context.getColorIdFromAttr(R.attr.dsColorPrimary)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The superclass constructor may call this before type is assigned; init sets the color later.
        @Suppress("SENSELESS_COMPARISON")
        if (type == null) return
        if (!enabled) {
            this.setTextColor(
                ContextCompat.getColor(
                    context, context.getColorIdFromAttr(R.attr.dsColorUlisse)
                )
            )
        } else {
            this.setTextColor(ContextCompat.getColor(context, getStyleTextColor()))
        }
    }
}

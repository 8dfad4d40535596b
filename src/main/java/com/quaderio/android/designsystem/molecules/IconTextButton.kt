/*
 * A compound view that inflates a layout holding an IconButton image and a title label, and styles
 * the image through a three-value Style mapped onto ButtonStyle. It is set up either from an
 * IconTextButtonParam, which gives the title, icon and style directly, or from the DesignSystem
 * and IconTextButton XML attributes. Color, background and tint choices are all delegated to the
 * child IconButton, so this class only translates values and forwards them.
 */
package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import com.quaderio.android.designsystem.databinding.MoleculeIconTextButtonBinding
import com.quaderio.android.designsystem.utils.exhaustive
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

class IconTextButton : LinearLayout {

    enum class Style() {
        ITB_DEFAULT,
        ITB_PRIMARY,
        ITB_DISABLED;

        /**
         * ITB_DISABLED maps to ButtonStyle.DISABLED, which on an enabled child gives the disabled
         * background but a dsColorUlisse tint.
         */
        fun toIconButtonStyle(): ButtonStyle {
            return when (this) {
                ITB_DEFAULT -> ButtonStyle.DEFAULT
                ITB_PRIMARY -> ButtonStyle.PRIMARY
                ITB_DISABLED -> ButtonStyle.DISABLED
            }.exhaustive
        }
    }

    /**
     * Set only from XML; the param path leaves it at ITB_DEFAULT.
     */
    private var _style = Style.ITB_DEFAULT

    private var iconColor: Int? = null

    /**
     * A property initializer, so the layout is inflated and attached before any constructor body
     * calls init.
     */
    private val binding = MoleculeIconTextButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, iconTextButtonParam: IconTextButtonParam?) : super(context, attrs, defStyle) {
        init(attrs, defStyle, iconTextButtonParam)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int, iconTextButtonParam: IconTextButtonParam? = null) {
        // The param path reads no attributes, so no icon color or label color is applied.
        if (iconTextButtonParam != null) {
            setLabel(iconTextButtonParam.title)
            setIcon(iconTextButtonParam.iconId, iconTextButtonParam.style)
        } else {
            // The shared DesignSystem styleable supplies the title and the IconTextButton
            // styleable supplies the rest; both are recycled at the end.
            val designSystemAttributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyle, 0)
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextButton, defStyle, 0)

            if (designSystemAttributes.hasValue(R.styleable.DesignSystem_title)) {
                // A title that resolves to null becomes an empty label.
                setLabel(designSystemAttributes.getString(R.styleable.DesignSystem_title) ?: "")
            }

            if (attributes.hasValue(R.styleable.IconTextButton_iconTextButtonStyle)) {
                _style = getStyle(attributes.getInt(R.styleable.IconTextButton_iconTextButtonStyle, _style.ordinal))
            }
            if (attributes.hasValue(R.styleable.IconTextButton_iconTextButtonDrawable)) {
                // No style is passed here, so styling waits for the setIconStyle call below, once
                // the color is known.
                setIcon(attributes.getResourceId(R.styleable.IconTextButton_iconTextButtonDrawable, -1))
            }
            if (attributes.hasValue(R.styleable.IconTextButton_iconTextButtonIconColor)) {
                // Uses the child's mapping, so 3 gives the theme's dsColorBrand.
                iconColor = getIconColor(attributes.getInt(R.styleable.IconTextButton_iconTextButtonIconColor, -1))
            }
            if (attributes.hasValue(R.styleable.IconTextButton_iconTextButtonLabelColor)) {
                // The label color uses the same enum mapping as the icon color.
                setLabelColor(getIconColor(attributes.getInt(R.styleable.IconTextButton_iconTextButtonLabelColor, -1)))
            }

            // Applied last so that both the background and the tint reflect the final style and
            // color.
            setIconStyle(_style, iconColor)

            designSystemAttributes.recycle()
            attributes.recycle()
        }
    }

    private fun setIcon(@DrawableRes res: Int, style: Style? = null) {
        // -1 means no icon and leaves the current image in place.
        if (res != -1) binding.iconTextButtonImage.setImageResource(res)
        if (style != null) setIconStyle(style)
    }

    private fun setLabel(title: String) {
        binding.iconTextButtonTitle.text = title
    }

    private fun setLabelColor(@ColorInt res: Int) {
        binding.iconTextButtonTitle.setTextColor(res)
    }

    /**
     * 1 and 2 select primary and disabled; any other value, e.g. 0 or 7, falls back to
     * ITB_DEFAULT.
     */
    fun getStyle(value: Int) = when (value) {
        1 -> Style.ITB_PRIMARY
        2 -> Style.ITB_DISABLED
        else -> Style.ITB_DEFAULT
    }

    private fun getIconColor(value: Int): Int = binding.iconTextButtonImage.getIconColor(value)

    private fun getBackgroundStyle(value: Style): Int = binding.iconTextButtonImage.getBackgroundStyle(value.toIconButtonStyle())

    fun setIconStyle(value: Style, colorInt: Int? = null) {
        // Background first, then tint; the child skips tinting when colorInt is white or its own
        // keepIconColor is set.
        binding.iconTextButtonImage.setBackgroundStyle(value.toIconButtonStyle())
        binding.iconTextButtonImage.setIconStyle(value.toIconButtonStyle(), colorInt)
    }

    fun setSafeOnClickListenerOnView(onSafeClick: (View) -> Unit) {
        // Registered on both the image and the container, so a tap on either one reaches
        // onSafeClick.
        binding.iconTextButtonImage.setSafeOnClickListener(onSafeClick)
        binding.iconTextButton.setSafeOnClickListener(onSafeClick)
    }
}

/*
 * A clickable row made of a text label and an icon button inside a RelativeLayout. The init block
 * reads two typed arrays: DesignSystem for the label text, style, colour and row background, and
 * IconButton for the button's drawable, style and icon colour. Even with no attributes, the button
 * always gets a background and an icon style for ButtonStyle.DEFAULT. Click listeners are attached
 * to the inner rootLabelItem, so a click anywhere on that layout reaches them.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import com.quaderio.android.designsystem.databinding.ComponentsListitemButtonBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.setVisible

class ListItemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the binding exists when init calls the setters.
     */
    private val binding: ComponentsListitemButtonBinding = ComponentsListitemButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)) {
            // A second array for the IconButton attributes. It stays open while the first is read
            // and is recycled last.
            val iconAttrs = context.obtainStyledAttributes(attrs, R.styleable.IconButton, defStyleAttr, 0)
            if (hasValue(R.styleable.DesignSystem_title)) {
                // setLabel also makes the label visible, so a title given in XML always shows.
                setLabel(getString(R.styleable.DesignSystem_title).orEmpty())
            }

            if (hasValue(R.styleable.DesignSystem_style)) {
                setStyle(getResourceId(R.styleable.DesignSystem_style, -1))
            }

            if (hasValue(R.styleable.DesignSystem_labelIconTint)) {
                // getColor returns a resolved colour value, which is applied to the label directly
                // so that opaque white (also -1 as an int) is kept.
                binding.label.setTextColor(getColor(R.styleable.DesignSystem_labelIconTint, -1))
            }

            if (hasValue(R.styleable.DesignSystem_viewBackground)) {
                // Transparent is only the fallback. hasValue means a real colour is present here.
                val color = getColor(R.styleable.DesignSystem_viewBackground, Color.TRANSPARENT)
                binding.rootLabelItem.setBackgroundColor(color)
            }

            if (iconAttrs.hasValue(R.styleable.IconButton_iconDrawable)) {
                setIconDrawable(iconAttrs.getResourceId(R.styleable.IconButton_iconDrawable, -1))
            }

            // The default applies when the attribute is missing, so the following background and
            // style calls always run.
            var buttonStyle = ButtonStyle.DEFAULT
            if (iconAttrs.hasValue(R.styleable.IconButton_iconButtonStyle)) {
                // The XML enum is read as an ordinal and mapped back through ButtonStyle.getStyle.
                buttonStyle = ButtonStyle.getStyle(iconAttrs.getInt(R.styleable.IconButton_iconButtonStyle, ButtonStyle.DEFAULT.ordinal))
            }
            // The background resource is chosen by the icon button from the style, before the icon
            // style is applied.
            binding.iconButton.setBackgroundResource(binding.iconButton.getBackgroundStyle(buttonStyle))


            // The attribute is read as an int, with the theme's dsColorPrimary as the fallback,
            // and getIconColor turns it into the colour to use. It stays null when the attribute
            // is absent.
            val iconColor = if (iconAttrs.hasValue(R.styleable.IconButton_iconButtonIconColor)) {
                binding.iconButton.getIconColor(
                    iconAttrs.getInt(
                        R.styleable.IconButton_iconButtonIconColor,
                        context.getColorFromAttr(R.attr.dsColorPrimary)
                    )
                )
            } else {
                null
            }

            // Runs after the background is set, whatever the attributes contain, passing the style
            // together with the optional colour.
            setIconStyle(buttonStyle, iconColor)

            recycle()
            iconAttrs.recycle()
        }
    }

    fun setLabel(text: String) {
        binding.label.apply {
            this.text = text
            setVisible(DSVisibility.VISIBLE)
        }
    }

    /**
     * -1, returned for a missing or invalid resource, leaves the current image in place.
     */
    fun setIconDrawable(@DrawableRes idImage: Int) {
        if (idImage != -1) {
            binding.iconButton.setImageResource(idImage)
        }
    }

    fun setIconStyle(value: ButtonStyle, @ColorInt colorInt: Int? = null) {
        binding.iconButton.setIconStyle(value, colorInt)
    }

    /**
     * Calling with no argument leaves the label colour unchanged, because the -1 default is
     * skipped.
     */
    fun setTextColor(@ColorRes colorId: Int = -1) {
        if (colorId != -1) {
            binding.label.setTextColor(colorId)
        }
    }

    fun setIconVisibility(type: DSVisibility) {
        binding.iconButton.setVisible(type)
    }

    /**
     * -1 is skipped. Otherwise TextViewCompat applies the text appearance across API levels.
     */
    fun setStyle(@StyleRes style: Int) {
        if (style != -1) {
            TextViewCompat.setTextAppearance(binding.label, style)
        }
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    fun isIconVisible(): Boolean {
        return binding.iconButton.visibility == View.VISIBLE
    }

    /**
     * This registers on the inner root layout. It is separate from this view's own
     * setOnClickListener.
     */
    fun setOnClickListner(onClickListener: OnClickListener) {
        binding.rootLabelItem.setOnClickListener(onClickListener)
    }

    /**
     * The colour resource is resolved against this view's context before it is applied as a
     * filter. -1 is ignored.
     */
    private fun setColorFilterImage(icon: AppCompatImageView, @ColorRes colorId: Int) {
        if (colorId != -1) {
            icon.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }
}

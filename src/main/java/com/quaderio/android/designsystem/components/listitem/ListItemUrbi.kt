/*
 * Builds a list row as a ConstraintLayout that inflates its own layout and sends each setting to
 * one of two child views. iconLabel holds the start image and first title, and labelIcon holds the
 * second title and end image. XML attributes are read once in the init block and routed through
 * the same public setters that code calls later, so both paths behave alike. Max lines go to both
 * children, but text colour goes only to iconLabel. The separator and the row background are set
 * directly on the binding.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemUrbiBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility

class ListItemUrbi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this row. It must
     * stay declared above the init block, because Kotlin runs initializers in order and init reads
     * binding.
     */
    private val binding: ComponentsListitemUrbiBinding =
        ComponentsListitemUrbiBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Passing defStyleAttr lets a theme style supply defaults. Each attribute is applied only
        // when hasValue reports it, so unset ones leave the child views' own defaults in place.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        with(attributes) {
            if (hasValue(R.styleable.DesignSystem_title)) {
                setTitle(getString(R.styleable.DesignSystem_title) ?: "")
            }
            if (hasValue(R.styleable.DesignSystem_titleTwo)) {
                setTitleTwo(getString(R.styleable.DesignSystem_titleTwo) ?: "")
            }
            if (hasValue(R.styleable.DesignSystem_iconId)) {
                // The tint is read with -1 as fallback, which matches setImage's own default, so
                // an icon given without iconColorId gets the same colour handling as a call that
                // omits colorId.
                setImage(
                    getResourceId(R.styleable.DesignSystem_iconId, -1),
                    getResourceId(R.styleable.DesignSystem_iconColorId, -1)
                )
            }
            if (hasValue(R.styleable.DesignSystem_iconTwoId)) {
                setImageTwo(
                    getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                    getResourceId(R.styleable.DesignSystem_iconColorIdTwo, -1)
                )
            }
            if (hasValue(R.styleable.DesignSystem_style)) {
                setTitleStyle(getResourceId(R.styleable.DesignSystem_style, -1))
            }
            if (hasValue(R.styleable.DesignSystem_styleTwo)) {
                setTitleTwoStyle(getResourceId(R.styleable.DesignSystem_styleTwo, -1))
            }
            if (hasValue(R.styleable.DesignSystem_maxLines)) {
                setMaxLines(getInt(R.styleable.DesignSystem_maxLines, 1))
            }
            if (hasValue(R.styleable.DesignSystem_labelIconDim)) {
                // getDimension returns pixels as a Float, and the setter truncates them. The -2F
                // fallback equals LayoutParams.WRAP_CONTENT.
                setLabelIconDim(getDimension(R.styleable.DesignSystem_labelIconDim, -2F))
            }
            if (hasValue(R.styleable.DesignSystem_iconLabelDim)) {
                setIconLabelDim(getDimension(R.styleable.DesignSystem_iconLabelDim, -2F))
            }
            if (hasValue(R.styleable.DesignSystem_labelIconTint)) {
                setLabelIconTint(getColor(R.styleable.DesignSystem_labelIconTint, Color.TRANSPARENT))
            }
            if (hasValue(R.styleable.DesignSystem_hasSeparator)) {
                showSeparator(getBoolean(R.styleable.DesignSystem_hasSeparator, false))
            }
            // Releases the TypedArray, so no attribute may be read after this call.
            recycle()
        }
    }

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    fun setTitleEllipsize(set: Boolean) {
        binding.iconLabel.setLabelEllipsize(set)
    }

    fun setImage(
        @DrawableRes idImage: Int,
        @DrawableRes colorId: Int = -1,
        useColorFilter: Boolean = false
    ) {
        binding.iconLabel.setImage(idImage, colorId, useColorFilter)
    }

    fun hideImageStart(type: DSVisibility) {
        binding.iconLabel.setIconVisibility(type)
    }

    fun hideImageEnd(type: DSVisibility) {
        binding.labelIcon.hideIcon(type)
    }

    fun hideTitleEnd(type: DSVisibility) {
        binding.labelIcon.hideLabel(type)
    }

    fun setTitleTwo(title: String) {
        binding.labelIcon.setLabel(title)
    }

    fun setImageTwo(
        @DrawableRes idImage: Int,
        @DrawableRes colorId: Int = -1,
        useColorFilter: Boolean = false
    ) {
        binding.labelIcon.setImage(idImage, colorId, useColorFilter)
    }

    fun setTitleStyle(@StyleRes style: Int) {
        binding.iconLabel.setStyle(style)
    }

    fun setTitleTwoStyle(@StyleRes style: Int) {
        binding.labelIcon.setStyle(style)
    }

    fun setBackgrgoundColor(@ColorRes colorId: Int) {
        // Resolves the resource against this view's context before painting listitemLayout, so
        // callers must pass an R.color id, not a colour int.
        binding.listitemLayout.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    fun setTextColor(@ColorRes colorId: Int = -1) {
        binding.iconLabel.setTextColor(colorId)
    }

    /**
     * One value drives both children, so this method cannot give the two titles different line
     * limits.
     */
    fun setMaxLines(maxLines: Int = 1) {
        binding.labelIcon.setMaxLines(maxLines)
        binding.iconLabel.setMaxLines(maxLines)
    }

    /**
     * Sets the start icon's width and height to the same truncated pixel value. For example, 24.7F
     * gives a 24-pixel square, and the default -2F gives WRAP_CONTENT on both axes. The lookup of
     * R.id.icon needs iconLabel's layout to contain a view with that id.
     */
    fun setIconLabelDim(value: Float = -2F) {
        binding.iconLabel.findViewById<AppCompatImageView>(R.id.icon)
            .apply {
                this.layoutParams.height = value.toInt()
                this.layoutParams.width = value.toInt()
            }
    }

    /**
     * Works the same way as setIconLabelDim, but on the icon inside labelIcon, the end image.
     */
    fun setLabelIconDim(value: Float = -2F) {
        binding.labelIcon.findViewById<AppCompatImageView>(R.id.icon)
            .apply {
                this.layoutParams.height = value.toInt()
                this.layoutParams.width = value.toInt()
            }
    }

    /**
     * Takes an already resolved colour int, unlike setTextColor and setBackgrgoundColor, which
     * take resource ids.
     */
    fun setLabelIconTint(@ColorInt colorId: Int) {
        setTintImage(binding.labelIcon.findViewById(R.id.icon), colorId)
    }

    /**
     * Exposes the end child so callers can attach listeners or adjust it beyond these setters.
     */
    fun getLabelIcon(): View {
        return binding.labelIcon
    }

    /**
     * Any colour value, including opaque white, replaces the icon's current colour filter.
     */
    private fun setTintImage(icon: AppCompatImageView, @ColorInt colorId: Int) {
        icon.setColorFilter(colorId)
    }

    fun showSeparator(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
        if (show) {
            binding.separator.visibility = View.VISIBLE
        } else {
            binding.separator.visibility = View.GONE
        }
    }
}

/*
 * A deprecated compound row that inflates a layout with two child components, iconLabel at the
 * start and labelIcon at the end, and passes most setters on to one of them. The init block reads
 * the DesignSystem styleable attributes and feeds them through the same public setters that code
 * calls, so XML and programmatic setup take one path. The icon size and tint setters work
 * differently: they look up the image view with id R.id.icon inside a child and change it
 * directly.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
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
import com.quaderio.android.designsystem.databinding.ComponentsListitemBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility

/**
 * @deprecated Use ListItemUrbi beacuse this follow the Styleguide documentation
 */
@Deprecated(message = "Use ListItemUrbi beacuse this follow the Styleguide documentation")
class ListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. It is declared before init, so it is ready when init calls the setters.
     */
    private val binding = ComponentsListitemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes resolve from XML, then from the theme style named by defStyleAttr, and no
        // default style resource is used.
        with(context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)) {
            if (hasValue(R.styleable.DesignSystem_title)) {
                setTitle(getString(R.styleable.DesignSystem_title).orEmpty())
            }

            if (hasValue(R.styleable.DesignSystem_titleTwo)) {
                setTitleTwo(getString(R.styleable.DesignSystem_titleTwo).orEmpty())
            }

            // Only the icon id is checked; if iconColorId is absent, -1 is passed, which is the
            // same as leaving out setImage's colour argument.
            if (hasValue(R.styleable.DesignSystem_iconId)) {
                setImage(
                    getResourceId(R.styleable.DesignSystem_iconId, -1),
                    getResourceId(R.styleable.DesignSystem_iconColorId, -1)
                )
            }
            // The end icon follows the same rule, with its colour read from iconColorIdTwo.
            if (hasValue(R.styleable.DesignSystem_iconTwoId)) {
                setImageTwo(getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                    getResourceId(R.styleable.DesignSystem_iconColorIdTwo, -1)
                )
            }

            if (hasValue(R.styleable.DesignSystem_style)) {
                setTitleStyle(getResourceId(R.styleable.DesignSystem_style, -1))
            }

            if (hasValue(R.styleable.DesignSystem_styleTwo)) {
                setTitleTwoStyle(getResourceId(R.styleable.DesignSystem_styleTwo, -1))
            }

            // The fallback of 1 is never used here because hasValue has already confirmed the
            // attribute. The value goes to the end label only.
            if (hasValue(R.styleable.DesignSystem_maxLines)) {
                setMaxLines(getInteger(R.styleable.DesignSystem_maxLines, 1))
            }

            // getDimension returns pixels as a float, for example 24dp at density 2.0 gives 48f.
            if (hasValue(R.styleable.DesignSystem_labelIconDim)) {
                setLabelIconDim(getDimension(R.styleable.DesignSystem_labelIconDim, -2f))
            }

            if (hasValue(R.styleable.DesignSystem_iconLabelDim)) {
                setIconLabelDim(getDimension(R.styleable.DesignSystem_iconLabelDim, -2f))
            }

            // This is a resolved colour value, not a resource id, so it goes straight to the
            // colour filter.
            if (hasValue(R.styleable.DesignSystem_labelIconTint)) {
                setLabelIconTint(getColor(R.styleable.DesignSystem_labelIconTint, 0))
            }

            // The typed array must not be read after this call.
            recycle()
        }
    }

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    /**
     * Ellipsizing affects only the start label.
     */
    fun setTitleEllipsize(set: Boolean) {
        binding.iconLabel.setLabelEllipsize(set)
    }

    fun setImage(
        @DrawableRes idImage: Int,
        @ColorRes colorId: Int = -1,
        useColorFilter: Boolean = false
    ) {
        binding.iconLabel.setImage(idImage, colorId, useColorFilter)
    }

    /**
     * The "start" and "end" names map to the iconLabel and labelIcon children, in that order.
     */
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
        @ColorRes colorId: Int = -1,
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

    /**
     * The id must be a colour resource, because ContextCompat.getColor throws
     * Resources.NotFoundException for an unknown id. The colour goes on the inner listitemLayout,
     * not on this view.
     */
    fun setBackgrgoundColor(@ColorRes colorId: Int) {
        binding.listitemLayout.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Only the start label's text colour changes.
     */
    fun setTextColor(@ColorRes colorId: Int = -1) {
        binding.iconLabel.setTextColor(colorId)
    }

    /**
     * Unlike the title setters, this one affects only the end label.
     */
    fun setMaxLines(maxLines: Int = 1) {
        binding.labelIcon.setMaxLines(maxLines)
    }

    /**
     * toInt truncates, so 24.7f becomes 24. The default -2f becomes -2, which is
     * ViewGroup.LayoutParams.WRAP_CONTENT. Width and height get the same value, so the icon stays
     * square. If the child holds no R.id.icon view, the lookup returns null and the property
     * access throws.
     */
    fun setIconLabelDim(value: Float = -2f) {
        val intDim = value.toInt()
        binding.iconLabel.findViewById<AppCompatImageView>(R.id.icon).layoutParams.height = intDim
        binding.iconLabel.findViewById<AppCompatImageView>(R.id.icon).layoutParams.width = intDim
    }

    fun setLabelIconDim(value: Float = -2f) {
        val intDim = value.toInt()
        binding.labelIcon.findViewById<AppCompatImageView>(R.id.icon).layoutParams.height = intDim
        binding.labelIcon.findViewById<AppCompatImageView>(R.id.icon).layoutParams.width = intDim
    }

    /**
     * Despite its name, colorId is a colour value. The cast throws ClassCastException if the
     * R.id.icon view is not an AppCompatImageView.
     */
    fun setLabelIconTint(@ColorInt colorId: Int) {
        val labelIconView = binding.labelIcon.findViewById<View>(R.id.icon)
        setTintImage(labelIconView as AppCompatImageView, colorId)
    }

    /**
     * Exposes the end child as a plain View, for example so callers can set its visibility or
     * listeners.
     */
    fun gelLabelIcon() = binding.labelIcon as View

    private fun setTintImage(icon: AppCompatImageView, @ColorInt colorId: Int) {
        // Any colour value, including opaque white (0xFFFFFFFF, which equals -1), is applied.
        icon.setColorFilter(colorId)
    }

}

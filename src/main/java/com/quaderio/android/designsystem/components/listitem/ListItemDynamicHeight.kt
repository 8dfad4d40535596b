/*
 * A RelativeLayout list row that pairs a start icon-with-label view and an end label-with-icon
 * view, both from its inflated layout. At construction it reads the DesignSystem styleable
 * attributes and passes each one present to the matching public setter, so XML and code take one
 * path. Every public method forwards to one of the two child views, and any attribute left out is
 * skipped, keeping the child's default.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemDynamicHeightBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility

class ListItemDynamicHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentsListitemDynamicHeightBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // defStyleRes is 0, so only XML attributes and the theme style named by defStyleAttr are
        // consulted; the TypedArray is recycled once all reads in apply are done.
        context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0).apply {

            if (hasValue(R.styleable.DesignSystem_title)) {
                getString(R.styleable.DesignSystem_title).let { setTitle(it ?: "") }
            }

            if (hasValue(R.styleable.DesignSystem_titleTwo)) {
                getString(R.styleable.DesignSystem_titleTwo).let { setTitleTwo(it ?: "") }
            }

            if (hasValue(R.styleable.DesignSystem_iconId)) {
                // The colour is read only here, so iconColorId without iconId does nothing; a
                // missing colour yields -1, the same value setImage uses by default.
                setImage(
                    getResourceId(R.styleable.DesignSystem_iconId, -1),
                    getResourceId(R.styleable.DesignSystem_iconColorId, -1)
                )
            }

            if (hasValue(R.styleable.DesignSystem_iconTwoId)) {
                // No colour attribute is read for the end icon, so this call leaves colorId at
                // setImageTwo's default.
                setImageTwo(getResourceId(R.styleable.DesignSystem_iconTwoId, -1))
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

            if (hasValue(R.styleable.DesignSystem_iconLabelDim)) {
                setIconLabelDim(
                    getDimension(R.styleable.DesignSystem_iconLabelDim, -2f)
                )
            }
        }.recycle()
    }

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    fun setImage(idImage: Int, colorId: Int = -1) {
        binding.iconLabel.setImage(idImage, colorId)
    }

    /**
     * The argument decides the state, so passing VISIBLE shows the start icon again; the same
     * holds for the two hide methods below.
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

    fun setImageTwo(idImage: Int, colorId: Int = -1) {
        binding.labelIcon.setImage(idImage, colorId)
    }

    fun setTitleStyle(style: Int) {
        binding.iconLabel.setStyle(style)
    }

    fun setTitleTwoStyle(style: Int) {
        binding.labelIcon.setStyle(style)
    }

    /**
     * colorId is a colour resource id resolved through ContextCompat.getColor, not an ARGB value,
     * and it paints listitemLayout rather than this view itself.
     */
    fun setBackgrgoundColor(colorId: Int) {
        binding.listitemLayout.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    fun setMaxLines(maxLines: Int = 1) {
        binding.iconLabel.setMaxLines(maxLines)
    }

    fun setIconLabelDim(value: Float = -2f) {
        binding.iconLabel.setIconLabelDim(value)
    }
}

/*
 * Shows a compact row made of two halves, iconLabel and labelIcon, and forwards each setter to one
 * of them. Methods whose names lack "Two" target iconLabel and those with "Two" target labelIcon;
 * hideIconStart and hideIconEnd pick their half by Start and End instead. The init block applies
 * the title, icon and dimension attributes through these same setters, and setListener links a tap
 * on each half to its own callback.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemCompactBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

class ListItemCompact @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        ComponentsListitemCompactBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (array.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(array.getString(R.styleable.DesignSystem_title) ?: "")
        }

        if (array.hasValue(R.styleable.DesignSystem_iconId)) {
            // Icons read from XML get no colorId, so the default -1 is handed on to iconLabel.
            setImage(array.getResourceId(R.styleable.DesignSystem_iconId, NO_ID))
        }

        if (array.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setTitleTwo(array.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }

        if (array.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageTwo(array.getResourceId(R.styleable.DesignSystem_iconTwoId, NO_ID))
        }

        if (array.hasValue(R.styleable.DesignSystem_iconLabelDim)) {
            // The -2f fallback is the same value setIconLabelDim uses as its default.
            setIconLabelDim(array.getDimension(R.styleable.DesignSystem_iconLabelDim, -2f))
        }

        array.recycle()
    }

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    fun hideIconStart(type: DSVisibility) {
        binding.iconLabel.setIconVisibility(type)
    }

    fun hideIconEnd(type: DSVisibility) {
        binding.labelIcon.hideIcon(type)
    }

    fun setImage(idImage: Int, colorId: Int = -1) {
        binding.iconLabel.setImage(idImage, colorId)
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
     * Each half gets its own click handler, so a single listener object serves both halves and can
     * tell them apart by which callback fires.
     */
    fun setListener(listener: ListItemCompactListener) {
        binding.iconLabel setSafeOnClickListener { listener.onTitleOneClicked(id) }
        binding.labelIcon setSafeOnClickListener { listener.onTitleTwoClicked(id) }
    }

    fun setIconLabelDim(value: Float = -2f) {
        binding.iconLabel.setIconLabelDim(value)
    }

    /**
     * Implemented by callers to react to taps on either half; which half was tapped is shown by
     * the method called.
     */
    interface ListItemCompactListener {
        fun onTitleOneClicked(id: Int)
        fun onTitleTwoClicked(id: Int)
    }
}

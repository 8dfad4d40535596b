/*
 * Shows a row with an icon label, a switch, an optional info icon and a separator, configured
 * either from DesignSystem XML attributes at inflation or through public setters. Most setters
 * forward to the bound iconLabel or switchSelector. setListener routes switch, info-icon and label
 * events to one SwitchCustomViewListener, tagging each with this view's id so one listener can
 * serve several rows.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemSwitchBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setStyle
import com.quaderio.android.designsystem.utils.setVisible

/**
 * ListItem with a switch.
 *
 * Xml attributes:
 * - title
 * - iconId: id of the icon
 * - hasSeparator: show separator
 */
class ListItemSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentsListitemSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each block below runs only when its attribute is present, so missing attributes leave
        // the layout's own defaults in place.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (array.hasValue(R.styleable.DesignSystem_maxLines)) {
            binding.iconLabel.setMaxLines(array.getInt(R.styleable.DesignSystem_maxLines, 1))
        }
        if (array.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(array.getString(R.styleable.DesignSystem_title).orEmpty())
        }
        if (array.hasValue(R.styleable.DesignSystem_iconId)) {
            // The icon color is read only when an icon is set; if it is missing, -1 is passed on
            // to setImage.
            setImage(
                array.getResourceId(R.styleable.DesignSystem_iconId, -1),
                array.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }
        // The fallback is WRAP_CONTENT as a float, matching setIconLabelDim's default.
        if (array.hasValue(R.styleable.DesignSystem_iconLabelDim)) {
            setIconLabelDim(
                array.getDimension(
                    R.styleable.DesignSystem_iconLabelDim,
                    ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
                )
            )
        }
        if (array.hasValue(R.styleable.DesignSystem_style)) {
            // The style attribute goes to the switch, while styleText goes to the label.
            binding.switchSelector.setStyle(array.getResourceId(R.styleable.DesignSystem_style, -1))
        }
        if (array.hasValue(R.styleable.DesignSystem_hasSeparator)) {
            showSeparator(array.getBoolean(R.styleable.DesignSystem_hasSeparator, false))
        }
        if (array.hasValue(R.styleable.DesignSystem_styleText)) {
            binding.iconLabel.setStyle(array.getResourceId(R.styleable.DesignSystem_styleText, -1))
        }
        // Recycle must come last, since the array cannot be read afterwards.
        array.recycle()
    }

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    fun setImage(@DrawableRes idImage: Int, @ColorRes colorId: Int = -1) {
        binding.iconLabel.setImage(idImage, colorId)
    }

    fun setIconLabelDim(value: Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) {
        binding.iconLabel.setIconLabelDim(value)
    }

    fun hideImageStart(type: DSVisibility) {
        binding.iconLabel.setIconVisibility(type)
    }

    /**
     * CompoundButton notifies its checked-change listener only when the state actually changes, so
     * after setListener this also fires onSwitchActivated; setting the same value fires nothing.
     */
    fun setSwitch(isActivated: Boolean) {
        binding.switchSelector.isChecked = isActivated
    }

    fun isChecked(): Boolean {
        return binding.switchSelector.isChecked
    }

    /**
     * GONE also removes the separator's space from the layout.
     */
    fun showSeparator(show: Boolean) {
        when (show) {
            true -> binding.separator.visibility = View.VISIBLE
            else -> binding.separator.visibility = View.GONE
        }
    }

    /**
     * Makes the info icon visible; a colorId of -1 leaves the drawable untinted.
     */
    fun setIconInfo(@DrawableRes idImage: Int, @ColorRes colorId: Int) {
        binding.switchSelectorInformationIcon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.switchSelectorInformationIcon.setVisible(DSVisibility.VISIBLE)
        setTintImage(colorId)
    }

    private fun setTintImage(@ColorRes colorId: Int) {
        // -1 is the "no tint" value used by setIconInfo's callers.
        if (colorId != -1) {
            ImageViewCompat.setImageTintList(
                binding.switchSelectorInformationIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
        }
    }

    /**
     * Each call replaces all three earlier listeners. The id is read when the event happens, so a
     * later change to this view's id changes what is reported.
     */
    fun setListener(listener: SwitchCustomViewListener) {
        binding.switchSelector.setOnCheckedChangeListener { _, isActivated ->
            listener.onSwitchActivated(
                isActivated,
                id
            )
        }
        binding.switchSelectorInformationIcon.setSafeOnClickListener {
            listener.onInfoClicked(
                id
            )
        }
        binding.iconLabel.setOnClickListener {
            listener.onTextClicked(
                id
            )
        }
    }

    fun setAutosizeText(minSize: Int, maxSize: Int) {
        binding.iconLabel.setAutosizeText(minSize, maxSize)
    }

    /**
     * Every id passed is this ListItemSwitch's View id.
     */
    interface SwitchCustomViewListener {
        fun onSwitchActivated(isActivated: Boolean, id: Int)
        fun onInfoClicked(id: Int)
        fun onTextClicked(id: Int)
    }
}

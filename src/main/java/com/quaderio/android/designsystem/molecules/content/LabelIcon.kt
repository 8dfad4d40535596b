/*
 * Pairs a text label and an icon from one inflated binding inside this RelativeLayout. XML
 * supplies only the title and text appearance. The icon, its tint or color filter, the line limit
 * and each view's visibility are set from code. setLabel and setImage call setVisible with VISIBLE
 * on their view, and -1 means no change for style and color ids.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentLabelIconBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class LabelIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(
    context, attrs, defStyleAttr) {
    private val binding =  MoleculesContentLabelIconBinding.inflate(LayoutInflater.from(context), this, true)
    private var style = -1
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (attributes.hasValue(R.styleable.DesignSystem_title)) {
            setLabel(attributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        // Stored in the field first, then applied only if it is not -1.
        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            style = attributes.getResourceId(R.styleable.DesignSystem_style, -1)
        }
        if (style != -1) {
            setStyle(style)
        }
        attributes.recycle()
    }
    fun setLabel(text: String) {
        binding.label.text = text
        binding.label.setVisible(DSVisibility.VISIBLE)
    }
    fun setImage(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        // 0 is the null resource id, so it clears the icon drawable; visibility and any earlier
        // tint or filter are left as they were.
        if (idImage == 0)
            binding.icon.setImageDrawable(null)
        else {
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
            binding.icon.setVisible(DSVisibility.VISIBLE)
            // colorId is a color resource id resolved through ContextCompat; -1 skips coloring, so
            // any previous tint or filter stays.
            if (useColorFilter)
                setTintImageColorFilter(colorId)
            else
                setTintImage(colorId)
        }
    }
    private fun setTintImage(colorId: Int) {
        if (colorId != -1) {
            ImageViewCompat.setImageTintList(
                binding.icon,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
        }
    }
    /**
     * Sets a single-color filter that blends with SRC_ATOP, as an alternative to the tint list
     * above.
     */
    private fun setTintImageColorFilter(colorId: Int) {
        if (colorId != -1) {
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    colorId))
        }
    }
    /**
     * Both forward the given visibility unchanged, so they can show a view as well as hide it.
     */
    fun hideIcon(type: DSVisibility) = binding.icon.setVisible(type)
    fun hideLabel(type: DSVisibility) = binding.label.setVisible(type)
    fun setStyle(style: Int) {
        if (style != -1) {
            TextViewCompat.setTextAppearance(binding.label, style)
        }
    }
    /**
     * The default of 1 limits the label to a single line.
     */
    fun setMaxLines(maxLines: Int = 1) {
        binding.label.maxLines = maxLines
    }
}

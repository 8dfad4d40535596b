/*
 * Composes an icon and a text label from one inflated binding inside this RelativeLayout, and lets
 * XML attributes or later calls set the text, icon, tint, text appearance, caps, line limit,
 * autosizing and icon size. The init block reads the shared DesignSystem styleable and routes each
 * present attribute through the same public setters a caller would use, so XML and code take the
 * same path. Across the class, -1 means leave unchanged for color and style ids. setLabel and
 * setImage also call setVisible with VISIBLE on their view.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentIconLabelBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class IconLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = MoleculesContentIconLabelBinding.inflate(LayoutInflater.from(context),
        this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (attributes.hasValue(R.styleable.DesignSystem_title)) {
            // A present but unresolvable title falls back to an empty string, and setLabel still
            // makes the label visible.
            setLabel(attributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (attributes.hasValue(R.styleable.DesignSystem_iconId)) {
            // XML icons always go through tinting, never the color filter; a missing iconColorId
            // yields -1, so no tint is applied.
            setImage(attributes.getResourceId(R.styleable.DesignSystem_iconId, -1),
                attributes.getResourceId(R.styleable.DesignSystem_iconColorId, -1), false)
        }
        // Order matters: the text appearance is applied after the title and before textAllCaps, so
        // an explicit textAllCaps attribute overrides any caps setting carried by the style.
        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            setStyle(attributes.getResourceId(R.styleable.DesignSystem_style, -1))
        }
        if (attributes.hasValue(R.styleable.DesignSystem_textAllCaps)) {
            setAllCaps(attributes.getBoolean(R.styleable.DesignSystem_textAllCaps, false))
        }
        if (attributes.hasValue(R.styleable.DesignSystem_iconLabelDim)) {
            setIconLabelDim(attributes.getDimension(R.styleable.DesignSystem_iconLabelDim, -2.0f))
        }
        attributes.recycle()
    }

    fun setLabel(text: String) {
        binding.label.text = text
        binding.label.setVisible(DSVisibility.VISIBLE)
    }

    fun setLabelEllipsize(set: Boolean) {
        if (set)
            binding.label.ellipsize = TextUtils.TruncateAt.END
        else binding.label.ellipsize = null
    }

    /**
     * idImage must be a valid drawable resource, since ContextCompat.getDrawable throws for
     * unknown ids; useColorFilter chooses between the color-filter path and the tint-list path for
     * colorId.
     */
    fun setImage(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.icon.setVisible(DSVisibility.VISIBLE)
        if (useColorFilter)
            setColorFilterImage(binding.icon, colorId)
        else
            setTintImage(colorId)
    }

    /**
     * colorId is used as a raw ARGB color int, not resolved as a resource; -1, which as ARGB is
     * opaque white, is treated as no change.
     */
    fun setTextColor(colorId: Int = -1) {
        if (colorId != -1)
            binding.label.setTextColor(colorId)
    }

    fun setIconVisibility(type: DSVisibility) = binding.icon.setVisible(type)

    fun setStyle(style: Int) {
        if (style != -1) {
            TextViewCompat.setTextAppearance(binding.label, style)
        }
    }

    fun setAllCaps(value: Boolean) {
        binding.label.setAllCaps(value)
    }

    /**
     * Resolves the color resource into a one-color tint list; -1 leaves any existing tint in
     * place.
     */
    private fun setTintImage(colorId: Int) {
        if (colorId != -1) {
            ImageViewCompat.setImageTintList(
                binding.icon,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
        }
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both read as false.
     */
    val isIconVisible : Boolean
        get() = binding.icon.visibility == VISIBLE

    fun setMaxLines(maxLines: Int = 1) {
        binding.label.maxLines = maxLines
    }

    /**
     * Sets width and height to the same pixel value truncated to Int; the default -2.0f becomes
     * -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    fun setIconLabelDim(`val`: Float = -2.0f) {
        binding.icon.layoutParams.height = `val`.toInt()
        binding.icon.layoutParams.width = `val`.toInt()
    }

    /**
     * Sizes are in pixels with a 2 px step, e.g. 10 to 20 allows 10, 12, up to 20; an invalid
     * configuration throws IllegalArgumentException, which is logged instead of propagated.
     */
    fun setAutosizeText(minSize: Int, maxSize: Int) {
        try {
            binding.label.setAutoSizeTextTypeUniformWithConfiguration(
                minSize, maxSize, 2,                           // step granularity
                TypedValue.COMPLEX_UNIT_PX
            )
        } catch (e: java.lang.Exception) {
            Log.e("setAutosizeText", Log.getStackTraceString(e))
        }
    }

    /**
     * Resolves colorId as a color resource and sets a single-color filter, which blends with
     * SRC_ATOP rather than using a tint list.
     */
    private fun setColorFilterImage(icon: AppCompatImageView, colorId: Int) {
        if (colorId != -1) {
            icon.setColorFilter(
                ContextCompat.getColor(context, colorId)
            )
        }
    }
}

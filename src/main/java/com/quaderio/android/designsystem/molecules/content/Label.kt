/*
 * Wraps a single inflated label title in this RelativeLayout and exposes setters for its text,
 * color, caps and text appearance. The init block applies title, caps and color as soon as they
 * are read. It stores the integer alignment code, applies it after color, then applies the style
 * last. Alignment stays private and can only come from XML.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentLabelBinding

class Label @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                      defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = MoleculesContentLabelBinding.inflate(LayoutInflater.from(context), this, true)
    private var style = -1
    private var alignment = -1
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (attributes.hasValue(R.styleable.DesignSystem_title)) {
            setLabel(attributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (attributes.hasValue(R.styleable.DesignSystem_textAllCaps)) {
            setAllCaps(attributes.getBoolean(R.styleable.DesignSystem_textAllCaps, false))
        }
        if (attributes.hasValue(R.styleable.DesignSystem_align)) {
            alignment = attributes.getInt(R.styleable.DesignSystem_align, -1)
        }
        if (attributes.hasValue(R.styleable.DesignSystem_textColor)) {
            // The color attribute is read as a raw int and passed straight to setTextColor, with
            // no resource lookup.
            setColor(attributes.getInt(R.styleable.DesignSystem_textColor, -1))
        }
        if (alignment != -1) {
            setAlignment()
        }
        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            // Applied after color and caps, so a text appearance that defines textColor or
            // textAllCaps overrides the values set above.
            setStyle(attributes.getResourceId(R.styleable.DesignSystem_style, -1))
        }
        if (style != -1) {
            setStyle(style)
        }
        attributes.recycle()
    }

    /**
     * Unlike IconLabel.setStyle there is no -1 guard; the id goes directly to setTextAppearance.
     */
    fun setStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.labelTitle, style)
    }

    fun setColor(color: Int) {
        binding.labelTitle.setTextColor(color)
    }

    fun setLabel(text: String) {
        binding.labelTitle.text = text
    }

    fun setAllCaps(value: Boolean) {
        binding.labelTitle.setAllCaps(value)
    }

    private fun setAlignment() {
        binding.labelTitle.textAlignment = getRule()
    }

    private fun getRule(): Int {
        // Same code mapping as IconSmall: 0 start, 1 end, 2 center, anything else -1.
        return when (alignment) {
            0 -> TEXT_ALIGNMENT_TEXT_START
            1 -> TEXT_ALIGNMENT_TEXT_END
            2 -> TEXT_ALIGNMENT_CENTER
            else -> -1
        }
    }
}

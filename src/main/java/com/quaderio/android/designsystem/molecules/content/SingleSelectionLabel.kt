/*
 * A row that shows a single label next to a checkbox. The label text comes from the title
 * attribute at construction or from setLabel. The other setters change the label's ellipsis, line
 * limit and text appearance, and setCheckBox attaches a listener to the checkbox.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentSingleselectionLabelBinding

class SingleSelectionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: MoleculesContentSingleselectionLabelBinding =
        MoleculesContentSingleselectionLabelBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the title attribute is read; other DesignSystem attributes are ignored here.
     */
    init {
        val customAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (customAttributes.hasValue(R.styleable.DesignSystem_title)) {
            val text = customAttributes.getString(R.styleable.DesignSystem_title) ?: ""
            setLabel(text)
        }

        customAttributes.recycle()
    }

    fun setLabel(text: String) {
        binding.label.text = text
    }

    fun setCheckBox(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * true truncates at the end with an ellipsis and false removes truncation, which matters only
     * once the text exceeds maxLines.
     */
    fun setEllipsize(boolean: Boolean) {
        if (boolean) {
            binding.label.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.label.ellipsize = null
        }
    }

    /**
     * The label is capped at this many lines; for example, 1 with ellipsis enabled gives a single
     * truncated line.
     */
    fun setMaxLines(maxLines: Int) {
        binding.label.maxLines = maxLines
    }

    /**
     * style is a text appearance resource id, and its attributes replace the label's current ones.
     */
    fun setStyleTextTitle(style: Int) {
        TextViewCompat.setTextAppearance(binding.label, style)
    }
}

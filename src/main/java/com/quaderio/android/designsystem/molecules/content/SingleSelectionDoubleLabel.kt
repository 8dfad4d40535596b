/*
 * A row that pairs a two-line label with a checkbox, where every text call is forwarded to the
 * doubleLabel child. The constructor reads the title and subTitle attributes and applies each one
 * only when it is present. The checkbox is not styled here; callers only attach a listener to it.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentSingleselectionDoublelabelBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility

class SingleSelectionDoubleLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this layout at once.
     */
    private val binding: MoleculesContentSingleselectionDoublelabelBinding =
        MoleculesContentSingleselectionDoublelabelBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        val customAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (customAttributes.hasValue(R.styleable.DesignSystem_title)) {
            // A present but unreadable value becomes an empty string rather than being skipped.
            val text = customAttributes.getString(R.styleable.DesignSystem_title) ?: ""
            setTitle(text)
        }
        if (customAttributes.hasValue(R.styleable.DesignSystem_subTitle)) {
            val subtitle = customAttributes.getString(R.styleable.DesignSystem_subTitle) ?: ""
            setSubTitle(subtitle)
        }

        // Recycled after the last read, because the TypedArray must not be used after recycle.
        customAttributes.recycle()
    }

    fun setTitle(text: String) {
        binding.doubleLabel.setTitle(text)
    }

    fun setSubTitle(text: String) {
        binding.doubleLabel.setSubTitle(text)
    }

    /**
     * Despite the name, any visibility value is passed through, so VISIBLE shows the subtitle
     * again.
     */
    fun hideSubTitle(type: DSVisibility) {
        binding.doubleLabel.setVisibilitySubTitle(type)
    }

    /**
     * setOnCheckedChangeListener keeps a single listener, so each call replaces the previous one.
     */
    fun setCheckBox(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }



    /**
     * These private helpers forward text layout limits to the doubleLabel child.
     */
    private fun setEllipsize(boolean: Boolean) {
        binding.doubleLabel.setEllipsize(boolean)
    }

    private fun setMaxLines(maxLines: Int) {
        binding.doubleLabel.setMaxLines(maxLines)
    }
}

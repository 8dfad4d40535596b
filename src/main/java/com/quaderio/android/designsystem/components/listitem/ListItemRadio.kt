/*
 * Builds a list row that pairs a double-label text block with a radio button. Construction
 * inflates the layout, then copies the optional title and subtitle attributes into the double
 * label. Checked state lives in the radio button: isChecked and setCheck read and write it, and
 * setOnCheckedChangeListener hears its changes, while setListener takes clicks on the binding
 * root.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemRadioBinding

class ListItemRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        ComponentsListitemRadioBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val designSystemArray = context.obtainStyledAttributes(
            attrs, R.styleable.DesignSystem, defStyleAttr, 0
        )
        // Absent attributes leave the label untouched, and a null string becomes empty.
        if (designSystemArray.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(designSystemArray.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_subTitle)) {
            setSubTitle(designSystemArray.getString(R.styleable.DesignSystem_subTitle) ?: "")
        }

        designSystemArray.recycle()
    }

    fun setTitle(title: String) {
        binding.doubleLabel.setTitle(title)
    }

    fun setSubTitle(subtitle: String) {
        binding.doubleLabel.setSubTitle(subtitle)
    }

    fun isChecked(): Boolean {
        return binding.radioOptionList.isChecked
    }

    fun setCheck(value: Boolean) {
        // When the value differs from the current state, this also fires any listener set through
        // setOnCheckedChangeListener.
        binding.radioOptionList.isChecked = value
    }

    fun setListener(listener: OnClickListener) {
        // This call does not itself tie row clicks to the radio's checked state.
        binding.root.setOnClickListener(listener)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.radioOptionList.setOnCheckedChangeListener(listener)
    }

}

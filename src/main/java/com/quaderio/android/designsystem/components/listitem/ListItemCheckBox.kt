/*
 * Checkbox list row whose start area shows a title and an optional subtitle. Both texts can come
 * from the DesignSystem XML attributes at inflation or from the setters later. The checked state
 * is read and written directly on the bound checkbox.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemCheckboxBinding

class ListItemCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        ComponentsListitemCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only attributes that are present are applied, so an unset title or subtitle keeps the
     * layout's default. The typed array is recycled once both have been read.
     */
    init {
        val arrayText = context.obtainStyledAttributes(
            attrs, R.styleable.DesignSystem, defStyleAttr, 0
        )
        if (arrayText.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(arrayText.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (arrayText.hasValue(R.styleable.DesignSystem_subTitle)) {
            setSubititle(arrayText.getString(R.styleable.DesignSystem_subTitle) ?: "")
        }
        arrayText.recycle()
    }

    fun setTitle(title: String) {
        binding.startComponent.setTitle(title)
    }

    fun setSubititle(subtitle: String) {
        binding.startComponent.setSubTitle(subtitle)
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.setChecked(checked)
    }

    fun isChecked(): Boolean = binding.checkbox.isChecked()

    /**
     * Registering again replaces the previous callback. The lambda forwards only the new checked
     * state and drops the view argument.
     */
    fun setOnCheckListener( onCheck:(isChecked:Boolean)->Unit ){
        return binding.checkbox.setOnCheckedChangeListener { _, b -> onCheck.invoke(b)}
    }
}

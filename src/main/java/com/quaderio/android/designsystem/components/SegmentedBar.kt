/*
 * Shows two tappable titles side by side, a start one and an end one, each with its own text
 * appearance. Text and appearance can come from XML attributes, which are read once at
 * construction, or from the setters later. Clicks on either title go to a SegmentedBarListener
 * along with this view's id.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsSegmentedBarBinding
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

class SegmentedBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentsSegmentedBarBinding.inflate(LayoutInflater.from(context), this,
        true)

    /**
     * Each attribute is applied only when it is present, so absent ones keep the layout's own text
     * and appearance. The array is recycled afterwards and must not be read after that.
     */
    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyleAttr,
            0
        )
        if (array.hasValue(R.styleable.DesignSystem_title))
            setTitleStart(array.getString(R.styleable.DesignSystem_title).orEmpty())
        if (array.hasValue(R.styleable.DesignSystem_titleTwo))
            setTitleEnd(array.getString(R.styleable.DesignSystem_titleTwo).orEmpty())
        if (array.hasValue(R.styleable.DesignSystem_style))
            // Falls back to -1 when the attribute is set but is not a resource reference.
            setTitleStartStyle(array.getResourceId(R.styleable.DesignSystem_style, -1))
        if (array.hasValue(R.styleable.DesignSystem_styleTwo))
            setTitleEndStyle(array.getResourceId(R.styleable.DesignSystem_styleTwo, -1))
        array.recycle()
    }

    fun setTitleStart(title: String) {
        binding.textStart.text = title
    }

    fun setTitleEnd(title: String) {
        binding.textEnd.text = title
    }

    /**
     * Uses TextViewCompat so the style resource is applied the same way on every API level.
     */
    fun setTitleStartStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.textStart, style)
    }

    fun setTitleEndStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.textEnd, style)
    }

    fun setListener(listener: SegmentedBarListener) {
        binding.textStart.setSafeOnClickListener {
            listener.onTitleStartClicked(id)
        }
        binding.textEnd.setSafeOnClickListener {
            listener.onTitleEndClicked(id)
        }
    }

    interface SegmentedBarListener {
        fun onTitleStartClicked(id: Int)
        fun onTitleEndClicked(id: Int)
    }
}

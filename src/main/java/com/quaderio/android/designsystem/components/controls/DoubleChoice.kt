/*
 * Shows two ButtonCompact views as a start and an end choice, inflated from a layout and attached
 * to this ConstraintLayout. XML attributes set each button's style and label once at creation. The
 * public setters forward later changes straight to the matching button.
 */
package com.quaderio.android.designsystem.components.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentDoubleChoiceBinding

class DoubleChoice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the buttons exist when init applies the XML attributes,
     * since Kotlin runs property initializers and init blocks in source order.
     */
    private val binding: ComponentDoubleChoiceBinding =
        ComponentDoubleChoiceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleChoice, defStyleAttr, 0)

        if (typedArray.hasValue(R.styleable.DoubleChoice_startChoiceStyle)){
            // Styles go through setTypeButton, so a DISABLED style here also disables the button.
            setStyleStart(
                ButtonStyle.getStyle(
                    typedArray.getInt(
                        R.styleable.DoubleChoice_startChoiceStyle,
                        ButtonStyle.DEFAULT.ordinal
                    )
                )
            )
        }

        if (typedArray.hasValue(R.styleable.DoubleChoice_endChoiceStyle)){
            setStyleEnd(
                ButtonStyle.getStyle(
                    typedArray.getInt(
                        R.styleable.DoubleChoice_endChoiceStyle,
                        ButtonStyle.PRIMARY.ordinal
                    )
                )
            )
        }

        if (typedArray.hasValue(R.styleable.DoubleChoice_startChoiceTitle)){
            // A title attribute that resolves to null becomes an empty label.
            setLabelStart(typedArray.getString(R.styleable.DoubleChoice_startChoiceTitle)?: "")
        }

        if (typedArray.hasValue(R.styleable.DoubleChoice_endChoiceTitle)){
            setLabelEnd(typedArray.getString(R.styleable.DoubleChoice_endChoiceTitle)?: "")
        }

        typedArray.recycle()
    }

    fun setOnClickListenerStart(onClickListener: OnClickListener) {
        binding.buttonStart.setOnClickListener(onClickListener)
    }

    fun setOnClickListenerEnd(onClickListener: OnClickListener) {
        binding.buttonEnd.setOnClickListener(onClickListener)
    }

    fun setLabelStart(text: String) {
        binding.buttonStart.setText(text)
    }

    fun setLabelEnd(text: String) {
        binding.buttonEnd.setText(text)
    }

    fun setStyleStart(style: ButtonStyle) {
        binding.buttonStart.setTypeButton(style)
    }

    fun setStyleEnd(style: ButtonStyle) {
        binding.buttonEnd.setTypeButton(style)
    }

    /**
     * INVISIBLE hides the start button but, unlike GONE, keeps its space in the layout.
     */
    fun setOneButton() {
        binding.buttonStart.visibility = View.INVISIBLE
    }

    /**
     * Hides the end button the same way, keeping its space in the layout.
     */
    fun setOneButtonEnd() {
        binding.buttonEnd.visibility = View.INVISIBLE
    }
}

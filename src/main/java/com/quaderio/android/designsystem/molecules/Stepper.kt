/*
 * Shows an integer between two buttons that lower or raise it by a fixed step, within a minimum to
 * maximum range. The bounds, step and start value come from XML attributes in init, or later from
 * setValues. Both paths end in setStepper, which resets the shown value to the start value (or
 * minValue) and reinstalls the button touch listeners. Each successful step updates the text and
 * the value together through setValue, then reports the new value to clickAction.
 */
package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesStepperBinding

class Stepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyle: Int=0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding = MoleculesStepperBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the new value after each successful button step; init and setValues never call it.
     */
    var clickAction : ((Int)->Unit)? = null

    private var value : Int = 0
    private var step : Int = 1
    private var maxValue : Int = Int.MAX_VALUE
    private var minValue : Int = 0
    /**
     * Null means the stepper starts at minValue.
     */
    private var startValue : Int? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.Stepper, defStyle, 0)

        if (typeArray.hasValue(R.styleable.Stepper_minValue))
            minValue = typeArray.getInt(R.styleable.Stepper_minValue, 0)

        if (typeArray.hasValue(R.styleable.Stepper_maxValue))
            maxValue = typeArray.getInt(R.styleable.Stepper_maxValue, Int.MAX_VALUE)

        if (typeArray.hasValue(R.styleable.Stepper_step))
            step = typeArray.getInt(R.styleable.Stepper_step, 1)

        if (typeArray.hasValue(R.styleable.Stepper_startValue))
            startValue = typeArray.getInt(R.styleable.Stepper_startValue, minValue)

        setStepper()
        typeArray.recycle()
    }

    /**
     * Keeps the displayed text and value in sync; every change of value in this class goes through
     * here.
     */
    private fun setValue(newValue : Int) {
        binding.stepperText.text = newValue.toString()
        value = newValue
    }

    /**
     * Change stepper values
     */
    fun setValues(step: Int? = null, minValue: Int? = null, maxValue: Int? = null, startValue: Int? = null) {
        step?.let { this.step = it }
        minValue?.let { this.minValue = it }
        maxValue?.let { this.maxValue = it }
        startValue?.let {
            // A start value outside the new range is ignored, and the previous startValue is kept
            // while it stays in the range; otherwise the stepper starts at minValue.
            if(it in this.minValue..this.maxValue)
                this.startValue = it
        }
        this.startValue = this.startValue?.takeIf { it in this.minValue..this.maxValue }
        // Any value reached by stepping is discarded, because setStepper restarts at the start
        // value or minValue.
        setStepper()
    }

    private fun setStepper() {
        setValue(startValue ?: minValue)
        // A button starts disabled when the value already sits on its bound. A disabled view does
        // not dispatch to its touch listener, so this also blocks stepping.
        binding.decreaseButton.isEnabled =
            value != minValue
        binding.decreaseButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Steps on ACTION_DOWN and refuses a step that would pass the bound rather than
                // clamping it. With minValue 0, step 3 and value 2, 2 - 3 is below 0, so the value
                // stays 2 and decrease is disabled.
                if (value - step >= minValue) {
                    setValue(value - step)
                    clickAction?.invoke(value)
                    binding.increaseButton.isEnabled = true
                    if(value == minValue)
                        binding.decreaseButton.isEnabled = false
                }else{
                    binding.decreaseButton.isEnabled = false
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling,
            // such as pressed state and clicks, still runs.
            return@setOnTouchListener false
        }
        binding.increaseButton.isEnabled =
            value != maxValue

        binding.increaseButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Mirrors the decrease case. With maxValue 10, step 3 and value 9, 9 + 3 exceeds
                // 10, so the value stays 9 and increase is disabled.
                if (value + step <= maxValue) {
                    setValue(value + step)
                    clickAction?.invoke(value)
                    binding.decreaseButton.isEnabled = true
                    if(value == maxValue)
                        binding.increaseButton.isEnabled = false
                }else{
                    binding.increaseButton.isEnabled = false
                }
            }
            return@setOnTouchListener false
        }
    }

    fun getValue() = value
}

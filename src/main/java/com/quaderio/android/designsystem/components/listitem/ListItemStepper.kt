/*
 * Builds a list row that pairs a stepper with an icon label and an optional separator. The
 * constructor reads two styleable sets: Stepper supplies step, min and max, and DesignSystem
 * supplies texts, icon, styles, separator and dimension. Each value is applied only when its
 * attribute is present, and both sets are recycled afterwards. The public methods forward to the
 * inflated stepper and label, and the lambda passed to setClickAction is stored on the stepper as
 * its clickAction.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemStepperBinding

class ListItemStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as the attached parent, so the stepper, label and separator are
     * children of this ConstraintLayout from construction.
     */
    private var binding: ComponentsListitemStepperBinding =
        ComponentsListitemStepperBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Stepper attributes are read separately from the DesignSystem set below, and both arrays
        // must be recycled at the end of init.
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.Stepper,
            defStyle,
            0
        )

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyle,
            0
        )

        // A missing minValue attribute gives a lower bound of 0.
        val minValue = if (styledAttributes.hasValue(R.styleable.Stepper_minValue)) styledAttributes.getInt(
            R.styleable.Stepper_minValue, 0
        ) else 0

        // A missing maxValue attribute gives Int.MAX_VALUE, so with only minValue 2 set the range
        // is 2..Int.MAX_VALUE.
        val maxValue = if (styledAttributes.hasValue(R.styleable.Stepper_maxValue)) styledAttributes.getInt(
            R.styleable.Stepper_maxValue, 0
        ) else Int.MAX_VALUE

        // A missing step attribute gives a step of 1.
        val step =
            if (styledAttributes.hasValue(R.styleable.Stepper_step)) styledAttributes.getInt(R.styleable.Stepper_step, 1) else 1

        // Arguments are passed by position as step, min and max, the same order as
        // setStepperValues, and no start value is given here.
        binding.stepper.setValues(
            step,
            minValue,
            maxValue
        )

        if (attributes.hasValue(R.styleable.DesignSystem_title)) {
            binding.stepperIconLabel.setTitle(attributes.getString(R.styleable.DesignSystem_title) ?: "")
        }

        if(attributes.hasValue(R.styleable.DesignSystem_subTitle)){
            binding.stepperIconLabel.setSubTitle(attributes.getString(R.styleable.DesignSystem_subTitle) ?: "")
        }

        if (attributes.hasValue(R.styleable.DesignSystem_iconId)) {
            binding.stepperIconLabel.setImage(
                attributes.getResourceId(R.styleable.DesignSystem_iconId, -1),
                attributes.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }

        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            binding.stepperIconLabel.setStyleTitle(
                attributes.getResourceId(R.styleable.DesignSystem_style, -1)
            )
        }

        if(attributes.hasValue(R.styleable.DesignSystem_styleTwo)){
            binding.stepperIconLabel.setStylesSubTitle(
                attributes.getResourceId(R.styleable.DesignSystem_styleTwo, -1)
            )
        }

        // The separator is changed only when the attribute is set, otherwise the layout's own
        // visibility stays.
        if(attributes.hasValue(R.styleable.DesignSystem_hasSeparator)){
            showSeparator(
                attributes.getBoolean(R.styleable.DesignSystem_hasSeparator, false)
            )
        }

        // The -2F fallback is not used here, since this call runs only when the attribute exists;
        // -2F is also the default of setIconLabelDim below.
        if(attributes.hasValue(R.styleable.DesignSystem_iconLabelDim)){
            binding.stepperIconLabel.setIconLabelDim(
                attributes.getDimension(R.styleable.DesignSystem_iconLabelDim, -2F )
            )
        }

        // Both TypedArrays are released after every read, so neither may be read past this point.
        styledAttributes.recycle()
        attributes.recycle()
    }

    /**
     * Passing false uses GONE rather than INVISIBLE, so the separator takes no space in the
     * layout.
     */
    fun showSeparator(show: Boolean){
        if(show){
            binding.separator.visibility = View.VISIBLE
        }else{
            binding.separator.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier action on the stepper; the lambda receives an Int.
     */
    fun setClickAction(action: (value: Int) -> Unit){
        binding.stepper.clickAction = action
    }

    fun getValue() = binding.stepper.getValue()
    /**
     * Only startValue is passed by name, so step and bounds are left to the stepper's setValues;
     * calling with no argument passes 0.
     */
    fun setValue(value: Int? = 0) =
        binding.stepper.setValues(startValue = value)

    /**
     * Each argument is forwarded as given, nulls included, in the same order the constructor uses.
     */
    fun setStepperValues(
        step: Int? = null,
        minValue: Int? = null,
        maxValue: Int? = null,
        startValue: Int? = null
    ){
        binding.stepper.setValues(step, minValue, maxValue, startValue)
    }

    /**
     * A null argument skips that call, so the current style for that text is kept.
     */
    fun setStyles(
        styleTitle: Int? = null,
        styleSubtitle: Int? = null
    ){
        styleTitle?.let { binding.stepperIconLabel.setStyleTitle(it) }
        styleSubtitle?.let { binding.stepperIconLabel.setStylesSubTitle(it) }
    }

    /**
     * Only non-null texts are applied: an empty string replaces the text, but null leaves it
     * unchanged.
     */
    fun setText(
        title: String? =null,
        subtitle: String? = null
    ){
        title?.let { binding.stepperIconLabel.setTitle(it) }
        subtitle?.let { binding.stepperIconLabel.setSubTitle(it) }
    }

    fun setIconLabelDim(value: Float = -2F) = binding.stepperIconLabel.setIconLabelDim(value)

}

/*
 * Shows a deprecated quantity stepper row with a title, optional subtitles, an optional info icon,
 * and minus/plus buttons around a number kept between the container's defaultMinAmount and
 * defaultMaxAmount. setContainer copies the container into the views, stepperNumber and
 * basicQuantity. onStepperListener is lateinit, so setListener must be called before the first
 * click. Each accepted plus or minus click changes stepperNumber, recolors and rewires the
 * buttons, updates the text, and reports the new quantity with stepperCode to the listener.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemStepperOldBinding
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.setStyle

@Deprecated(
    "This version of ListItemStepper doesn't fit Design system", ReplaceWith(
        "ListItemStepper"
    )
)
class ListItemStepperOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lateinit and read by every check and click method, so setContainer must run before any of
     * them.
     */
    private lateinit var container: StepperViewContainerOld
    private lateinit var onStepperListener: OnStepperListener
    private val binding = ComponentsListitemStepperOldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Quantity currently shown; it starts from container.quantity and afterwards changes only in
     * the click handlers.
     */
    private var stepperNumber = 0
    /**
     * Sent back with every callback to identify this stepper; it stays empty until setValues
     * copies container.stepperCode.
     */
    private var stepperCode: String = ""
    /**
     * Lower bound: minus is greyed at or below it, and no decrement goes under it.
     */
    private var basicQuantity = 0
    fun setContainer(stepperViewContainer: StepperViewContainerOld) {
        container = stepperViewContainer
        setValues()
    }

    private fun setValues() {
        binding.stepperTypeTextview.text = container.title

        binding.stepperQuantityTextview.text = container.quantity.toString()
        stepperNumber = container.quantity
        basicQuantity = container.defaultMinAmount

        // setMinusColor decides from stepperNumber, set just above, rather than from the flag it
        // is given.
        setMinusColor(checkMinusColor(container.quantity))
        setPlusColor(checkPlusColor(container.quantity))

        if (container.info) {
            binding.stepperInformationIcon.visibility = VISIBLE
            binding.stepperInformationIcon.setOnClickListener {
                onStepperListener.onInfoClicked(stepperCode)
            }
        } else {
            binding.stepperInformationIcon.visibility = GONE
        }
        // A null or empty subtitle list hides the description layout entirely.
        if (!container.subtitles.isNullOrEmpty()) {
            setSubtitles()
        } else {
            binding.stepperDescriptionLayout.visibility = GONE
        }
        // These replace the listeners that setMinusColor and setPlusColor just attached, so both
        // buttons stay clickable after binding even when greyed; the checks inside the handlers
        // keep the quantity in range.
        binding.stepperMinus.setOnClickListener {
            clickMinusListener()
        }
        binding.stepperPlus.setOnClickListener {
            if (!checkPlusColor(stepperNumber)) clickPlusListener()
        }
        stepperCode = container.stepperCode

        // INVISIBLE keeps the controls' space in the layout, unlike GONE.
        if (container.isSelectable) {
            binding.stepperMinus.visibility = VISIBLE
            binding.stepperQuantityTextview.visibility = VISIBLE
            binding.stepperPlus.visibility = VISIBLE
        } else {
            binding.stepperMinus.visibility = INVISIBLE
            binding.stepperQuantityTextview.visibility = INVISIBLE
            binding.stepperPlus.visibility = INVISIBLE
        }
    }

    private fun setSubtitles() {
        binding.stepperDescriptionLayout.visibility = VISIBLE
        // Clearing first stops a repeated setContainer call from stacking duplicate subtitles.
        binding.stepperDescriptionLayout.removeAllViews()
        binding.stepperDescriptionLayout.orientation = LinearLayout.VERTICAL
        for (subtitle in container.subtitles) {
            val textView = AppCompatTextView(context)
            textView.text = subtitle
            textView.setStyle(com.quaderio.android.designsystem.R.style.Small_Uto)
            binding.stepperDescriptionLayout.addView(textView)
        }
    }

    fun setListener(listener: OnStepperListener) {
        this.onStepperListener = listener
    }

    /**
     * Example with max 3 and number 2: the number becomes 3 and reaches the max, so plus turns
     * grey with an empty listener, the text shows 3, and onPlusClicked(3, code) fires; minus is
     * then re-enabled unconditionally.
     */
    private fun clickPlusListener() {
        setPlusColor(checkPlusColor(++stepperNumber))
        val isBlocked = checkPlusColor(stepperNumber)
        // Clamps to defaultMaxAmount once the increment reaches or passes it.
        if (isBlocked) {
            stepperNumber = container.defaultMaxAmount
        }
        binding.stepperQuantityTextview.text = stepperNumber.toString()
        onStepperListener.onPlusClicked(stepperNumber, stepperCode)
        binding.stepperMinus.setColorFilter(context.getColorFromAttr(R.attr.dsColorBrand))
        binding.stepperMinus.setOnClickListener {
            clickMinusListener()
        }
    }

    /**
     * Example with min 1 and number 2: the number becomes 1 and minus turns grey. At 1 nothing
     * happens, because 0 < 1, and no callback fires.
     */
    private fun clickMinusListener() {
        if (!checkNumberIsLessBasicQuantity(stepperNumber - 1)) {
            setMinusColor(checkMinusColor(--stepperNumber))
            setPlusColor(checkPlusColor(stepperNumber))
            binding.stepperQuantityTextview.text = stepperNumber.toString()
            onStepperListener.onMinusClicked(stepperNumber, stepperCode)
        }
    }

    private fun checkNumberIsLessBasicQuantity(number: Int) = number < basicQuantity

    /**
     * True means the upper limit is reached; callers treat it as "plus is blocked".
     */
    private fun checkPlusColor(number: Int) = number >= container.defaultMaxAmount

    /**
     * True greys plus with dsColorUghina and a no-op listener; false restores the brand color and
     * clickPlusListener.
     */
    fun setPlusColor(isActive: Boolean) {
        if (isActive) {
            binding.stepperPlus.setColorFilter(context.getColorFromAttr(R.attr.dsColorUghina))
            binding.stepperPlus.setOnClickListener {}
        } else {
            binding.stepperPlus.setColorFilter(context.getColorFromAttr(R.attr.dsColorBrand))
            binding.stepperPlus.setOnClickListener {
                clickPlusListener()
            }
        }
    }

    /**
     * True at or below the lower bound.
     */
    private fun checkMinusColor(number: Int) = number <= basicQuantity

    private fun setMinusColor(isActive: Boolean) {
        if (stepperNumber <= basicQuantity) {
            binding.stepperMinus.setColorFilter(context.getColorFromAttr(R.attr.dsColorUghina))
            binding.stepperMinus.setOnClickListener {}
        } else {
            binding.stepperMinus.setColorFilter(context.getColorFromAttr(R.attr.dsColorBrand))
            binding.stepperMinus.setOnClickListener {
                clickMinusListener()
            }
        }
    }

    /**
     * Quantities passed are the values after the change.
     */
    interface OnStepperListener {
        fun onPlusClicked(quantity: Int, stepperCode: String)
        fun onMinusClicked(quantity: Int, stepperCode: String)
        fun onInfoClicked(stepperCode: String)
    }
}

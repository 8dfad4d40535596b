/*
 * Shows a pin made of a text label and a point, and animates it between an idle layout and a
 * dropped layout. Label text and colour come from XML attributes at construction or from the
 * setters later, and setViewBackgroundColor tints both the label container and the point. The two
 * animation methods load constraints from component_pick_pin_dropped or component_pick_pin and
 * apply them to the root with a 250 ms ChangeBounds transition. ConstraintSet matches views by id,
 * so those layouts need the same view ids as the inflated binding.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentPickPinBinding

class PickPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentPickPinBinding =
        ComponentPickPinBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes come from the shared DesignSystem styleable, and each is applied only when
        // present, so the layout's own defaults remain otherwise.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (attributes.hasValue(R.styleable.DesignSystem_text)) {
            setText(attributes.getString(R.styleable.DesignSystem_text).orEmpty())
        }

        if(attributes.hasValue(R.styleable.DesignSystem_textColor))
              // The 0 fallback is never used because hasValue was checked first.
              setViewTextColor(attributes.getColor(R.styleable.DesignSystem_textColor,0))

        // Recycling returns the TypedArray, so no attribute reads may follow this line.
        attributes.recycle()
    }

    fun setViewTextColor(@ColorInt idColor: Int) {
        binding.label.setTextColor(idColor)
    }

    fun setText(text: String) {
        binding.label.text = text
    }

    /**
     * Unlike setViewTextColor, idColor here is a colour resource id, which ContextCompat.getColor
     * resolves before tinting.
     */
    fun setViewBackgroundColor(idColor: Int) {
        val labelContainer = binding.labelContainer.background
        val point = binding.point.background
        // mutate keeps the tint from reaching other views that share the same drawable state.
        val wrappedDrawableLabel = DrawableCompat.wrap(labelContainer).mutate()
        val wrappedDrawablePoint = DrawableCompat.wrap(point).mutate()

        DrawableCompat.setTint(wrappedDrawableLabel, ContextCompat.getColor(context, idColor))
        DrawableCompat.setTint(wrappedDrawablePoint, ContextCompat.getColor(context, idColor))
    }

    fun startOnDragAnimation() {
        val dragModeConstraintSet = ConstraintSet()
        dragModeConstraintSet.clone(context, R.layout.component_pick_pin_dropped)
        val transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 250
        // beginDelayedTransition must come before applyTo, so the constraint change is captured
        // and animated rather than applied at once.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        dragModeConstraintSet.applyTo(binding.root)
    }

    fun startOnIdleAnimation() {
        val dragModeConstraintSet = ConstraintSet()
        dragModeConstraintSet.clone(context, R.layout.component_pick_pin)
        val transition = ChangeBounds()
        // The drop uses smooth acceleration, while the return to idle ends with a bounce over the
        // same 250 ms.
        transition.interpolator = BounceInterpolator()
        transition.duration = 250
        TransitionManager.beginDelayedTransition(binding.root, transition)
        dragModeConstraintSet.applyTo(binding.root)
    }
}

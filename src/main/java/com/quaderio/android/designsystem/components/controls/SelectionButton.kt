/*
 * A clickable container showing a title and an optional subtitle taken from CheckableParam, with
 * one of two background drawables for the checked and unchecked states. Instances must be built in
 * code, because listener and param have no defaults. The init block fills in the text, sets the
 * background from param.isChecked, and registers a click handler. A click notifies the listener
 * and then switches to the checked background. Nothing here switches it back.
 */
package com.quaderio.android.designsystem.components.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.SelectionButtonLayoutBinding
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

/**
 * This is compound reusable component that displays stylized button's.
 * Set up Title, subtitle and initial state of button in [CheckableParam]
 * */
class SelectionButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val BACKGROUNDS: IntArray = intArrayOf(
        R.drawable.ds_button_corner_primary_border,
        R.drawable.ds_button_corner_cloud_border
    ),
    private val listener: OnCheckedChangeListener,
    private val param: CheckableParam
) : ConstraintLayout(context, set, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged()
    }

    /**
     * Index 0 is the checked drawable and index 1 is the unchecked one. For example, false picks
     * BACKGROUNDS[1], the cloud border by default.
     */
    private fun getBackgroundColor(isChecked: Boolean) =
        if (isChecked) BACKGROUNDS[0] else BACKGROUNDS[1]

    private fun setBackground(isChecked: Boolean) {
        binding.checkableLayout.background =
            ContextCompat.getDrawable(context, getBackgroundColor(isChecked))
    }

    private val binding =
        SelectionButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A null title hides the view with visibility 8 (View.GONE). A non-null title is shown in
        // param.titleColorId.
        param.title?.let {
            binding.title.text = it
            binding.title.setTextColor(ContextCompat.getColor(context, param.titleColorId))
        } ?: binding.title.setVisibility(8)

        param.subtitle?.let {
            binding.subtitle.text = it
            binding.subtitle.setTextColor(ContextCompat.getColor(context, param.subtitleColorId))
        } ?: binding.subtitle.setVisibility(8)

        //Basic onclick listener
        binding.checkableLayout.setSafeOnClickListener {
            // The listener receives no state. Every click sets the checked background, even if the
            // button is already checked.
            listener.onCheckedChanged()
            setBackground(true)
        }
        //Set initial background
        setBackground(param.isChecked)
    }
}

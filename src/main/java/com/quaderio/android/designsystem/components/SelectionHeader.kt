/*
 * Combines a three-row text block with two images in a ConstraintLayout. The row setters pass
 * their arguments straight to the inner content view, and the compact XML attribute hides the
 * third row once, at construction.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentSelectionHeaderBinding

class SelectionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ComponentSelectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Row three is hidden only when compact is present and true. A missing or false value leaves
     * it as the layout defines it, and nothing here shows it again.
     */
    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SelectionHeader,
            defStyleAttr,
            0
        )

        if (array.hasValue(R.styleable.SelectionHeader_compact)) {
            if (array.getBoolean(R.styleable.SelectionHeader_compact, false)) {
                binding.content.hideRowThree()
            }
        }

        array.recycle()
    }

    /**
     * Nullable arguments are forwarded unchanged, so the content view decides what a null text,
     * style or color does.
     */
    fun setRowOne(
        text: String? = null,
        @StyleRes style: Int? = null,
        color: Int? = null
    ) {
        binding.content.setRowOne(text, style, color)
    }

    fun setRowTwo(
        text: String? = null,
        @StyleRes style: Int? = null,
        color: Int? = null
    ) {
        binding.content.setRowTwo(text, style, color)
    }

    fun setRowThree(
        text: String? = null,
        @StyleRes style: Int? = null,
        color: Int? = null,
        @DrawableRes idDrawable: Int? = null
    ) {
        binding.content.setRowThree(text, style, color, idDrawable)
    }

    /**
     * ContextCompat.getDrawable throws Resources.NotFoundException if imageId names no drawable
     * resource.
     */
    fun setImageOne(@DrawableRes imageId: Int) {
        binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, imageId))
    }

    fun setImageTwo(@DrawableRes imageId: Int) {
        binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(context, imageId))
    }
}

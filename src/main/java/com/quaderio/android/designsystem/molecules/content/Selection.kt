/*
 * A vertical list of up to three text rows whose parts are filled on demand; the third row also
 * holds a start drawable and a side image. Each setter changes only the arguments that are
 * non-null and keeps earlier values for the rest. It then makes its row visible, even when every
 * argument is null. The hide methods set a row to GONE, and a later setter call shows it again.
 * Colours here are colour ints passed straight to the views, not resource ids.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.databinding.MoleculesContentSelectionBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.dp2px
import com.quaderio.android.designsystem.utils.setVisible

class Selection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MoleculesContentSelectionBinding =
        MoleculesContentSelectionBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The text appearance is applied before the colour, so an explicit colour overrides any
     * textColor the style sets.
     */
    fun setRowOne(text: String? = null, style: Int? = null, color: Int? = null) {
        text?.let {
            binding.rowOne.text = text
        }
        style?.let {
            TextViewCompat.setTextAppearance(binding.rowOne, it)
        }
        color?.let {
            binding.rowOne.setTextColor(it)
        }
        binding.rowOne.setVisible(DSVisibility.VISIBLE)
    }

    fun setRowTwo(text: String? = null, style: Int? = null, color: Int? = null) {
        text?.let {
            binding.rowTwo.text = text
        }
        style?.let {
            TextViewCompat.setTextAppearance(binding.rowTwo, it)
        }
        color?.let {
            binding.rowTwo.setTextColor(it)
        }
        binding.rowTwo.setVisible(DSVisibility.VISIBLE)
    }

    fun setRowThree(
        text: String? = null,
        style: Int? = null,
        color: Int? = null,
        idDrawable: Int? = null
    ) {
        text?.let {
            binding.textThree.text = text
        }
        style?.let {
            TextViewCompat.setTextAppearance(binding.textThree, it)
        }
        color?.let {
            binding.textThree.setTextColor(it)
        }
        idDrawable?.let {
            // The drawable goes on the start side, which follows layout direction, with 8dp of
            // padding converted to pixels for the device density.
            binding.textThree.setCompoundDrawablesRelativeWithIntrinsicBounds(idDrawable, 0, 0, 0)
            binding.textThree.compoundDrawablePadding = context.dp2px(8f)
        }
        // Shows the rowThree container rather than textThree itself, so the side image shares this
        // visibility.
        binding.rowThree.setVisible(DSVisibility.VISIBLE)
    }

    fun setImageThree(idDrawable: Int, color: Int?) {
        // Makes both the container and the image visible, so the image appears even if setRowThree
        // was never called.
        binding.rowThree.visibility = View.VISIBLE
        binding.imageThree.visibility = View.VISIBLE
        binding.imageThree.setImageResource(idDrawable)
        // A null colour becomes -1, which leaves any earlier colour filter in place.
        setColorFilterImage(binding.imageThree, color ?: -1)
    }

    private fun setColorFilterImage(icon: AppCompatImageView, color: Int) {
        if (color != -1) {
            icon.setColorFilter(color)
        }
    }

    /**
     * GONE also frees the row's space in the layout, unlike INVISIBLE.
     */
    fun hideRowOne() {
        binding.rowOne.setVisible(DSVisibility.GONE)
    }

    fun hideRowTwo() {
        binding.rowTwo.setVisible(DSVisibility.GONE)
    }

    fun hideRowThree() {
        binding.rowThree.setVisible(DSVisibility.GONE)
    }
}

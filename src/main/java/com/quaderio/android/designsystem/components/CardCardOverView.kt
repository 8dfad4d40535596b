/*
 * A RelativeLayout card that inflates its own layout and is filled only by setter calls. The title
 * and subtitle go to two text views. addMoreInfo reveals an icon-and-text row and tints the icon.
 * The vector methods hand their arguments to the header view inside the layout.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.quaderio.android.designsystem.databinding.ComponentsCardCardoverviewBinding

class CardCardOverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view itself;
     * every method reaches those views through this binding.
     */
    private val binding: ComponentsCardCardoverviewBinding = ComponentsCardCardoverviewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The more-info row is shown only once this is called. Both views become visible, img is
     * loaded as a drawable, and the text appearance is applied only when style is not -1, so
     * leaving the default keeps the current look. A null colorId leaves the icon untinted in both
     * modes.
     */
    fun addMoreInfo(
        text: String,
        img: Int,
        style: Int = -1,
        colorId: Int?,
        useColorFilter: Boolean = false
    ) {
        binding.apply {
            moreInfoText.visibility = VISIBLE
            moreInfoImg.visibility = VISIBLE
            moreInfoImg.setImageDrawable(ContextCompat.getDrawable(context, img))
            moreInfoText.text = text
            if (style != -1) TextViewCompat.setTextAppearance(moreInfoText, style)

            // useColorFilter chooses between setColorFilter on the image and an image tint list;
            // both resolve colorId through ContextCompat.getColor.
            if (useColorFilter) {
                setTintImageColorFilter(colorId)
            } else {
                setTintImage(colorId)
            }
        }
    }

    /**
     * Wraps one resolved color in a ColorStateList, so every state of the image gets the same
     * tint.
     */
    private fun setTintImage(colorId: Int?) {
        colorId?.let { id ->
            ImageViewCompat.setImageTintList(
                binding.moreInfoImg,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        id
                    )
                )
            )
        }
    }

    private fun setTintImageColorFilter(colorId: Int?) {
        colorId?.let { id ->
            binding.moreInfoImg.setColorFilter(ContextCompat.getColor(context, id))
        }
    }

    fun addTitle(title: String) {
        binding.bodyText.text = title
    }

    fun addSubtitle(subtitle: String) {
        binding.bodyBoldText.text = subtitle
    }

    fun setVectorInfo(
        logoOneId: Int?,
        vectorOneName: String?,
        vectorTwoName: String?,
        logoTwoId: Int?,
        change: String?,
        style: Int
    ) {
        // Arguments are passed unchanged and in the same order; resetVectorInfo is the matching
        // call that clears the header.
        binding.header.addLogosAndTexts(
            logoOneId,
            vectorOneName,
            vectorTwoName,
            logoTwoId,
            change,
            style
        )
    }

    fun resetVectorInfo() {
        binding.header.resetInfo()
    }
}

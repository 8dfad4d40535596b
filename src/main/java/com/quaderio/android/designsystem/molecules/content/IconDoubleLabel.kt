/*
 * Pairs a standalone icon with a nested doubleLabelText view. It forwards text, style, ellipsis
 * and line settings to that view and handles only the icon itself. Attributes from the
 * DesignSystem styleable are read in init and applied through the same public setters, so XML and
 * code configure it the same way. The icon can be tinted or colour-filtered, and setIconLabelDim
 * gives it a square size.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentIconDoublelabelBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class IconDoubleLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle){

    private val binding = MoleculesContentIconDoublelabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyle, 0).apply {

            if(hasValue(R.styleable.DesignSystem_title)) {
                // The string read here may be null; orEmpty passes an empty title instead.
                setTitle(getString(R.styleable.DesignSystem_title).orEmpty())
            }

            if(hasValue(R.styleable.DesignSystem_subTitle)) {
                // Goes through setSubTitle, so the XML value gets the same handling in
                // doubleLabelText as a value set from code.
                setSubTitle(getString(R.styleable.DesignSystem_subTitle).orEmpty())
            }
            if(hasValue(R.styleable.DesignSystem_ellipsize)){
                setEllipsize(getBoolean(R.styleable.DesignSystem_ellipsize,false))
            }

            if(hasValue(R.styleable.DesignSystem_maxLines)){
                setMaxLines(getInteger(R.styleable.DesignSystem_maxLines,4))
            }

            if(hasValue(R.styleable.DesignSystem_iconId)){
                // Without iconColorId, the colour id is -1 and tinting is skipped. The XML path
                // always tints rather than colour-filtering, because useColorFilter stays false.
                setImage(getResourceId(R.styleable.DesignSystem_iconId,-1),getResourceId(R.styleable.DesignSystem_iconColorId,-1))
            }

            if(hasValue(R.styleable.DesignSystem_style)){
                setStyleTitle(getResourceId(R.styleable.DesignSystem_style,-1))
            }
            if(hasValue(R.styleable.DesignSystem_styleTwo)){
                setStylesSubTitle(getResourceId(R.styleable.DesignSystem_styleTwo,-1))
            }

            if(hasValue(R.styleable.DesignSystem_iconLabelDim)){
                // getDimension returns pixels that are already converted from the attribute's
                // unit, such as dp.
                setIconLabelDim(getDimension(R.styleable.DesignSystem_iconLabelDim,-2f))
            }

            recycle()
        }
    }

    fun setTitle(text: String) {
        binding.doubleLabelText.setTitle(text)
    }

    fun setSubTitle(text : String) {
        binding.doubleLabelText.setSubTitle(text)
    }

    fun setImage(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.doubleLabelIcon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        // The icon is shown before colouring, so a colorId of -1 still displays it uncoloured.
        binding.doubleLabelIcon.visibility = View.VISIBLE

        if(useColorFilter) setColorFilterImage(binding.doubleLabelIcon, colorId) else setTintImage(colorId)
    }

    private fun setTintImage(colorId : Int){
        if(colorId != -1) ImageViewCompat.setImageTintList(binding.doubleLabelIcon, ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
    }

    private fun setColorFilterImage(icon : AppCompatImageView, colorId: Int) {
        if(colorId != -1) icon.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    fun setSubTitleVisibility(type: DSVisibility) {
        binding.doubleLabelText.setVisibilitySubTitle(type)
    }

    fun setIconVisibility(type: DSVisibility) {
        // Only the icon is affected; the subtitle's visibility goes through setSubTitleVisibility
        // to the nested view.
        binding.doubleLabelIcon.setVisible(type)
    }

    fun setEllipsize(b: Boolean) {
       binding.doubleLabelText.setEllipsize(b)
    }

    fun setStyleTitle(style: Int) {
        binding.doubleLabelText.setStyleTitle(style)
    }

    fun setStylesSubTitle(style: Int){
        binding.doubleLabelText.setStylesSubTitle(style)
    }

    fun setMaxLines(i: Int) {
        binding.doubleLabelText.setMaxLines(i)
    }

    /**
     * Sets the width and height to the same pixel size and drops the fraction, so 24.7f gives 24.
     * The default -2f becomes -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT, so a call with
     * no argument makes the icon wrap its drawable. The existing layout params are changed in
     * place.
     */
    fun setIconLabelDim(value : Float=-2f){
        val dimension = value.toInt()
        binding.doubleLabelIcon.layoutParams.height=dimension
        binding.doubleLabelIcon.layoutParams.width=dimension

    }

}

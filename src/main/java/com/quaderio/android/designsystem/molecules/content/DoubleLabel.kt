/*
 * Lays out a title and a subtitle text with an optional icon. It is configured from DesignSystem
 * XML attributes in init or through the public setters afterwards. Init reuses the public setters
 * for ellipsis, lines, icon, alignment and styles, so those behave the same from XML and from
 * code, but it writes the text attributes straight to the views. The icon is coloured either with
 * a tint list or with a colour filter, and a colour id of -1 skips colouring.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentDoublelabelBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setAlignement
import com.quaderio.android.designsystem.utils.setVisible

/**
 * DoubleLabel :
 * Use this component for label with title and subTitle.
 */

class DoubleLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr){

    private val binding = MoleculesContentDoublelabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0).apply {

            if(hasValue(R.styleable.DesignSystem_title)) {
                binding.textTitle.text = getString(R.styleable.DesignSystem_title)
            }

            if(hasValue(R.styleable.DesignSystem_subTitle)) {
                // The text is assigned directly, so unlike setSubTitle, the subtitle's visibility
                // stays as the layout defines it.
                binding.textSubtitle.text = getString(R.styleable.DesignSystem_subTitle)
            }

            if(hasValue(R.styleable.DesignSystem_ellipsize)){
                setEllipsize(getBoolean(R.styleable.DesignSystem_ellipsize,false))
            }

            if(hasValue(R.styleable.DesignSystem_maxLines)){
                setMaxLines(getInteger(R.styleable.DesignSystem_maxLines,4))
            }

            if(hasValue(R.styleable.DesignSystem_iconId)){
                // The colour id is read even without an iconColorId attribute; it then falls back
                // to -1, which the tint step ignores. Icons set from XML are always tinted, never
                // colour-filtered, since useColorFilter keeps its false default.
                setImage(getResourceId(R.styleable.DesignSystem_iconId,-1),getResourceId(R.styleable.DesignSystem_iconColorId,-1))
            }

            if(hasValue(R.styleable.DesignSystem_align)){
                setAlignement(getInt(R.styleable.DesignSystem_align,-1))
            }

            if(hasValue(R.styleable.DesignSystem_style)){
                setStyleTitle(getResourceId(R.styleable.DesignSystem_style,-1))
            }
            if(hasValue(R.styleable.DesignSystem_styleTwo)){
                setStylesSubTitle(getResourceId(R.styleable.DesignSystem_styleTwo,-1))
            }


            recycle()
        }
    }

    fun setTitle(text: String) { binding.textTitle.text = text}
    fun setTitle(text: SpannableString) {binding.textTitle.text = text}
    fun setSubTitle(text : String) {
        binding.textSubtitle.text = text
        // Setting subtitle text from code always shows the subtitle, even if setVisibilitySubTitle
        // hid it earlier.
        setVisibilitySubTitle(DSVisibility.VISIBLE)
    }
    fun setStyleTitle(style: Int){ TextViewCompat.setTextAppearance(binding.textTitle, style)}
    fun setStylesSubTitle(style: Int) {TextViewCompat.setTextAppearance(binding.textSubtitle, style)}


    fun setVisibilitySubTitle(type: DSVisibility) { binding.textSubtitle.setVisible(type)}

    /**
     * Separate from the inherited setOnClickListener, which is spelled with a capital C; this one
     * attaches l to binding.root.
     */
    fun setOnclickListener(l: OnClickListener){
        binding.root.setOnClickListener(l)
    }

    /**
     * The drawable is made visible before colouring, so a colorId of -1 still shows the icon in
     * its own colours.
     */
    fun setImage(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.icon.setVisible(DSVisibility.VISIBLE)

        if(useColorFilter) setColorFilterImage(binding.icon, colorId) else setTintImage(colorId)
    }

    /**
     * Passing false removes the ellipsis from both texts, so over-long text is cut at maxLines
     * with no ellipsis shown.
     */
    fun setEllipsize(b: Boolean) {
        if(b){
            binding.textTitle.ellipsize = TextUtils.TruncateAt.END
            binding.textSubtitle.ellipsize = TextUtils.TruncateAt.END
        }else{
            binding.textTitle.ellipsize = null
            binding.textSubtitle.ellipsize = null
        }


    }

    /**
     * Affects only the subtitle; the title keeps whatever setEllipsize last set.
     */
    fun setEllipsizeForSubtitle(b: Boolean){
        if(b){
            binding.textSubtitle.ellipsize = TextUtils.TruncateAt.END
        }else{
            binding.textSubtitle.ellipsize = null
        }
    }

    /**
     * Sets one limit for both texts; no setter limits them separately.
     */
    fun setMaxLines(i: Int) {
        binding.textTitle.maxLines = i
        binding.textSubtitle.maxLines = i
    }

    /**
     * Applies the imported text alignment extension to both texts with the same value.
     */
    fun setAlignement(value: Int){
        binding.textTitle.setAlignement(value)
        binding.textSubtitle.setAlignement(value)
    }

    /**
     * Applies the resolved colour resource as a colour filter on the view; this is the alternative
     * to the tint list that setTintImage sets.
     */
    private fun setColorFilterImage(icon : AppCompatImageView, colorId: Int) {
        if(colorId != -1) icon.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    private fun setTintImage(colorId : Int){
        if(colorId != -1) ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
    }
}

/*
 * Builds a list row from an inflated layout with a title, an end text block, a body text, start
 * and end icons and two chips, and lets callers fill each part through setters. The init block
 * reads XML attributes from the DesignSystem and ColorType styleables and sends each one that is
 * present through the same public setters used at runtime, so XML and code configure the row the
 * same way. Most setters that supply content also make their target visible, so each part keeps
 * the visibility the layout gives it until something is set.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemChipsBinding
import com.quaderio.android.designsystem.databinding.MoleculesChipLargeBinding
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class ListItemChipsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the inflated views exist when init calls the setters, since Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    private val binding =
        ComponentsListitemChipsBinding.inflate(LayoutInflater.from(context), this, true)

    private val chipsBinding = MoleculesChipLargeBinding.bind(binding.chip)

    init {
        // Two TypedArrays are needed because the text, icon and style attributes and the chip
        // colour belong to separate styleables; both stay open until every read is done and are
        // recycled at the end.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        val arrayColor =
            context.obtainStyledAttributes(attrs, R.styleable.ColorType, defStyleAttr, 0)

        if (array.hasValue(R.styleable.DesignSystem_title)) {
            // An attribute that is present but does not resolve to a string falls back to an empty
            // title, and setTitle still makes the title visible.
            setTitle(array.getString(R.styleable.DesignSystem_title) ?: "")
        }

        if (array.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setTitleEnd(array.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }

        if (array.hasValue(R.styleable.DesignSystem_iconId)) {
            // A missing iconColorId comes back as NO_ID (-1), which setTintImageColorFilter treats
            // as no tint, so an icon declared without a colour keeps its drawable's own colours.
            setImageEnd(
                array.getResourceId(R.styleable.DesignSystem_iconId, NO_ID),
                array.getResourceId(R.styleable.DesignSystem_iconColorId, NO_ID)
            )
        }

        if (array.hasValue(R.styleable.DesignSystem_style)) {
            setTitleStyle(array.getResourceId(R.styleable.DesignSystem_style, NO_ID))
        }

        if (array.hasValue(R.styleable.DesignSystem_styleTwo)) {
            setTitleEndStyle(array.getResourceId(R.styleable.DesignSystem_styleTwo, NO_ID))
        }

        // The int read here is treated as a ColorType ordinal and defaults to BRAND's;
        // MoleculeUtil maps it to a colour style and then to a background resource, which is
        // applied to the first chip only.
        if (arrayColor.hasValue(R.styleable.ColorType_typeColor)) {
            val colorStyle = MoleculeUtil.getColorStyle(
                arrayColor.getInt(
                    R.styleable.ColorType_typeColor, MoleculeUtil.ColorType.BRAND.ordinal
                )
            )
            binding.chip.setBackgroundResource(MoleculeUtil.getBackgroundStyle(colorStyle))
        }

        array.recycle()
        arrayColor.recycle()
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
        binding.title setVisible DSVisibility.VISIBLE
    }

    fun setTitleEnd(title: String) {
        binding.endTexts.setTitle(title)
        binding.endTexts setVisible DSVisibility.VISIBLE
    }

    fun setChipLabel(text: String, typeColor: MoleculeUtil.ColorType) {
        binding.chip.setLabel(text)
        binding.chip.setType(typeColor)
        binding.chip setVisible DSVisibility.VISIBLE
    }

    fun setChipImg(idImage: Int, colorId: Int?) {
        // A null colorId is passed on as null, meaning no tint.
        binding.chip.setImage(idImage, colorId)
        binding.chip setVisible DSVisibility.VISIBLE
    }

    fun setChipBackground(type: MoleculeUtil.ColorType) {
        binding.chip.setType(type)
        binding.chip setVisible DSVisibility.VISIBLE
    }

    /**
     * Makes chipTwo visible before filling it, while the first chip's setters do so afterwards;
     * both orders end with a filled, visible chip.
     */
    fun setChipTwoLabel(text: String, typeColor: MoleculeUtil.ColorType) {
        binding.chipTwo setVisible DSVisibility.VISIBLE
        binding.chipTwo.setLabel(text)
        binding.chipTwo.setType(typeColor)
    }

    fun setChipTwoImg(idImage: Int, colorId: Int?) {
        binding.chipTwo setVisible DSVisibility.VISIBLE
        binding.chipTwo.setImage(idImage, colorId)
    }

    /**
     * Unlike the other chip setters, this leaves chipTwo's visibility untouched, so the chip
     * appears only after setChipTwoLabel or setChipTwoImg has been called.
     */
    fun setChipTwoBackground(type: MoleculeUtil.ColorType) {
        binding.chipTwo.setType(type)
    }

    fun setBodyText(text: String) {
        binding.body.text = text
        // Uses the platform View.VISIBLE constant directly instead of the setVisible helper.
        binding.body.visibility = VISIBLE
    }

    fun setBodyStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.body, style)
    }

    fun setTitleStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.title, style)
    }

    fun setTitleEndStyle(style: Int) {
        binding.endTexts.setStyleTitle(style)
    }

    /**
     * An idImage of 0 clears the drawable but leaves the icon's visibility as it was. Any other id
     * loads the drawable, shows the icon and tints it unless colorId is -1 (NO_ID), which is the
     * default. For example, setImageStart(icon) shows the icon untinted.
     */
    fun setImageStart(idImage: Int, colorId: Int = -1) {
        if (idImage == 0) {
            binding.iconStart.setImageDrawable(null)
        } else {
            binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, idImage))
            binding.iconStart setVisible DSVisibility.VISIBLE
            binding.iconStart setTintImageColorFilter colorId
        }
    }

    fun setImageEnd(idImage: Int, colorId: Int = -1) {
        if (idImage == 0) {
            binding.iconEnd.setImageDrawable(null)
        } else {
            binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
            binding.iconEnd setVisible DSVisibility.VISIBLE
            binding.iconEnd setTintImageColorFilter colorId
        }
    }

    /**
     * Resolves colorId as a colour resource against the component's context and applies it as the
     * ImageView's colour filter. NO_ID skips the call, so any filter already on the view stays in
     * place.
     */
    private infix fun ImageView.setTintImageColorFilter(colorId: Int) {
        if (colorId != NO_ID) {
            setColorFilter(
                ContextCompat.getColor(this@ListItemChipsComponent.context, colorId)
            )
        }
    }
}

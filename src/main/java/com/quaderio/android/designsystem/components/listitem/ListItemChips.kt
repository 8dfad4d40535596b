/*
 * Chip list row made of three parts: a large chip with a label and optional icon, a centre label
 * that appears once it is given text, and an optional clickable end icon. At inflation, init
 * passes each DesignSystem attribute that is present to the matching setter, so XML and code share
 * one path. A separate ColorType attribute picks the chip background. MoleculeUtil maps its
 * integer to a colour style and then to a drawable resource, the same mapping setChipByColorType
 * uses from code. Colour and style ids of -1 mean "no value", and the setters skip that step when
 * they receive it.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesListitemChipsBinding
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class ListItemChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: MoleculesListitemChipsBinding =
        MoleculesListitemChipsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val arrayText = context.obtainStyledAttributes(
            attrs, R.styleable.DesignSystem, defStyleAttr, 0
        )
        if (arrayText.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(arrayText.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (arrayText.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setTitleTwo(arrayText.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }
        // The colour attributes default to -1 when absent, and setImage turns that into a null
        // tint for the chip.
        if (arrayText.hasValue(R.styleable.DesignSystem_iconId)) {
            setImage(
                idImage = arrayText.getResourceId(R.styleable.DesignSystem_iconId, -1),
                colorId = arrayText.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }
        if (arrayText.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageTwo(
                idImage = arrayText.getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                colorId = arrayText.getResourceId(R.styleable.DesignSystem_iconColorIdTwo, -1)
            )
        }
        if (arrayText.hasValue(R.styleable.DesignSystem_style)) {
            setTitleStyle(arrayText.getResourceId(R.styleable.DesignSystem_style, -1))
        }
        if (arrayText.hasValue(R.styleable.DesignSystem_styleTwo)) {
            setTitleTwoStyle(arrayText.getResourceId(R.styleable.DesignSystem_styleTwo, -1))
        }
        // ColorType is a separate styleable, so it is read as a second typed array. If typeColor
        // is absent, the background stays as the layout sets it.
        val arrayTypeColor =
            context.obtainStyledAttributes(attrs, R.styleable.ColorType, defStyleAttr, 0)
        if (arrayTypeColor.hasValue(R.styleable.ColorType_typeColor)) {
            // The BRAND ordinal is only a fallback for getInt; hasValue has already confirmed that
            // a value exists.
            val colorStyle =
                MoleculeUtil.getColorStyle(
                    arrayTypeColor.getInt(
                        R.styleable.ColorType_typeColor,
                        MoleculeUtil.ColorType.BRAND.ordinal
                    )
                )
            MoleculeUtil.getBackgroundStyle(colorStyle).also { binding.chipLarge.setBackgroundResource(it) }
        }
        // Both arrays are recycled only after every read, because reading a recycled TypedArray is
        // an error.
        arrayText.recycle()
        arrayTypeColor.recycle()
    }

    fun setTitle(title: String) {
        binding.chipLarge.setLabel(title)
    }

    /**
     * takeIf turns -1 into null, so the chip receives either a real colour resource or no tint at
     * all.
     */
    fun setImage(idImage: Int, colorId: Int = -1) {
        binding.chipLarge.setImage(idImage, colorId.takeIf { it != -1 })
    }

    /**
     * Setting text always makes the centre label visible; nothing in this class hides it again.
     */
    fun setTitleTwo(title: String) {
        binding.labelCenter.text = title
        binding.labelCenter.setVisible(DSVisibility.VISIBLE)
    }

    fun setTitleStyle(style: Int) {
        binding.chipLarge.setTitleStyle(style)
    }

    /**
     * A style of -1 comes from init when the style attribute is not a resource, and it leaves the
     * current appearance untouched.
     */
    fun setTitleTwoStyle(style: Int) {
        if (style != -1) {
            TextViewCompat.setTextAppearance(binding.labelCenter, style)
        }
    }

    /**
     * An id of 0 clears the drawable without changing visibility. Any other id loads the drawable,
     * shows the icon and tints it unless colorId is -1.
     */
    fun setImageTwo(idImage: Int, colorId: Int = -1) {
        if (idImage == 0) {
            binding.iconEnd.setImageDrawable(null)
        } else {
            binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
            binding.iconEnd.setVisible(DSVisibility.VISIBLE)

            setTintImageColorFilter(colorId)
        }
    }

    fun setClickListenerIconEnd(onClickListener: OnClickListener) {
        binding.iconEnd.setOnClickListener(onClickListener)
    }

    /**
     * Tints through a colour filter on the ImageView rather than a tint list, and skips the call
     * for -1, so any earlier filter remains.
     */
    private fun setTintImageColorFilter(colorId: Int) {
        if (colorId != -1) {
            binding.iconEnd.setColorFilter(
                ContextCompat.getColor(
                    context,
                    colorId
                )
            )
        }
    }

    fun setChipAllCaps(allCaps: Boolean){
        binding.chipLarge.setAllCaps(allCaps)
    }

    /**
     * Follows the same path as the typeColor branch in init: ordinal, then colour style, then
     * background resource. For example, BRAND gives the same background whether it is set in XML
     * or here.
     */
    fun setChipByColorType( colorType: MoleculeUtil.ColorType){
        val colorStyle =
            MoleculeUtil.getColorStyle(colorType.ordinal)
        MoleculeUtil.getBackgroundStyle(colorStyle).also { binding.chipLarge.setBackgroundResource(it) }
    }
}

package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesChipBinding
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

/**
 * A custom chip component used for displaying labeled and optionally styled content.
 *
 * @param context The context in which the chip is created.
 * @param attrs The attribute set for the chip (optional).
 * @param defStyleAttr The default style attributes for the chip (optional).
 *
 * @see LinearLayout For the base class of this custom UI component.
 *
 * @see MoleculesChipBinding For the main layout used inside.
 *
 */
class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view with attachToRoot true, so the chip layout is a child of this
     * LinearLayout.
     */
    private val binding: MoleculesChipBinding =
        MoleculesChipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // BRAND is the fallback colour style used when the layout gives no typeColor attribute.
        val colorStyle = MoleculeUtil.getColorStyle(MoleculeUtil.ColorType.BRAND.ordinal)
        // Reads DesignSystem attributes from the XML tag and the default style; the array must be
        // recycled, which happens at the end of init.
        val styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (styleAttributes.hasValue(R.styleable.DesignSystem_title)) {
            val title = styleAttributes.getString(R.styleable.DesignSystem_title)
            // An attribute present but not resolvable to a string yields an empty label, and the
            // label is still made visible.
            setLabel(title ?: "")
        }
        val typedArrayType =
            context.obtainStyledAttributes(attrs, R.styleable.ColorType, defStyleAttr, 0)
        val typeColor = if (typedArrayType.hasValue(R.styleable.ColorType_typeColor)) {
            // typeColor is read as an enum ordinal, so the XML values must follow the order of
            // MoleculeUtil.ColorType. For example, BRAND's ordinal both defaults here and maps
            // back through getColorStyle.
            val colorValue = typedArrayType.getInt(R.styleable.ColorType_typeColor, MoleculeUtil.ColorType.BRAND.ordinal)
            MoleculeUtil.getColorStyle(colorValue)
        } else {
            colorStyle
        }
        // The background is chosen from the colour style, not set directly from a colour, so every
        // chip uses a drawable from MoleculeUtil.
        setBackgroundResource(MoleculeUtil.getBackgroundStyle(typeColor))
        // Both arrays are recycled only after all reads; any read after this would fail.
        styleAttributes.recycle()
        typedArrayType.recycle()
    }

    /**
     * Sets the label of the chip.
     *
     * @param text The text to be displayed as the chip's label.
     *
     * ### Example:
     *
     * ```
     * setLabel("My Chip Label")
     * ```
     *
     */
    fun setLabel(text: String) {
        binding.label.setVisible(DSVisibility.VISIBLE)
        binding.label.text = text
        binding.label.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * Sets the image and color filter for the chip.
     *
     * @param id The resource ID of the image drawable.
     * @param colorId The resource ID of the color (optional).
     *
     * ### Example:
     *
     * ```
     * setImage(R.drawable.my_icon, R.color.my_color)
     * ```
     *
     */
    @Suppress("unused")
    fun setImage(id: Int, colorId: Int?) {
        binding.image.setVisible(DSVisibility.VISIBLE)
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, id))
        binding.image.setVisible(DSVisibility.VISIBLE)

        // A null colorId leaves any earlier tint on the image in place.
        setTintImageColorFilter(colorId)
    }

    /**
     * Sets the background image for the chip.
     *
     * @param id The resource ID of the background drawable.
     * @param colorId The resource ID of the color (optional).
     *
     * ### Example:
     *
     * ```
     * setBackground(R.drawable.my_background, R.color.my_color)
     * ```
     */
    @Suppress("unused")
    fun setBackground(id: Int, colorId: Int?) {
        // colorId is accepted but not used here.
        binding.layout_2.setBackgroundResource(id)
    }

    /**
     * Sets the type color of the chip's background.
     *
     * @param typeColor The ColorType enum representing the desired color type.
     *
     * ### Example:
     *
     * ```
     * setType(ColorType.BRAND)
     * ```
     */
    fun setType(typeColor: MoleculeUtil.ColorType) {
        // Converts through the ordinal so setType and the XML typeColor attribute resolve
        // backgrounds the same way.
        val colorStyle = MoleculeUtil.getColorStyle(typeColor.ordinal)
        setBackgroundResource(MoleculeUtil.getBackgroundStyle(colorStyle))
    }

    private fun setTintImageColorFilter(colorId: Int?) {
        // ContextCompat.getColor resolves a colour resource ID, not a raw ARGB value.
        colorId?.let {
            val color = ContextCompat.getColor(this.context, colorId)
            binding.image.setColorFilter(color)
        }
    }
}

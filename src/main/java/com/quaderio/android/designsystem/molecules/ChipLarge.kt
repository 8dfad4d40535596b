package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesChipLargeBinding
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

/**
 * A custom large chip component used for displaying labeled and optionally styled content.
 *
 * @param context The context in which the chip is created.
 * @param attrs The attribute set for the chip (optional).
 * @param defStyleAttr The default style attributes for the chip (optional).
 *
 * @see LinearLayout For the base class of this custom UI component.
 *
 * @see MoleculesChipLargeBinding For the main layout used inside.
 *
 */
class ChipLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the chip layout becomes a child of this LinearLayout.
     */
    private val binding: MoleculesChipLargeBinding =
        MoleculesChipLargeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // BRAND is the fallback colour style when typeColor is absent from XML.
        val colorStyle = MoleculeUtil.getColorStyle(MoleculeUtil.ColorType.BRAND.ordinal)
        val styleAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (styleAttributes.hasValue(R.styleable.DesignSystem_iconId)) {
            // hasValue guarantees iconId is set, but the -1 default applies if it is not a
            // resource reference. iconColorId falls back to -1 as well, and that -1 is passed on
            // as null, so no tint is applied.
            val iconId = styleAttributes.getResourceId(R.styleable.DesignSystem_iconId, -1)
            val iconColorId =
                styleAttributes.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            setImage(iconId, iconColorId.takeIf { it != -1 })
        }
        // Title is applied before the style and allCaps attributes, so those act on a label that
        // already holds its text.
        if (styleAttributes.hasValue(R.styleable.DesignSystem_title)) {
            val title = styleAttributes.getString(R.styleable.DesignSystem_title)
            setLabel(title ?: "")
        }
        if (styleAttributes.hasValue(R.styleable.DesignSystem_style)) {
            // -1 marks an unresolved style; setTitleStyle skips it.
            val style = styleAttributes.getResourceId(R.styleable.DesignSystem_style, -1)
            setTitleStyle(style)
        }
        if (styleAttributes.hasValue(R.styleable.DesignSystem_allCaps)) {
            // The default true only matters if the attribute exists but cannot be read as a
            // boolean.
            val allCaps = styleAttributes.getBoolean(R.styleable.DesignSystem_allCaps, true)
            setAllCaps(allCaps)
        }

        val typedArrayType =
            context.obtainStyledAttributes(attrs, R.styleable.ColorType, defStyleAttr, 0)
        val typeColor = if (typedArrayType.hasValue(R.styleable.ColorType_typeColor)) {
            // The value is an enum ordinal; XML values must match the order of
            // MoleculeUtil.ColorType.
            val value =
                typedArrayType.getInt(R.styleable.ColorType_typeColor, MoleculeUtil.ColorType.BRAND.ordinal)
            MoleculeUtil.getColorStyle(value)
        } else {
            colorStyle
        }
        setBackgroundResource(MoleculeUtil.getBackgroundStyle(typeColor))
        // Recycled after every read from both arrays; reading after recycle is invalid.
        styleAttributes.recycle()
        typedArrayType.recycle()
    }

    /**
     * Sets the image and color filter for the chip.
     *
     * @param idImage The resource ID of the image drawable.
     * @param colorId The resource ID of the color (optional).
     *
     * ### Example:
     *
     * ```
     * setImage(R.drawable.my_icon, R.color.my_color)
     * ```
     *
     */
    fun setImage(idImage: Int, colorId: Int?) {
        // The icon is shown only after its drawable is set, so it never appears with a stale
        // image.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.icon.setVisible(DSVisibility.VISIBLE)

        // A null colorId keeps any tint already on the icon.
        setColorFilterImage(binding.icon, colorId)
    }

    /**
     * Sets the label text of the chip.
     *
     * @param text The text to be displayed as the chip's label.
     *
     * ### Example:
     *
     * ```
     * setLabel("Chip Label")
     * ```
     *
     */
    fun setLabel(text: String) {
        binding.label.text = text
        binding.label.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * Sets whether all the text in the label should be in uppercase or not.
     *
     * @param allCaps If `true`, all text will be in uppercase. If `false`, the label keeps its original case.
     *
     * ### Example:
     *
     * ```
     * setAllCaps(true)
     * ```
     *
     */
    fun setAllCaps(allCaps: Boolean) {
        // Overrides whatever textAllCaps the applied text appearance set, so call order with
        // setTitleStyle matters.
        binding.label.setAllCaps(allCaps)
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
        // Uses the same ordinal-to-style path as the XML typeColor attribute.
        val colorStyle = MoleculeUtil.getColorStyle(typeColor.ordinal)
        setBackgroundResource(MoleculeUtil.getBackgroundStyle(colorStyle))
    }

    /**
     * Sets the text style for the chip's label.
     *
     * @param style The resource ID of the text style.
     *
     * ### Example:
     *
     * ```
     * setTitleStyle(R.style.ChipTitleStyle)
     * ```
     *
     */
    fun setTitleStyle(style: Int) {
        // -1 is the sentinel for "no style", which init passes when the attribute is unresolved.
        if (style != -1) {
            TextViewCompat.setTextAppearance(binding.label, style)
        }
    }

    /**
     * Shared by setImage; the colour is resolved from a resource ID against this view's context.
     */
    private fun setColorFilterImage(image: AppCompatImageView, colorId: Int?) {
        colorId?.let {
            val color = ContextCompat.getColor(this.context, colorId)
            image.setColorFilter(color)
        }
    }
}

/*
 * A ConstraintLayout that pairs an image with a labels view. Title, subtitle, style and line-limit
 * setters pass straight through to labels, while the image's drawable, visibility, size and tint
 * are handled here. Init reads the DesignSystem attributes and calls the public setters in this
 * order: title, image, title style, max lines, icon size, then tint. Throughout, a color id of -1
 * means "no color", and the private helpers check for it before resolving a color.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentCardListBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

@Suppress("MagicNumber")
class CardList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentCardListBinding =
        ComponentCardListBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyleAttr,
            0
        )
        // A null string becomes "" through orEmpty, so a present but unresolvable title clears the
        // label instead of being skipped.
        if (typedArray.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(typedArray.getString(R.styleable.DesignSystem_title).orEmpty())
        }
        // The color defaults to -1 when iconColorId is absent. For example, if iconId is set but
        // no color is given, setImage receives colorId -1 and no filter is applied.
        if (typedArray.hasValue(R.styleable.DesignSystem_iconId)) {
            setImage(
                idImage = typedArray.getResourceId(
                    R.styleable.DesignSystem_iconId,
                    -1
                ),
                colorId = typedArray.getResourceId(
                    R.styleable.DesignSystem_iconColorId,
                    -1
                )
            )
        }
        if (typedArray.hasValue(R.styleable.DesignSystem_style)) {
            setTitleStyle(
                style = typedArray.getResourceId(R.styleable.DesignSystem_style, -1)
            )
        }
        if (typedArray.hasValue(R.styleable.DesignSystem_maxLines)) {
            setMaxLines(
                typedArray.getInt(R.styleable.DesignSystem_maxLines, 1)
            )
        }
        // getDimension returns pixels as a Float. For example, 24.7 becomes 24 in setIconDim.
        if (typedArray.hasValue(R.styleable.DesignSystem_iconLabelDim)) {
            setIconDim(
                value = typedArray.getDimension(
                    R.styleable.DesignSystem_iconLabelDim,
                    -2f
                )
            )
        }
        // This runs even when iconId is absent, so it tints whatever drawable the layout already
        // gave the image.
        if (typedArray.hasValue(R.styleable.DesignSystem_iconColorId)) {
            setLabelIconTint(
                colorId = typedArray.getResourceId(
                    R.styleable.DesignSystem_iconColorId,
                    -1
                )
            )
        }
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        binding.labels.setTitle(title)
    }

    fun setTitleEllipsize(set: Boolean) {
        binding.labels.setEllipsize(set)
    }

    /**
     * Loads the drawable, shows the image, and then picks the color helper by useColorFilter. On
     * either path the image keeps its colors when colorId is -1.
     */
    fun setImage(@DrawableRes idImage: Int, @ColorRes colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.image.setVisible(DSVisibility.VISIBLE)
        if (useColorFilter) {
            setColorFilterImage(binding.image, colorId)
        } else {
            setTintImage(binding.image, colorId)
        }
    }

    /**
     * Applies whatever visibility is passed in, so despite its name this can also make the image
     * visible again.
     */
    fun hideImage(type: DSVisibility) {
        binding.image.setVisible(type)
    }

    fun setTitleStyle(@StyleRes style: Int) {
        binding.labels.setStyleTitle(style)
    }

    fun setSubTitle(subtitle: String) {
        binding.labels.setSubTitle(subtitle)
    }

    fun setSubTitleStyle(@StyleRes style: Int) {
        binding.labels.setStylesSubTitle(style)
    }

    fun setMaxLines(maxLines: Int = 1) {
        binding.labels.setMaxLines(maxLines)
    }

    /**
     * The default -2 truncates to -2, which equals ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    fun setIconDim(value: Float = -2f) {
        // toInt truncates toward zero, and the same value is written to both height and width so
        // the icon stays square. The existing layoutParams object is changed in place.
        binding.image.layoutParams.height = value.toInt()
        binding.image.layoutParams.width = value.toInt()
    }

    fun setLabelIconTint(@ColorRes colorId: Int) {
        setTintImage(
            icon = binding.image,
            colorId = colorId
        )
    }

    /**
     * Resolves colorId through the context, as setColorFilterImage does; -1 skips the filter.
     */
    private fun setTintImage(icon: AppCompatImageView, @ColorRes colorId: Int) {
        if (colorId != -1) icon.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    /**
     * Uses the same -1 check as setTintImage, so a missing color leaves any earlier filter in
     * place.
     */
    private fun setColorFilterImage(icon: AppCompatImageView, @ColorRes colorId: Int) {
        if (colorId != -1) {
            icon.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }
}

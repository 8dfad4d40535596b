/*
 * A GridLayout that inflates three double-label children. The style setters apply one style to all
 * three, while setLabelsOne, setLabelsTwo and setLabelsThree each fill a single child and make it
 * visible. Init reads the DesignSystem attributes and applies both styles before any text. XML
 * title and subtitle go only to the first label. Only the first label exposes a click listener.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentColumnLayoutBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

@Suppress("MagicNumber")
class ColumnLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the children exist when init styles them.
     */
    private val binding: ComponentColumnLayoutBinding =
        ComponentColumnLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyleAttr,
            0
        )

        // Both style attributes are applied before the text below. The -1 fallback is never used
        // because hasValue has already confirmed the attribute is present.
        if (typedArray.hasValue(R.styleable.DesignSystem_style)) {
            setStyleTitle(typedArray.getResourceId(R.styleable.DesignSystem_style, -1))
        }
        if (typedArray.hasValue(R.styleable.DesignSystem_styleTwo)) {
            setStylesSubTitle(typedArray.getResourceId(R.styleable.DesignSystem_styleTwo, -1))
        }
        // Unlike setLabelsOne, these XML texts do not change the first label's visibility, so they
        // only show if the layout already makes it visible.
        if (typedArray.hasValue(R.styleable.DesignSystem_title)) {
            typedArray.getString(R.styleable.DesignSystem_title)?.let {
                binding.doubleLabelOne.setTitle(it)
            }
        }
        if (typedArray.hasValue(R.styleable.DesignSystem_subTitle)) {
            typedArray.getString(R.styleable.DesignSystem_subTitle)?.let {
                binding.doubleLabelOne.setSubTitle(it)
            }
        }
        typedArray.recycle()
    }

    /**
     * All three labels get the same title style; there is no per-label style setter.
     */
    fun setStyleTitle(@StyleRes style: Int) {
        binding.doubleLabelOne.setStyleTitle(style)
        binding.doubleLabelTwo.setStyleTitle(style)
        binding.doubleLabelThree.setStyleTitle(style)
    }

    fun setStylesSubTitle(@StyleRes style: Int) {
        binding.doubleLabelOne.setStylesSubTitle(style)
        binding.doubleLabelTwo.setStylesSubTitle(style)
        binding.doubleLabelThree.setStylesSubTitle(style)
    }

    fun setLabelsOne(
        title: String, subTitle: String
    ) {
        binding.doubleLabelOne.setTitle(title)
        binding.doubleLabelOne.setSubTitle(subTitle)
        binding.doubleLabelOne.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * This overload also forwards idImage, colorId and useColorFilter unchanged to the first
     * label's setImage, after the text is set and the label is made visible.
     */
    fun setLabelsOne(
        title: String,
        subTitle: String,
        @DrawableRes idImage: Int,
        @ColorRes colorId: Int = -1,
        useColorFilter: Boolean = false
    ) {
        binding.doubleLabelOne.setTitle(title)
        binding.doubleLabelOne.setSubTitle(subTitle)
        binding.doubleLabelOne.setVisible(DSVisibility.VISIBLE)
        binding.doubleLabelOne.setImage(idImage, colorId, useColorFilter)
    }

    /**
     * A label is only made visible when its setter is called; labels that are never set keep the
     * visibility the layout gave them.
     */
    fun setLabelsTwo(
        title: String, subTitle: String
    ) {
        binding.doubleLabelTwo.setTitle(title)
        binding.doubleLabelTwo.setSubTitle(subTitle)
        binding.doubleLabelTwo.setVisible(DSVisibility.VISIBLE)
    }

    fun setLabelsThree(
        title: String,
        subTitle: String
    ) {
        binding.doubleLabelThree.setTitle(title)
        binding.doubleLabelThree.setSubTitle(subTitle)
        binding.doubleLabelThree.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * Only the first label exposes a click listener; the second and third have no setter here.
     */
    fun setLabelOneOnclickListener(listener: View.OnClickListener) {
        binding.doubleLabelOne.setOnclickListener(listener)
    }
}

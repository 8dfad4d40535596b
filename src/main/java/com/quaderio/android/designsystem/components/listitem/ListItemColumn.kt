/*
 * Lays out three stacked title and subtitle label pairs and configures them together. The style
 * setters apply one text style to all three pairs at once, whether init calls them with the style
 * and styleTwo attributes or code calls them later, while each label setter fills a single pair.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemColumnBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class ListItemColumn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        ComponentsListitemColumnBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only the two style attributes are read here; label text is set in code through the
        // setLabels methods.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (array.hasValue(R.styleable.DesignSystem_style)) {
            setStyleTitle(array.getResourceId(R.styleable.DesignSystem_style, NO_ID))
        }

        if (array.hasValue(R.styleable.DesignSystem_styleTwo)) {
            setStylesSubTitle(array.getResourceId(R.styleable.DesignSystem_styleTwo, NO_ID))
        }

        array.recycle()
    }

    /**
     * The same style reaches all three pairs, so this class gives no way to style one pair on its
     * own.
     */
    fun setStyleTitle(style: Int) {
        binding.doubleLabelOne.setStyleTitle(style)
        binding.doubleLabelTwo.setStyleTitle(style)
        binding.doubleLabelThree.setStyleTitle(style)
    }

    fun setStylesSubTitle(style: Int) {
        binding.doubleLabelOne.setStylesSubTitle(style)
        binding.doubleLabelTwo.setStylesSubTitle(style)
        binding.doubleLabelThree.setStylesSubTitle(style)
    }

    /**
     * Unlike setLabelsTwo and setLabelsThree, this does not change visibility, so the first pair
     * shows or hides as the layout declares it.
     */
    fun setLabelsOne(title: String, subTitle: String) {
        binding.doubleLabelOne.setTitle(title)
        binding.doubleLabelOne.setSubTitle(subTitle)
    }

    fun setLabelsTwo(title: String, subTitle: String) {
        binding.doubleLabelTwo.setTitle(title)
        binding.doubleLabelTwo.setSubTitle(subTitle)
        binding.doubleLabelTwo setVisible DSVisibility.VISIBLE
    }

    fun setLabelsThree(title: String, subTitle: String) {
        binding.doubleLabelThree.setTitle(title)
        binding.doubleLabelThree.setSubTitle(subTitle)
        binding.doubleLabelThree setVisible DSVisibility.VISIBLE
    }
}

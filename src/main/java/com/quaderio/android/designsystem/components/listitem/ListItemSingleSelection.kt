package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemSingleSelectionBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener

/**
 * Custom list item element to allow only one selection in a radio button list
 */

class ListItemSingleSelection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout before init reads any attributes.
     */
    private var binding: ComponentsListitemSingleSelectionBinding =
        ComponentsListitemSingleSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // The TypedArray must be recycled once read; every branch below reads it before the
        // recycle at the end of init.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyle,
            0
        )

        if (attributes.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(attributes.getString(R.styleable.DesignSystem_title) ?: "")
        }

        if (attributes.hasValue(R.styleable.DesignSystem_iconId)) {
            // A missing iconColorId yields -1, which is passed on unchanged; only iconId decides
            // whether setImage runs.
            setImage(
                attributes.getResourceId(R.styleable.DesignSystem_iconId, -1),
                attributes.getResourceId(R.styleable.DesignSystem_iconColorId, -1),
            )
        }

        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            setTitleStyle(
                attributes.getResourceId(R.styleable.DesignSystem_style, -1)
            )
        }
        // Recycled only after all reads; reading the TypedArray after this call is not allowed.
        attributes.recycle()
    }

    fun hideImageEnd(type: DSVisibility) {
        binding.iconLabel.setIconVisibility(type)
    }

    /**
     * Title of the list item element
     * @param title
     */

    fun setTitle(title: String) {
        binding.iconLabel.setLabel(title)
    }

    /**
     * Set an icon in the right end of the element
     * @param idImage
     * @param colorId
     */

    fun setImage(idImage: Int, colorId: Int) {
        binding.iconLabel.setImage(idImage, colorId)
    }

    /**
     * Change the style of the text
     * @param style
     */

    fun setTitleStyle(style: Int) {
        binding.iconLabel.setStyle(style)
    }

    /**
     * Change the background color of the ListItemSingleSelection
     * @param colorId
     */

    fun setBackgrgoundColor(colorId: Int) {
        binding.listitemLayout.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Checked state of the radio button of the element on the list
     * @param isSelected
     */

    fun setRadioButtonSelected(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
    }

    fun setRadioButtonText(text: String) {
        binding.radioButton.text = text
    }

    /**
     * Add callback for clicks on the radio button and on the icon
     * @param listener
     */

    fun setListener(listener: ListItemSingleSelectionListener) {
        // The id passed is this view's own id, so a listener shared by several items can tell
        // which row was chosen.
        binding.radioButton.setSafeOnClickListener { listener.onRadioButtonClicked(id) }
        // Icon visibility is read when the listener is set, so hideImageEnd must be called before
        // setListener for the icon click to match.
        if(binding.iconLabel.isIconVisible) {
            binding.iconLabel.setSafeOnClickListener { listener.onIconClicked() }
        } else {
            // Clearing the listener stops a hidden icon from still reporting clicks from an
            // earlier setListener call.
            binding.iconLabel.setOnClickListener(null)
        }
    }
}

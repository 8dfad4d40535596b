/*
 * Displays a clickable bar with a title label, a start label and an optional end icon, set up from
 * DesignSystem XML attributes or from the setters. The init block routes each attribute through
 * the same public setters, so XML and code give the same result, and a missing end icon attribute
 * hides the icon. Clicks on the whole section reach a SectionTitleWithTwoImagesListener once
 * setListener has been called.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsSearchBarBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentsSearchBarBinding =
        ComponentsSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        with(binding) {
            if (attributes.hasValue(R.styleable.DesignSystem_title)) {
                setTitle(attributes.getString(R.styleable.DesignSystem_title).orEmpty())
            }
            if (attributes.hasValue(R.styleable.DesignSystem_titleTwo)) {
                // styleTwo is read only when titleTwo is present; without styleTwo the -1 fallback
                // makes setTextStart skip the text appearance.
                setTextStart(
                    attributes.getString(R.styleable.DesignSystem_titleTwo).orEmpty(),
                    attributes.getResourceId(R.styleable.DesignSystem_styleTwo, -1)
                )
            }
            // Without iconTwoId the end icon is set to GONE; the -1 fallback never reaches
            // setImageEnd because hasValue was checked first.
            if (attributes.hasValue(R.styleable.DesignSystem_iconTwoId))
                setImageEnd(attributes.getResourceId(R.styleable.DesignSystem_iconTwoId, -1))
            else
                setIconEndVisible(DSVisibility.GONE)
        }
        attributes.recycle()
    }

    fun setTitle(title: String) {
        with(binding) {
            // Setting a title also makes the label visible, so a label hidden elsewhere reappears.
            label.text = title
            label.setVisible(DSVisibility.VISIBLE)
        }
    }

    fun setTextStart(text: String, @StyleRes style: Int) {
        with(binding) {
            labelStart.text = text
            // -1 means no style, matching the attribute fallback used in init.
            if(style != -1) setTextStartStyle(style)
        }
    }

    fun setImageEnd(
        @DrawableRes idImage: Int
    ) {
        with(binding) {
            // Setting a drawable also shows the icon again, undoing a GONE applied in init.
            iconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
            iconEnd.setVisible(DSVisibility.VISIBLE)
        }
    }

    fun setIconEndVisible(type: DSVisibility) {
        with(binding) {
            iconEnd.setVisible(type)
        }
    }

    /**
     * Clicks anywhere in sectionTitleWithTwoImagesLayout trigger onSectionClicked, and nothing
     * fires before this is called.
     */
    fun setListener(listener: SectionTitleWithTwoImagesListener) {
        binding.sectionTitleWithTwoImagesLayout.setSafeOnClickListener {
            listener.onSectionClicked()
        }
    }

    /**
     * setStyle styles the title label, while setTextStartStyle styles the start label.
     */
    fun setStyle(@StyleRes style: Int){
        TextViewCompat.setTextAppearance(binding.label, style)
    }

    fun setTextStartStyle(@StyleRes style: Int){
        TextViewCompat.setTextAppearance(binding.labelStart, style)
    }

    interface SectionTitleWithTwoImagesListener {
        fun onSectionClicked()
    }
}

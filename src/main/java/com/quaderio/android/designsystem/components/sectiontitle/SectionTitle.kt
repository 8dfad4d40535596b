/*
 * A custom layout showing a section title text with an optional icon, inflated from its binding.
 * The init block applies the DesignSystem title and iconId attributes from XML through setTitle
 * and setImage, then recycles the attribute array. setBackground takes a color resource id rather
 * than a drawable, and colors the inner layout instead of this view.
 */
package com.quaderio.android.designsystem.components.sectiontitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsSectionTitleBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class SectionTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Must precede init, which uses it through setTitle and setImage.
     */
    private val binding = ComponentsSectionTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        // Attributes missing from XML are skipped, leaving the layout's own text and icon as they
        // are.
        if (styledAttributes.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(styledAttributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (styledAttributes.hasValue(R.styleable.DesignSystem_iconId)) {
            setImage(
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconId, -1
                )
            )
        }

        styledAttributes.recycle()
    }

    fun setTitle(title: String) {
        binding.text.text = title

    }

    /**
     * Setting an image also makes the icon visible through the design-system helper. Until this is
     * called, the icon keeps whatever visibility the layout gives it.
     */
    fun setImage(idImage: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.icon.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * Colors the inner sectiontitleLayout rather than this RelativeLayout. idColor is a color
     * resource id and is resolved through ContextCompat.
     */
    fun setBackground(idColor: Int) {
        binding.sectiontitleLayout.setBackgroundColor(ContextCompat.getColor(context, idColor))
    }

}

/*
 * A row with a large icon beside a two-line label (title and subtitle) held in doubleLabelStart.
 * The init block reads the DesignSystem attributes. Title, subtitle and icon go through the public
 * setters. Ellipsize, max lines, alignment and both text styles are applied straight to
 * doubleLabelStart, so this class offers no setter for them after inflation.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitembigiconBinding

class ListItemBigIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before init runs, because init uses the binding.
     */
    private val binding: ComponentsListitembigiconBinding = ComponentsListitembigiconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0).apply {
            if (hasValue(R.styleable.DesignSystem_title)) {
                setTitle(getString(R.styleable.DesignSystem_title).orEmpty())
            }
            if (hasValue(R.styleable.DesignSystem_subTitle)) {
                setSubTitle(getString(R.styleable.DesignSystem_subTitle).orEmpty())
            }
            if (hasValue(R.styleable.DesignSystem_iconId)) {
                // If the attribute is not a resource, getResourceId returns -1 and setIcon does
                // nothing.
                setIcon(getResourceId(R.styleable.DesignSystem_iconId, -1))
            }

            if (hasValue(R.styleable.DesignSystem_ellipsize)) {
                binding.doubleLabelStart.setEllipsize(getBoolean(R.styleable.DesignSystem_ellipsize, false))
            }

            if (hasValue(R.styleable.DesignSystem_maxLines)) {
                binding.doubleLabelStart.setMaxLines(getInteger(R.styleable.DesignSystem_maxLines, 4))
            }

            if (hasValue(R.styleable.DesignSystem_align)) {
                // The raw alignment int is passed through unchanged to doubleLabelStart.
                binding.doubleLabelStart.setAlignement(getInt(R.styleable.DesignSystem_align, -1))
            }

            if (hasValue(R.styleable.DesignSystem_style)) {
                binding.doubleLabelStart.setStyleTitle(getResourceId(R.styleable.DesignSystem_style, -1))
            }

            if (hasValue(R.styleable.DesignSystem_styleTwo)) {
                binding.doubleLabelStart.setStylesSubTitle(getResourceId(R.styleable.DesignSystem_styleTwo, -1))
            }

            recycle()
        }
    }

    fun setTitle(title: String) {
        binding.doubleLabelStart.setTitle(title)
    }

    fun setSubTitle(subTitle: String) {
        binding.doubleLabelStart.setSubTitle(subTitle)
    }

    /**
     * -1 means "no icon". In that case neither the image nor the circular background is set, so
     * the circle appears only after a valid icon has been applied.
     */
    fun setIcon(@DrawableRes id: Int) {
        if (id != -1) {
            binding.listItemBigIconIcon.setImageResource(id)
            binding.backgroundLayout.setBackgroundResource(R.drawable.ds_background_circle_ukko)
        }
    }
}

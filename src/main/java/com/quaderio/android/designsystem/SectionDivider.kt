/*
 * Draws a section divider with a title and an optional line, configured from XML or code. The init
 * block reads the title from the DesignSystem styleable and an integer type from the
 * SectionDivider styleable. getStyle maps that integer to a Style, and setView applies it. setView
 * first sets the background color, with STEP kinds taking dsColorUkko and WHITE kinds taking
 * dsColorUlisse. It then shows the line only for the LINE variants. setTitle and setView are
 * public, so callers can change the divider after construction.
 */
package com.quaderio.android.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.quaderio.android.designsystem.databinding.ComponentsSectionDividerBinding
import com.quaderio.android.designsystem.utils.exhaustive
import com.quaderio.android.designsystem.utils.getColorFromAttr

class SectionDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding: ComponentsSectionDividerBinding =
        ComponentsSectionDividerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Two TypedArrays are read from the same attrs; both are recycled at the end of init.
        val designSystemAttrs = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        val sectionDividerAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.SectionDivider, defStyleAttr, 0)

        if (designSystemAttrs.hasValue(R.styleable.DesignSystem_title)) {
            // A null string falls back to an empty title.
            setTitle((designSystemAttrs.getString(R.styleable.DesignSystem_title) ?: ""))
        }

        // Without this attribute setView is never called, so the background and line visibility
        // stay as the layout file defines them.
        if (sectionDividerAttrs.hasValue(R.styleable.SectionDivider_SectionDividerType)) {
            val typeID =
                sectionDividerAttrs.getInt(R.styleable.SectionDivider_SectionDividerType, Style.STEP.ordinal)
            setView(getStyle(typeID))
        }

        designSystemAttrs.recycle()
        sectionDividerAttrs.recycle()
    }

    fun setTitle(title: String) {
        binding.sectionDividerText.text = title
    }

    private fun showLine(show: Boolean) {
        if (show) {
            binding.sectionDividerLine.visibility = VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no space.
            binding.sectionDividerLine.visibility = GONE
        }
    }

    private fun setColor(style: Style) {
        when (style) {
            Style.STEP, Style.STEPLINE -> {
                binding.sectionDividerLayout.setBackgroundColor(
                    context.getColorFromAttr(
                        R.attr.dsColorUkko
                    )
                )
            }
            Style.WHITE, Style.WHITELINE -> {
                binding.sectionDividerLayout.setBackgroundColor(
                    context.getColorFromAttr(
                        R.attr.dsColorUlisse
                    )
                )
            }
        }.exhaustive
    }

    fun setView(style: Style) {
        setColor(style)
        when (style) {
            Style.STEP -> showLine(false)
            Style.STEPLINE -> showLine(true)
            Style.WHITE -> showLine(false)
            Style.WHITELINE -> showLine(true)
        }.exhaustive
    }

    /**
     * Maps the attribute integer by position, e.g. 3 gives WHITELINE; any value outside 0 to 3
     * falls back to STEP.
     */
    private fun getStyle(value: Int): Style {
        return when (value) {
            0 -> Style.STEP
            1 -> Style.STEPLINE
            2 -> Style.WHITE
            3 -> Style.WHITELINE
            else -> Style.STEP
        }
    }

    enum class Style { STEP, STEPLINE, WHITE, WHITELINE }
}

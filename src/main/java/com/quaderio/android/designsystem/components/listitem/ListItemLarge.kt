/*
 * Builds a large list row whose start and end areas each show one of several child layouts. The
 * layout is chosen from XML attributes or through setViewStart and setViewEnd. Construction
 * inflates the layout, then reads two attribute sets and applies them in a fixed order: layout
 * choice first, then separator, texts, icons and text styles. Every start text, image and style
 * setter, and every end text and style setter, routes its value to whichever child isVisible()
 * reports, so a value set before its child is shown lands nowhere. The enum ordinals match the
 * integers stored in XML.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListItemLargeBinding
import com.quaderio.android.designsystem.utils.exhaustive
import com.quaderio.android.designsystem.utils.isVisible

class ListItemLarge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the child views exist by the time init reads the attributes.
     */
    private val binding =
        ComponentsListItemLargeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Both arrays stay open through init and are recycled only after every attribute has been
        // read.
        val designSystemArray = context.obtainStyledAttributes(
            attrs, R.styleable.DesignSystem, defStyleAttr, 0
        )
        val listItemLargeArray = context.obtainStyledAttributes(
            attrs, R.styleable.ListItemLarge, defStyleAttr, 0
        )
        // The layout choice is applied before any text or icon because the setters below pick
        // their target by which child is visible. For example, listItemLargeStart = 2 maps to
        // ICONLABEL and shows the icon-label child; the title then goes to its label, and the
        // subtitle is dropped.
        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeStart)) {
            // The fallback DOUBLELABEL.ordinal is 1, which getStyleStart maps back to DOUBLELABEL.
            setViewStart(
                getStyleStart(
                    listItemLargeArray.getInt(
                        R.styleable.ListItemLarge_listItemLargeStart,
                        StyleStart.DOUBLELABEL.ordinal
                    )
                )
            )
        }
        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeEnd)) {
            setViewEnd(
                getStyleEnd(
                    listItemLargeArray.getInt(
                        R.styleable.ListItemLarge_listItemLargeEnd, StyleEnd.DOUBLELABEL.ordinal
                    )
                )
            )
        }
        // Each attribute is applied only when present, so absent ones leave the inflated layout's
        // own defaults.
        if (designSystemArray.hasValue(R.styleable.DesignSystem_hasSeparator)) {
            showSeparator(designSystemArray.getBoolean(R.styleable.DesignSystem_hasSeparator, false))
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_title)) {
            // getString may return null; the empty string is passed instead so the setter still
            // gets a String.
            setTitleStart(designSystemArray.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_subTitle)) {
            setSubTitleStart(designSystemArray.getString(R.styleable.DesignSystem_subTitle) ?: "")
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setTitleEnd(designSystemArray.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_subTitleEnd)) {
            setSubTitleEnd(designSystemArray.getString(R.styleable.DesignSystem_subTitleEnd) ?: "")
        }
        // The icon colour falls back to -1 when unset. For the end icon, -1 leaves the tint
        // untouched, and useColorFilter stays false, so a tint list rather than a colour filter is
        // used.
        if (designSystemArray.hasValue(R.styleable.DesignSystem_iconId)) {
            setImageStart(
                designSystemArray.getResourceId(R.styleable.DesignSystem_iconId, -1),
                designSystemArray.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }
        if (designSystemArray.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageEnd(
                designSystemArray.getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                designSystemArray.getResourceId(R.styleable.DesignSystem_iconTwoColorId, -1)
            )
        }
        // Style resources fall back to -1, which each private style setter treats as no style and
        // skips.
        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeStyleTitleStart)) {
            val style =
                listItemLargeArray.getResourceId(R.styleable.ListItemLarge_listItemLargeStyleTitleStart, -1)
            setStyleTitleStart(style)
        }

        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeStyleSubTitleStart)) {
            val style =
                listItemLargeArray.getResourceId(R.styleable.ListItemLarge_listItemLargeStyleSubTitleStart, -1)
            setStyleSubTitleStart(style)
        }

        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeStyleTitleEnd)) {
            val style =
                listItemLargeArray.getResourceId(R.styleable.ListItemLarge_listItemLargeStyleTitleEnd, -1)
            setStyleTitleEnd(style)
        }

        if (listItemLargeArray.hasValue(R.styleable.ListItemLarge_listItemLargeStyleSubTitleEnd)) {
            val style =
                listItemLargeArray.getResourceId(R.styleable.ListItemLarge_listItemLargeStyleSubTitleEnd, -1)
            setStyleSubTitleEnd(style)
        }

        // Neither array may be read after recycling.
        designSystemArray.recycle()
        listItemLargeArray.recycle()
    }

    private fun showSeparator(hasSeparator: Boolean) {
        // GONE rather than INVISIBLE removes the separator from layout, so it takes no space.
        binding.listItemLargeSeparator.visibility = if (hasSeparator) VISIBLE else GONE
    }

    /**
     * Writes to the double-label child when it is visible, else to the icon-label child. The
     * double label wins if both are visible, and nothing happens if neither is. A style of -1
     * keeps the current style.
     */
    fun setTitleStart(title: String, style: Int = -1) {
        when {
            binding.listItemLargeDoubleLabelStart.isVisible()  -> {
                binding.listItemLargeDoubleLabelStart.setTitle(title)
                if (style != -1) {
                    binding.listItemLargeDoubleLabelStart.setStyleTitle(style)
                }
            }
            binding.listItemLargeIconLabelStart.isVisible() -> {
                binding.listItemLargeIconLabelStart.setLabel(title)
                if (style != -1) {
                    binding.listItemLargeIconLabelStart.setStyle(style)
                }
            }
        }
    }

    /**
     * Unlike the other setters, this targets the icon-label child whether or not it is visible.
     */
    fun setLinesIconLabelStart(numberLines: Int) {
        binding.listItemLargeIconLabelStart.setMaxLines(numberLines)
    }

    /**
     * Only the double-label child takes a subtitle here, so with a LABEL or ICONLABEL start layout
     * the call has no effect.
     */
    fun setSubTitleStart(subtitle: String, style: Int = -1) {
        when {
            binding.listItemLargeDoubleLabelStart.isVisible() -> {
                binding.listItemLargeDoubleLabelStart.setSubTitle(subtitle)
                if (style != -1) {
                    binding.listItemLargeDoubleLabelStart.setStylesSubTitle(style)
                }
            }
        }
    }

    /**
     * Same order as setTitleStart: the double-label end child first, then the plain end label,
     * whose style is applied as a text appearance.
     */
    fun setTitleEnd(title: String, style: Int = -1) {
        when {
            binding.listItemLargeDoubleLabelEnd.isVisible() -> {
                binding.listItemLargeDoubleLabelEnd.setTitle(title)
                if (style != -1) {
                    binding.listItemLargeDoubleLabelEnd.setStyleTitle(style)
                }
            }
            binding.listItemLargeLabelEnd.isVisible() -> {
                binding.listItemLargeLabelEnd.text = title
                if (style != -1) {
                    TextViewCompat.setTextAppearance(binding.listItemLargeLabelEnd, style)
                }
            }
        }
    }

    /**
     * Ignored unless the double-label end child is visible, since the plain end label gets no
     * subtitle.
     */
    fun setSubTitleEnd(subtitle: String, style: Int = -1) {
        when {
            binding.listItemLargeDoubleLabelEnd.isVisible() -> {
                binding.listItemLargeDoubleLabelEnd.setSubTitle(subtitle)
                if (style != -1) {
                    binding.listItemLargeDoubleLabelEnd.setStylesSubTitle(style)
                }
            }
        }
    }

    /**
     * Passes image, colour and filter choice to the visible start child, favouring the double
     * label; nothing is set if neither start child is visible.
     */
    fun setImageStart(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        when {
            binding.listItemLargeDoubleLabelStart.isVisible() -> binding.listItemLargeDoubleLabelStart.setImage(
                idImage,
                colorId,
                useColorFilter
            )
            binding.listItemLargeIconLabelStart.isVisible() -> binding.listItemLargeIconLabelStart.setImage(
                idImage,
                colorId,
                useColorFilter
            )
        }
    }

    /**
     * Unlike the start side, this always targets the end icon and makes it visible itself, even
     * when setViewEnd chose a layout without an icon.
     */
    fun setImageEnd(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.listItemLargeIconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.listItemLargeIconEnd.visibility = VISIBLE
        // useColorFilter chooses between a colour filter and an image tint list; both paths skip a
        // colorId of -1.
        if (useColorFilter) setColorFilterImage(binding.listItemLargeIconEnd, colorId)
        else setTintImage(colorId)
    }

    private fun setTintImage(colorId: Int) {
        if (colorId != -1) {
            // Wraps the single colour in a ColorStateList so every view state uses it.
            ImageViewCompat.setImageTintList(
                binding.listItemLargeIconEnd,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
        }
    }

    private fun setColorFilterImage(icon: AppCompatImageView, colorId: Int) {
        if (colorId != -1) icon.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    /**
     * Called only from init, with the same double-label-first order as setTitleStart.
     */
    private fun setStyleTitleStart(style: Int) {
        if (style != -1) {
            when {
                binding.listItemLargeDoubleLabelStart.isVisible() -> binding.listItemLargeDoubleLabelStart.setStyleTitle(
                    style
                )
                binding.listItemLargeIconLabelStart.isVisible() -> binding.listItemLargeIconLabelStart.setStyle(
                    style
                )
            }
        }
    }

    private fun setStyleSubTitleStart(style: Int) {
        if (style != -1) {
            when {
                binding.listItemLargeDoubleLabelStart.isVisible() -> binding.listItemLargeDoubleLabelStart.setStylesSubTitle(
                    style
                )
            }
        }
    }

    private fun setStyleTitleEnd(style: Int) {
        if (style != -1) {
            when {
                binding.listItemLargeDoubleLabelEnd.isVisible() -> binding.listItemLargeDoubleLabelEnd.setStyleTitle(
                    style
                )
                binding.listItemLargeLabelEnd.isVisible() -> TextViewCompat.setTextAppearance(
                    binding.listItemLargeLabelEnd,
                    style
                )
            }
        }
    }

    private fun setStyleSubTitleEnd(style: Int) {
        if (style != -1) {
            when {
                binding.listItemLargeDoubleLabelEnd.isVisible() -> binding.listItemLargeDoubleLabelEnd.setStylesSubTitle(
                    style
                )
            }
        }
    }

    /**
     * Only ever shows a child and never hides one, so a second call with another style leaves both
     * start children visible, and the text setters then favour the double label. LABEL and
     * ICONLABEL share one child, as do DOUBLELABEL and ICONDOUBLELABEL.
     */
    fun setViewStart(styleStart: StyleStart) {
        when (styleStart) {
            StyleStart.LABEL -> { binding.listItemLargeIconLabelStart.visibility = VISIBLE }
            StyleStart.ICONLABEL -> { binding.listItemLargeIconLabelStart.visibility = VISIBLE }
            StyleStart.DOUBLELABEL -> { binding.listItemLargeDoubleLabelStart.visibility = VISIBLE }
            StyleStart.ICONDOUBLELABEL -> { binding.listItemLargeDoubleLabelStart.visibility = VISIBLE }
        }.exhaustive
    }

    /**
     * Also only shows views: LABEL shows the end label, DOUBLELABEL the end double label and ICON
     * the end icon, while LABELICON and DOUBLELABELICON add the end icon to their label.
     */
    fun setViewEnd(styleEnd: StyleEnd) {
        when (styleEnd) {
            StyleEnd.LABEL -> {
                binding.listItemLargeLabelEnd.visibility = VISIBLE
            }
            StyleEnd.LABELICON -> {
                binding.listItemLargeLabelEnd.visibility = VISIBLE
                binding.listItemLargeIconEnd.visibility = VISIBLE
            }
            StyleEnd.DOUBLELABELICON -> {
                binding.listItemLargeDoubleLabelEnd.visibility = VISIBLE
                binding.listItemLargeIconEnd.visibility = VISIBLE
            }
            StyleEnd.DOUBLELABEL -> { binding.listItemLargeDoubleLabelEnd.visibility = VISIBLE }
            StyleEnd.ICON -> { binding.listItemLargeIconEnd.visibility = VISIBLE }
        }.exhaustive
    }

    /**
     * Turns the XML integer into a StyleStart. Values 0 to 3 follow the enum order, and any other
     * value, such as 7, falls back to DOUBLELABEL.
     */
    private fun getStyleStart(value: Int): StyleStart {
        return when (value) {
            0 -> StyleStart.ICONDOUBLELABEL
            1 -> StyleStart.DOUBLELABEL
            2 -> StyleStart.ICONLABEL
            3 -> StyleStart.LABEL
            else -> StyleStart.DOUBLELABEL
        }
    }

    /**
     * Values 0 to 4 follow the StyleEnd order, and anything else, such as -2, becomes DOUBLELABEL.
     */
    private fun getStyleEnd(value: Int): StyleEnd {
        return when (value) {
            0 -> StyleEnd.DOUBLELABELICON
            1 -> StyleEnd.DOUBLELABEL
            2 -> StyleEnd.LABELICON
            3 -> StyleEnd.LABEL
            4 -> StyleEnd.ICON
            else -> StyleEnd.DOUBLELABEL
        }
    }

    /**
     * The listener is attached only if the end icon is visible at call time. Call this after
     * setViewEnd or setImageEnd, otherwise the action is dropped without notice.
     */
    fun setOnClickIconEndAction(action: (View) -> Unit) {
        when {
            binding.listItemLargeIconEnd.visibility == VISIBLE ->
                binding.listItemLargeIconEnd.setOnClickListener(action)
        }
    }

    /**
     * Ordinals must stay in step with getStyleStart's mapping and the default passed in init.
     */
    enum class StyleStart {
        ICONDOUBLELABEL, DOUBLELABEL, ICONLABEL, LABEL
    }

    /**
     * Ordinals 0 to 4 must stay in step with getStyleEnd's mapping.
     */
    enum class StyleEnd {
        DOUBLELABELICON, DOUBLELABEL, LABELICON, LABEL, ICON
    }
}

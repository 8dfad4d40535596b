/*
 * A compound list row view that inflates a layout with two label widgets and an end icon, then
 * fills them from XML attributes at construction or from setter calls and a container object. The
 * init block reads the DesignSystem styleable attributes and passes each one that is present to
 * the same public setters callers use, so both paths behave alike. Most setters forward to the
 * first or second label widget, while the end icon is handled here, tinted or color filtered.
 * Clicks on the whole row go to a stored listener with this view's id, and separate click
 * listeners can be attached to the second label and the end icon.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitembuttonListitemdoubleBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible

class ListItemButtonDouble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read inside the click lambda at click time, so it always reflects the most recent
     * setListener call.
     */
    private var localListener: ListItemButtonDoubleListener? = null

    /**
     * The binding is inflated with attachToParent true in a property initializer, which runs
     * before init, so the init block can already use it.
     */
    private val binding = ComponentsListitembuttonListitemdoubleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Each attribute is checked with hasValue first, so XML only overrides what it names and
        // leaves every other part at its layout default; the typed array must be recycled once all
        // reads are done.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (styledAttrs.hasValue(R.styleable.DesignSystem_title)) {
            // A title attribute that resolves to null is set as an empty string.
            val title = styledAttrs.getString(R.styleable.DesignSystem_title) ?: ""
            setTitleOne(title)
        }
        if (styledAttrs.hasValue(R.styleable.DesignSystem_subTitle)) {
            val text = styledAttrs.getString(R.styleable.DesignSystem_subTitle) ?: ""
            setSubTitleOne(text)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_ellipsize)) {
            val ellipsize: Boolean = styledAttrs.getBoolean(R.styleable.DesignSystem_ellipsize, false)
            binding.listItemButtonDoubleLayoutDoubleLabel1.setEllipsize(ellipsize)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_maxLines)) {
            val maxLines = styledAttrs.getInteger(R.styleable.DesignSystem_maxLines, 4)
            binding.listItemButtonDoubleLayoutDoubleLabel1.setMaxLines(maxLines)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_iconId)) {
            val iconId = styledAttrs.getResourceId(R.styleable.DesignSystem_iconId, -1)
            // Read even when iconColorId is absent; it then falls back to -1 and is passed to the
            // label's setImage together with the icon.
            val iconTintColorId = styledAttrs.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            setIconStart(iconId, iconTintColorId)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_style)) {
            val styleTitle = styledAttrs.getResourceId(R.styleable.DesignSystem_style, -1)
            setStyleTitleOne(styleTitle)
        }


        if (styledAttrs.hasValue(R.styleable.DesignSystem_styleTwo)) {
            val stylesSubTitle = styledAttrs.getResourceId(R.styleable.DesignSystem_styleTwo, -1)
            setStyleSubtitleOne(stylesSubTitle)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            val iconId = styledAttrs.getResourceId(R.styleable.DesignSystem_iconTwoId, -1)
            // When iconTwoColorId is absent, -1 reaches setTintImage, which then leaves the end
            // icon untinted.
            val iconTintColorId = styledAttrs.getResourceId(R.styleable.DesignSystem_iconTwoColorId, -1)
            setIconEnd(iconId, iconTintColorId)
        }

        if (styledAttrs.hasValue(R.styleable.DesignSystem_iconLabelDim)) {
            // Read as a dimension in pixels despite the variable name; -2f is the fallback, the
            // same value setIconLabelDim uses as its default.
            val iconTintColorId = styledAttrs.getDimension(R.styleable.DesignSystem_iconLabelDim, -2f)
            setIconLabelDim(iconTintColorId)
        }

        styledAttrs.recycle()
    }

    /**
     * Label one's title and subtitle are always set, but its icon changes only when iconId is
     * non-null. A null titleTwo leaves label two exactly as it was. A null iconEndId hides the end
     * icon with GONE. Example: a container of (null, "A", "B", null, null, null) sets only label
     * one's texts and hides the end icon.
     */
    fun setValues(container: ListItemButtonDoubleContainer) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setTitle(container.titleOne)
        binding.listItemButtonDoubleLayoutDoubleLabel1.setSubTitle(container.subTitleOne)

        container.iconId?.let {
            binding.listItemButtonDoubleLayoutDoubleLabel1.setImage(it)
        }

        container.titleTwo?.let {
            binding.listItemButtonDoubleLayoutDoubleLabel2.setTitle(it)
            binding.listItemButtonDoubleLayoutDoubleLabel2.setVisible(DSVisibility.VISIBLE)
            if (container.subTitleTwo != null) {
                binding.listItemButtonDoubleLayoutDoubleLabel2.setSubTitle(container.subTitleTwo)
            } else {
                // INVISIBLE rather than GONE, so the missing subtitle still keeps its space in
                // label two's layout.
                binding.listItemButtonDoubleLayoutDoubleLabel2.setVisibilitySubTitle(DSVisibility.INVISIBLE)
            }
        }

        container.iconEndId?.let {
            // No tint is applied on this path, so any tint set earlier through setIconEnd stays on
            // the new drawable.
            binding.listItemButtonDoubleLayoutIconEnd.setImageDrawable(ContextCompat.getDrawable(context, it))
            binding.listItemButtonDoubleLayoutIconEnd.setVisible(DSVisibility.VISIBLE)
        } ?: kotlin.run {
            binding.listItemButtonDoubleLayoutIconEnd.setVisible(DSVisibility.GONE)
        }
    }

    fun setTitleOne(titleOne: String) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setTitle(titleOne)
    }

    fun setStyleTitleOne(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setStyleTitle(style)
    }

    fun setTitleTwo(titleTwo: String) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setTitle(titleTwo)
        // Setting title two also shows label two, so no separate visibility call is needed.
        this.setTitleTwoVisibility(DSVisibility.VISIBLE)
    }

    fun setTitleTwo(titleTwo: SpannableString) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setTitle(titleTwo)
        this.setTitleTwoVisibility(DSVisibility.VISIBLE)
    }

    fun setStyleTitleTwo(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setStyleTitle(style)
    }

    fun setSubTitleOne(subTitleOne: String) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setSubTitle(subTitleOne)
    }

    fun setStyleSubtitleOne(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setStylesSubTitle(style)
    }

    fun setSubTitleTwo(subTitleTwo: String) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setSubTitle(subTitleTwo)
    }

    fun setStyleSubtitleTwo(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setStylesSubTitle(style)
    }

    /**
     * Sets and shows the end drawable. A colorId of -1 skips both the tint and the color filter,
     * so setIconEnd(id) with defaults shows the drawable in its own colors.
     */
    fun setIconEnd(@DrawableRes id: Int, @ColorRes colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.listItemButtonDoubleLayoutIconEnd.setImageDrawable(ContextCompat.getDrawable(context, id))
        binding.listItemButtonDoubleLayoutIconEnd.setVisible(DSVisibility.VISIBLE)
        // useColorFilter selects setColorFilter on the image view; otherwise an image tint list is
        // applied.
        if (useColorFilter) setColorFilterImage(binding.listItemButtonDoubleLayoutIconEnd, colorId) else setTintImage(colorId)
    }

    /**
     * Delegated in full to label one, including how it handles -1 and useColorFilter.
     */
    fun setIconStart(@DrawableRes id: Int, @ColorRes colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setImage(id, colorId, useColorFilter)
    }

    /**
     * Controls the icon inside label one, not the end icon.
     */
    fun setIconVisibility(type: DSVisibility) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setIconVisibility(type)
    }

    /**
     * Applies to the whole first label widget, including its subtitle and icon.
     */
    fun setTitleOneVisibility(type: DSVisibility) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setVisible(type)
    }

    fun setSubTitleOneVisibility(type: DSVisibility) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setSubTitleVisibility(type)
    }

    fun setTitleTwoVisibility(type: DSVisibility) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setVisible(type)
    }

    fun setSubTitleTwoVisibility(type: DSVisibility) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setVisibilitySubTitle(type)
    }

    fun setEllipsizeOnStartItem(ellipsizeEnd: Boolean) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setEllipsize(ellipsizeEnd)
    }

    /**
     * Replaces any earlier listener. The handler sits on the inner layout and reports this view's
     * id, which is View.NO_ID when no id was assigned.
     */
    fun setListener(listener: ListItemButtonDoubleListener) {
        this.localListener = listener
        this.binding.listItemButtonDoubleLayout.setSafeOnClickListener {
            localListener?.onLayoutClicked(this.id)
        }
    }

    /**
     * Only ever targets the end icon; for -1 it returns early, so any earlier tint stays in place.
     */
    private fun setTintImage(color: Int) {
        if (color != -1) {
            ImageViewCompat.setImageTintList(
                binding.listItemButtonDoubleLayoutIconEnd,
                ColorStateList.valueOf(ContextCompat.getColor(context, color))
            )
        }
    }

    /**
     * ImageView.setColorFilter with a color int uses SRC_ATOP mode; -1 leaves any existing filter
     * untouched.
     */
    private fun setColorFilterImage(icon: AppCompatImageView, color: Int) {
        if (color != -1) {
            icon.setColorFilter(ContextCompat.getColor(context, color))
        }
    }

    /**
     * Has the same effect as setStyleTitleOne, since both style label one's title.
     */
    fun setStyleTitle(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setStyleTitle(style)
    }

    /**
     * Has the same effect as setStyleSubtitleOne on label one.
     */
    fun setStylesSubTitle(style: Int) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setStylesSubTitle(style)
    }

    /**
     * Returns the end icon view itself, so callers can change it directly.
     */
    fun getIconEnd(): View = binding.listItemButtonDoubleLayoutIconEnd

    /**
     * Attached to label two only; it is separate from the row listener set by setListener.
     */
    fun addOnclickListenerEnd(onClickListener: View.OnClickListener) {
        binding.listItemButtonDoubleLayoutDoubleLabel2.setOnClickListener(onClickListener)
    }

    fun addOnclickListenerIconEnd(onClickListener: View.OnClickListener) {
        binding.listItemButtonDoubleLayoutIconEnd.setOnClickListener(onClickListener)
    }

    /**
     * The -2f default matches the fallback used when reading iconLabelDim in init.
     */
    fun setIconLabelDim(value: Float = -2f) {
        binding.listItemButtonDoubleLayoutDoubleLabel1.setIconLabelDim(value)
    }
}

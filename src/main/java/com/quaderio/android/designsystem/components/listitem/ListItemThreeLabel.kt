/*
 * Builds a list row from an inflated layout with a start column (title, body, and either micro
 * text or a chip), an end double label, start and end icons, and a separator. The init block reads
 * XML attributes once and sends each one that is present through the same public setters that
 * callers use. Each text setter also makes its view visible. A listener set later receives clicks
 * on the layout and on the micro text.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsListitemThreeLabelBinding
import com.quaderio.android.designsystem.utils.MoleculeUtil
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setColorFilterImage
import com.quaderio.android.designsystem.utils.setTintImage
import com.quaderio.android.designsystem.utils.setVisible

/**
 * This class is used to control the appearance of a row of text.
 * Supports 1/2/3 sections of text labels
 * Supports the setting of an up-left icon
 * Supports the setting of an up-right icon
 */
class ListItemThreeLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var clickListener: ListItemThreeListener? = null

    /**
     * This is declared above init so that it is built first, because Kotlin runs property
     * initializers and init blocks in source order and the setters called from init need the
     * binding. Inflating with attachToParent true adds the layout as a child of this
     * ConstraintLayout.
     */
    private val binding = ComponentsListitemThreeLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // Attributes come from the XML tag plus the theme default style named by defStyleAttr,
        // with no fallback style resource (0).
        val style: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DesignSystem,
            defStyleAttr,
            0
        )

        // Each attribute below is applied only when present, so an omitted one keeps the text,
        // visibility and style that the inflated layout already has.
        if (style.hasValue(R.styleable.DesignSystem_hasSeparator )) {
            showSeparator(style.getBoolean(R.styleable.DesignSystem_hasSeparator, false))
        }

        if (style.hasValue(R.styleable.DesignSystem_title)) {
            // If getString yields null, an empty string is set, and the title still becomes
            // visible.
            setTitle(style.getString(R.styleable.DesignSystem_title) ?: "")
        }

        if (style.hasValue(R.styleable.DesignSystem_bodyText)) {
            setBody(style.getString(R.styleable.DesignSystem_bodyText) ?: "")
        }

        if (style.hasValue(R.styleable.DesignSystem_microText)) {
            setMicro(style.getString(R.styleable.DesignSystem_microText) ?: "")
        }

        if (style.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setTitleEnd(style.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }

        if (style.hasValue(R.styleable.DesignSystem_subTitleEnd)) {
            setSubTitleEnd(style.getString(R.styleable.DesignSystem_subTitleEnd) ?: "")
        }

        if (style.hasValue(R.styleable.DesignSystem_iconId)) {
            // When iconColorId is absent, the color falls back to -1, the same value as the
            // setter's default. Icons set from XML always take the tint path because
            // useColorFilter stays false.
            setImageStart(
                style.getResourceId(R.styleable.DesignSystem_iconId, -1),
                style.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }

        if (style.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageEnd(
                style.getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                style.getResourceId(R.styleable.DesignSystem_iconTwoColorId, -1)
            )
        }

        if (style.hasValue(R.styleable.DesignSystem_style)) {
            // Each style attribute gets its own call with the other slots null, so one attribute
            // never resets another label's appearance; for example, styleTwo alone restyles only
            // the body.
            setStylesStart(style.getResourceId(R.styleable.DesignSystem_style, -1))
        }

        if (style.hasValue(R.styleable.DesignSystem_styleTwo)) {
            setStylesStart(null, style.getResourceId(R.styleable.DesignSystem_styleTwo, -1))
        }

        if (style.hasValue(R.styleable.DesignSystem_styleThree)) {
            setStylesStart(null, null, style.getResourceId(R.styleable.DesignSystem_styleThree, -1))
        }

        if (style.hasValue(R.styleable.DesignSystem_styleEnd)) {
            setStylesEnd(style.getResourceId(R.styleable.DesignSystem_styleEnd, -1))
        }

        if (style.hasValue(R.styleable.DesignSystem_styleTwoEnd)) {
            setStylesEnd(null, style.getResourceId(R.styleable.DesignSystem_styleTwoEnd, -1))
        }

        // This must come after all reads, because a recycled TypedArray cannot be read again.
        style.recycle()
    }

    private val TITLE_END_STYLE = R.style.Title_Bold_Uma
    private val SUBTITLE_END_STYLE =  R.style.Body_Uto

    fun showSeparator(hasSeparator: Boolean) {
        // GONE rather than INVISIBLE, so a hidden separator takes no space.
        binding.listItemThreeSeparator.setVisibility(if (hasSeparator) View.VISIBLE else View.GONE);
    }

    fun setTitle (title: String) {
        binding.listItemThreeLabelStartTitle.setText(title)
        binding.listItemThreeLabelStartTitle.setVisible(DSVisibility.VISIBLE)
    }

    fun setBody (body: String) {
        binding.listItemThreeLabelStartBody.setText(body)
        binding.listItemThreeLabelStartBody.setVisible(DSVisibility.VISIBLE)
    }

    fun setMicro (micro: String) {
        binding.listItemThreeLabelStartMicro.setText(micro)
        binding.listItemThreeLabelStartMicro.setVisible(DSVisibility.VISIBLE)
        // Micro text and chip share one slot, and showing one hides the other, so whichever of
        // setMicro or setChip runs last stays visible.
        hideChip()
    }

    private fun hideChip(){
        binding.listItemThreeLabelStartChip.setVisible(DSVisibility.GONE)
    }

    private fun hideMicro(){
        binding.listItemThreeLabelStartMicro.setVisible(DSVisibility.GONE)
    }

    fun hideTitleEnd(){
        binding.listItemThreeDoubleLabelEnd.setVisible(DSVisibility.GONE)
    }

    fun hideBody(){
        binding.listItemThreeLabelStartBody.setVisible(DSVisibility.GONE)
    }

    fun setChip(text: String, color: Int, typeColor : MoleculeUtil.ColorType ){
        binding.listItemThreeLabelStartChip.setLabel(text)
        binding.listItemThreeLabelStartChip.setType(typeColor)
        binding.listItemThreeLabelStartChip.setVisible(DSVisibility.VISIBLE)
        hideMicro()
    }

    fun setTitleEnd(title: String) {
        // Either end setter reveals the whole double label, so setting only a subtitle also shows
        // whatever title the end view holds.
        binding.listItemThreeDoubleLabelEnd.setVisible(DSVisibility.VISIBLE)
        binding.listItemThreeDoubleLabelEnd.setTitle(title)
    }

    fun setSubTitleEnd(subtitle: String) {
        binding.listItemThreeDoubleLabelEnd.setVisible(DSVisibility.VISIBLE)
        binding.listItemThreeDoubleLabelEnd.setSubTitle(subtitle)
    }

    /**
     * useColorFilter chooses between setColorFilterImage and setTintImage for colorId. The icon is
     * made visible even if the layout hid it, and setImageEnd repeats these steps for the end
     * icon.
     */
    fun setImageStart(idImage: Int, colorId: Int  = -1, useColorFilter: Boolean = false) {
        binding.listItemThreeIconStart.let {
            it.setImageDrawable(
                    ContextCompat.getDrawable(it.context, idImage)
            )
            it.visibility = View.VISIBLE
            if (useColorFilter) {
                it.setColorFilterImage(colorId)
            } else {
                it.setTintImage(colorId)
            }
        }
    }

    fun setImageEnd(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
            binding.listItemThreeIconEnd.let {
                it.setImageDrawable(
                        ContextCompat.getDrawable(it.context, idImage)
                )
                it.visibility = View.VISIBLE
                if (useColorFilter) {
                    it.setColorFilterImage(colorId)
                } else {
                    it.setTintImage(colorId)
                }
            }
        }

    /**
     * Each non-null argument is a style resource applied as that label's text appearance, and null
     * leaves the label untouched; for example, setStylesStart(null, s) restyles only the body.
     */
    fun setStylesStart(titleLabel: Int? = null, bodyLabel: Int? = null, microLabel: Int? = null) {
        titleLabel?.let {
            TextViewCompat.setTextAppearance(binding.listItemThreeLabelStartTitle, it)
        }
        bodyLabel?.let {
            TextViewCompat.setTextAppearance(binding.listItemThreeLabelStartBody, it)
        }
        microLabel?.let {
            TextViewCompat.setTextAppearance(binding.listItemThreeLabelStartMicro, it)
        }

    }

    fun setStylesEnd(titleStyle: Int? = null, subtitleStyle: Int? = null) {
        titleStyle?.let {
            binding.listItemThreeDoubleLabelEnd.setStyleTitle(it)
        }
        subtitleStyle?.let {
            binding.listItemThreeDoubleLabelEnd.setStylesSubTitle(it)
        }
    }

    /**
     * Calling this again replaces both handlers, because each view keeps a single OnClickListener.
     */
    fun setClickListener(l: ListItemThreeListener) {
        clickListener = l
        binding.listItemThreeLabelStartMicro.setOnClickListener {
            l.onMicroTextClick()
        }
        binding.listItemThreeLabel.setOnClickListener {
            l.onLayoutClicked()
        }
    }

}

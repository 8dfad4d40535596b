/*
 * A compound view that shows two side-by-side choices, start and end, each made of a label and an
 * icon. The constructor inflates the child views into this layout, reads optional XML attributes
 * and passes each one to the matching public setter, so XML and code configure the view the same
 * way. Every setter makes its view visible. Click listeners and hiding always act on the label and
 * icon of one side together.
 */
package com.quaderio.android.designsystem.components.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentDoubleChoiceCompactBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

/** [DoubleChoiceCompact] displays two choices with their corresponding drawables. */
class DoubleChoiceCompact @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the children become children of this layout. It
     * is declared above the init block because Kotlin runs initializers in declaration order, and
     * init already calls setters that use it.
     */
    private val binding =
        ComponentDoubleChoiceCompactBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The array must be released by the recycle call at the end of init. Each attribute is
        // applied only when hasValue finds it, so anything left out of XML keeps the layout's
        // defaults.
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.DesignSystem, defStyleAttr, 0
        )
        if (typeArray.hasValue(R.styleable.DesignSystem_title)) {
            setLabelStart(typeArray.getString(R.styleable.DesignSystem_title) ?: "")
        }
        if (typeArray.hasValue(R.styleable.DesignSystem_titleTwo)) {
            setLabelEnd(typeArray.getString(R.styleable.DesignSystem_titleTwo) ?: "")
        }
        if (typeArray.hasValue(R.styleable.DesignSystem_iconId)) {
            // If iconColorId is missing, -1 is passed and setImageStart skips tinting. Setting
            // only iconId therefore shows the drawable with its own colors.
            setImageStart(
                typeArray.getResourceId(R.styleable.DesignSystem_iconId, -1),
                typeArray.getResourceId(R.styleable.DesignSystem_iconColorId, -1)
            )
        }
        if (typeArray.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageEnd(
                typeArray.getResourceId(R.styleable.DesignSystem_iconTwoId, -1),
                typeArray.getResourceId(R.styleable.DesignSystem_iconTwoColorId, -1)
            )
        }
        // textColor is read as a color resource id, not as a resolved color value, because
        // setColor resolves it with ContextCompat.getColor.
        if (typeArray.hasValue(R.styleable.DesignSystem_textColor)) {
            setColor(
                typeArray.getResourceId(R.styleable.DesignSystem_textColor, -1)
            )
        }
        typeArray.recycle()
    }

    fun setLabelStart(text: String) {
        binding.textStart.text = text
        binding.textStart.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * color is a color resource id, such as R.color.something, not an ARGB value. The same color
     * is applied to both labels.
     */
    fun setColor(color: Int) {
        binding.textStart.setTextColor(ContextCompat.getColor(context, color))
        binding.textEnd.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setLabelEnd(text: String) {
        binding.textEnd.text = text
        binding.textEnd.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * A colorId of -1 means no tint. In that case this method does not touch any color filter set
     * by an earlier call.
     */
    fun setImageStart(idImage: Int, colorId: Int = -1) {
        binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.iconStart.setVisible(DSVisibility.VISIBLE)
        if (colorId != -1) {
            binding.iconStart.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }

    fun setImageEnd(idImage: Int, colorId: Int = -1) {
        binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        binding.iconEnd.setVisible(DSVisibility.VISIBLE)
        if (colorId != -1) {
            binding.iconEnd.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * The same listener goes on both the label and the icon, so tapping either one triggers the
     * start choice.
     */
    fun setStartOnclickListener(click: OnClickListener) {
        binding.textStart.setOnClickListener(click)
        binding.iconStart.setOnClickListener(click)
    }

    fun setEndOnclickListener(click: OnClickListener) {
        binding.textEnd.setOnClickListener(click)
        binding.iconEnd.setOnClickListener(click)
    }

    /**
     * The label and icon are hidden together. Calling setLabelStart or setImageStart later makes
     * that view visible again.
     */
    fun hideStart() {
        binding.textStart.setVisible(DSVisibility.INVISIBLE)
        binding.iconStart.setVisible(DSVisibility.INVISIBLE)
    }

    fun hideEnd() {
        binding.textEnd.setVisible(DSVisibility.INVISIBLE)
        binding.iconEnd.setVisible(DSVisibility.INVISIBLE)
    }
}

/*
 * Stacks two inflated layouts, an icon and a label title, inside this RelativeLayout, configured
 * almost entirely from XML attributes at construction. The init block reads the icon, an integer
 * alignment code and a text appearance from the DesignSystem styleable. Alignment and style are
 * stored in fields first and applied only when they differ from -1. setImage is the only public
 * setter.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesContentIconSmallBinding
import com.quaderio.android.designsystem.databinding.MoleculesContentLabelBinding

class IconSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val bindingIcon =
        MoleculesContentIconSmallBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both bindings attach to this view in turn, so the icon layout is added before the label
     * layout.
     */
    private val bindingLabel =
        MoleculesContentLabelBinding.inflate(LayoutInflater.from(context), this, true)
    private var alignment = -1
    private var style = -1

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)

        if (attributes.hasValue(R.styleable.DesignSystem_iconId)) {
            setImage(attributes.getResourceId(R.styleable.DesignSystem_iconId, -1))
        }
        if (attributes.hasValue(R.styleable.DesignSystem_align)) {
            // alignment must be assigned before setAlignment runs, because it reads the field
            // through getRule instead of taking a parameter.
            alignment = attributes.getInt(R.styleable.DesignSystem_align, -1)
        }
        if (alignment != -1) {
            setAlignment()
        }
        if (attributes.hasValue(R.styleable.DesignSystem_style)) {
            style = attributes.getResourceId(R.styleable.DesignSystem_style, -1)
        }
        if (style != -1) {
            setStyle(style)
        }

        attributes.recycle()
    }

    fun setImage(idImage: Int) {
        bindingIcon.icon.setImageDrawable(ContextCompat.getDrawable(context, idImage))
    }

    private fun setAlignment() {
        bindingLabel.labelTitle.textAlignment = getRule()
    }

    /**
     * Maps the align attribute's codes to text alignment constants, e.g. 1 gives
     * TEXT_ALIGNMENT_TEXT_END; any other code gives -1.
     */
    private fun getRule(): Int {
        return when (alignment) {
            0 -> TEXT_ALIGNMENT_TEXT_START
            1 -> TEXT_ALIGNMENT_TEXT_END
            2 -> TEXT_ALIGNMENT_CENTER
            else -> -1
        }
    }

    private fun setStyle(style: Int) {
        TextViewCompat.setTextAppearance(bindingLabel.labelTitle, style)
    }
}

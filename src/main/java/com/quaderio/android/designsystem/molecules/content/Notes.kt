/*
 * A compound note view that shows a text line and an optional icon, both set from XML attributes
 * at construction or from the public setters. The constructor reads the DesignSystem attributes in
 * order: title, icon with its colour, then style. It pushes each present value through the same
 * setters that callers use. A style id is resolved through setStyleWithId, where two known text
 * appearances map to the styleId of the matching NotesStyle subclass. Any other id is applied as
 * given.
 */
package com.quaderio.android.designsystem.molecules.content

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculesNotesBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class Notes @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds -1 when no style attribute was given, so the check in init skips styling.
     */
    private var style: Int = -1

    /**
     * Initialised before the init block runs, because Kotlin runs initialisers in declaration
     * order, so init can already reach binding.
     */
    private val binding: MoleculesNotesBinding =
        MoleculesNotesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val customAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        // A present but unreadable title becomes an empty string, yet still makes the note
        // visible.
        if (customAttributes.hasValue(R.styleable.DesignSystem_title)) {
            val text = customAttributes.getString(R.styleable.DesignSystem_title) ?: ""
            setNoteText(text)
        }
        if (customAttributes.hasValue(R.styleable.DesignSystem_iconId)) {
            val idImage = customAttributes.getResourceId(
                R.styleable.DesignSystem_iconId,
                -1
            )
            // The colour is read only when an icon is set, so a colour attribute on its own is
            // ignored; -1 means no tint.
            val color = customAttributes.getResourceId(
                R.styleable.DesignSystem_iconColorId,
                -1
            )
            // useColorFilter keeps its default false here, so the attribute path always tints
            // rather than filters.
            setImage(idImage, color)
        }
        if (customAttributes.hasValue(R.styleable.DesignSystem_style)) {
            style = customAttributes.getResourceId(
                R.styleable.DesignSystem_style,
                -1
            )
        }
        if (style != -1) {
            setStyleWithId(style)
        }
        customAttributes.recycle()
    }

    fun setNoteText(text: String) {
        binding.note.text = text
        binding.note.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * idImage must be a drawable resource id; colorId is a colour resource id, or -1 to leave the
     * icon's colouring untouched.
     */
    fun setImage(idImage: Int, colorId: Int = -1, useColorFilter: Boolean = false) {
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                idImage
            )
        )
        binding.icon.setVisible(DSVisibility.VISIBLE)
        // The filter path calls setColorFilter on the view, the other path sets a tint list; both
        // skip on -1.
        if (useColorFilter) {
            setColorFilterImage(binding.icon, colorId)
        } else {
            setTintImage(colorId)
        }
    }

    fun setIconVisibility(type: DSVisibility) {
        binding.icon.setVisible(type)
    }

    private fun setTintImage(colorId: Int) {
        if (colorId != -1) {
            ImageViewCompat.setImageTintList(
                binding.icon,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
        }
    }

    private fun setColorFilterImage(icon: AppCompatImageView, colorId: Int) {
        if (colorId != -1) {
            icon.setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * For example, Micro_Ughina resolves to NotesStyle.OnLight().styleId, whose default is that
     * same resource.
     */
    private fun setStyleWithId(id: Int) {
        when (id) {
            R.style.Micro_Ulisse -> {
                setStyle(NotesStyle.OnDarkAndColour().styleId)
            }
            R.style.Micro_Ughina -> {
                setStyle(NotesStyle.OnLight().styleId)
            }
            else -> {
                setStyle(id)
            }
        }
    }

    private fun setStyle(id: Int) {
        // The style's attributes are applied to the note text only, never to the icon.
        TextViewCompat.setTextAppearance(binding.note, id)
    }

}

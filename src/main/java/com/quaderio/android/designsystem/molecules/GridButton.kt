package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.MoleculeGridButtonBinding

/**
 * A custom grid button component used for displaying labeled icons and optionally styled content.
 *
 * @param context The context in which the grid button is created.
 * @param attrs The attribute set for the grid button (optional).
 * @param defStyleAttr The default style attributes for the grid button (optional).
 *
 * @see ConstraintLayout For the base class of this custom UI component.
 *
 * @see MoleculeGridButtonBinding For the main layout used inside.
 *
 */
class GridButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the grid button layout is a child of this
     * ConstraintLayout.
     */
    private val binding: MoleculeGridButtonBinding =
        MoleculeGridButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only ever set to false here; nothing in this class reads it.
     */
    private var isSmall = false

    init {
        // No GridButton attribute is read before recycling, so XML attributes have no effect on
        // this view.
        val styleAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.GridButton, defStyleAttr, 0)

        styleAttributes.recycle()
    }

    /**
     * Sets the icon (drawable) for the grid button.
     *
     * @param iconId The resource ID of the icon drawable.
     *
     * ### Example:
     *
     * ```
     * setIcon(R.drawable.my_icon)
     * ```
     *
     */
    fun setIcon(iconId: Int) {
        // Sets the drawable on the icon; visibility is left to the layout.
        binding.gridButtonImageIcon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * Sets the label text for the grid button.
     *
     * @param label The text to be displayed as the grid button's label.
     *
     * ### Example:
     *
     * ```
     * setLabel("Grid Label")
     * ```
     *
     */
    fun setLabel(label: String) {
        binding.gridButtonLabel.text = label
    }

    /**
     * Sets the drawable to customize the background.
     *
     * @param backgroundId resource ID of the drawable created.
     *
     * ### Example:
     *
     * ```
     * setBackground(R.drawable.ic_avatar_background)
     * ```
     */
    fun setBackground(backgroundId: Int) {
        // Applies to the icon view, not the whole button, so the drawable is drawn behind the icon
        // only.
        binding.gridButtonImageIcon.background = ContextCompat.getDrawable(context, backgroundId)
    }
}

/*
 * Calendar-style list row made from an inflated binding. It has a double label (title and
 * subtitle) at the start, two free text views and an optional end icon. Callers configure it
 * through setters that write straight into the bound child views; only the click listener is kept
 * as state. The end icon becomes visible once setIconEnd supplies a drawable, and it is tinted
 * only when a colour resource is given. Clicks on the whole row go to the stored listener along
 * with this view's own id.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.databinding.ComponentsListitemcalendarBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible

class ListItemCalendar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding =
        ComponentsListitemcalendarBinding.inflate(LayoutInflater.from(context), this, true)

    private var localListener: ListItemButtonDoubleListener? = null

    fun setTitleOne(titleOne: String) {
        binding.doubleLabel1.setTitle(titleOne)
    }

    fun setStyleTitleOne(style: Int) {
        binding.doubleLabel1.setStyleTitle(style)
    }

    fun setSubTitleOne(subTitleOne: String) {
        binding.doubleLabel1.setSubTitle(subTitleOne)
    }

    fun setStyleSubtitleOne(style: Int) {
        binding.doubleLabel1.setStylesSubTitle(style)
    }

    /**
     * colorId defaults to -1, which setTintImage treats as a signal to leave the current tint
     * untouched.
     */
    fun setIconEnd(id: Int, colorId: Int = -1) {
        binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, id))
        binding.iconEnd.setVisible(DSVisibility.VISIBLE)
        setTintImage(colorId)
    }

    /**
     * The text appearance is applied after the text is set and changes only styling such as size,
     * colour and typeface.
     */
    fun setTextOne(text: String, style: Int) {
        binding.textOne.text = text
        TextViewCompat.setTextAppearance(binding.textOne, style)
    }

    fun setTextTwo(text: String, style: Int) {
        binding.textTwo.text = text
        TextViewCompat.setTextAppearance(binding.textTwo, style)
    }

    /**
     * Each call replaces the stored listener and reinstalls the click handler. The lambda reads
     * localListener at click time and passes this row's id, not the id of the clicked child.
     */
    fun setListener(listener: ListItemButtonDoubleListener) {
        localListener = listener
        binding.listItemCalendarLayout.setSafeOnClickListener { localListener?.onLayoutClicked(id) }
    }

    /**
     * Only a real colour resource id tints the icon; -1 skips the call, so any tint set earlier
     * stays.
     */
    private fun setTintImage(colorId: Int) {
        if (colorId != -1) {
            ImageViewCompat.setImageTintList(
                binding.iconEnd, ColorStateList.valueOf(
                    ContextCompat.getColor(context, colorId)
                )
            )
        }
    }

    fun setEllipsizeForSubtitle(b: Boolean) {
        binding.doubleLabel1.setEllipsizeForSubtitle(b)
    }
}

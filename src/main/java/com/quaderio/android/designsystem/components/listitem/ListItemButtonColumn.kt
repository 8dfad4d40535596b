/*
 * Builds a list item from an inflated layout that holds two double-label views split by a
 * guideline. The setters write the icon, titles, subtitles and styles straight into those labels.
 * Setting the second title also shows the second label and moves the guideline to the middle.
 * setListener sends taps on either label to a listener supplied by the caller.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quaderio.android.designsystem.databinding.ComponentsListitembuttonListitembuttoncolumnBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible

/**
 * Component_folder_ListItemButton
 * Component_name_ListItemButtonColumn
 */

class ListItemButtonColumn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view during
     * construction.
     */
    private val binding: ComponentsListitembuttonListitembuttoncolumnBinding =
        ComponentsListitembuttonListitembuttoncolumnBinding.inflate(LayoutInflater.from(context), this, true)
    private var localListener: ListItemButtonColumnListener? = null

    /**
     * Order matters here. setTitleOne sets the guideline to 1.0f, and setTitleTwo then sets it to
     * 0.5f, so the result is an even split. Swapping those two calls would leave the guideline at
     * 1.0f with the second label visible.
     */
    fun setTexts(titleOne: String, subTitleOne: String, titleTwo: String, subTitleTwo: String, titlesStyle: Int, subtitleStyle: Int) {
        setTitleOne(titleOne)
        setsubTitleOne(subTitleOne)
        setTitleTwo(titleTwo)
        setSubTitleTwo(subTitleTwo)
        setTitlesStyle(titlesStyle)
        setSubTitleStyle(subtitleStyle)
    }

    fun setIconImage(id: Int, colorId: Int) {
        binding.doubleLabel1.setImage(id, colorId)
    }

    fun setTitleOne(titleOne: String) {
        binding.doubleLabel1.setTitle(titleOne)
        binding.guideline.setGuidelinePercent(1.0f)
    }

    /**
     * Calling setTitleOne after this moves the guideline back to 1.0f but does not hide this
     * label.
     */
    fun setTitleTwo(titleTwo: String) {
        binding.doubleLabel2.setTitle(titleTwo)
        binding.doubleLabel2.setVisible(DSVisibility.VISIBLE)
        binding.guideline.setGuidelinePercent(0.5f)
    }

    fun setsubTitleOne(subTitleOne: String) {
        binding.doubleLabel1.setSubTitle(subTitleOne)
    }

    fun setSubTitleTwo(subTitleTwo: String) {
        binding.doubleLabel2.setSubTitle(subTitleTwo)
    }

    /**
     * One style goes to both labels, so the two titles always match.
     */
    fun setTitlesStyle(style: Int) {
        binding.doubleLabel1.setStyleTitle(style)
        binding.doubleLabel2.setStyleTitle(style)
    }

    fun setSubTitleStyle(style: Int) {
        binding.doubleLabel1.setStylesSubTitle(style)
        binding.doubleLabel2.setStylesSubTitle(style)
    }

    /**
     * The lambdas read localListener at tap time, so a later call replaces the target. Both
     * callbacks get the same id, so the caller tells the labels apart by which method fires.
     */
    fun setListener(listener: ListItemButtonColumnListener) {
        localListener = listener
        binding.doubleLabel1.setSafeOnClickListener { localListener?.onDoubleLabelOneClicked(id) }
        binding.doubleLabel2.setSafeOnClickListener { localListener?.onDoubleLabelTwoClicked(id) }
    }

    interface ListItemButtonColumnListener {
        fun onDoubleLabelOneClicked(id: Int)
        fun onDoubleLabelTwoClicked(id: Int)
    }
}

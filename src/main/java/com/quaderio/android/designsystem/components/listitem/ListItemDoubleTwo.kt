/*
 * A ConstraintLayout list row holding a leading icon, a two-line start label, two optional start
 * subtitles, a two-line end label and two optional end subtitles. Each setter writes through the
 * binding and makes the view it fills visible. The setters never hide anything, so only resetView
 * returns a reused row to its sparse state.
 */
package com.quaderio.android.designsystem.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.quaderio.android.designsystem.databinding.ComponentsListitemDoubleTwoBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible

class ListItemDoubleTwo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this row during
     * construction, so every setter can reach them through binding.
     */
    private val binding = ComponentsListitemDoubleTwoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(id: Int, colorId: Int = -1) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, id))
        binding.icon.setVisible(DSVisibility.VISIBLE)
        setTintImage(colorId)
    }

    fun setTwoLabelsStart(title: String, subTitle: String) {
        binding.doubleLabelStart.setTitle(title)
        binding.doubleLabelStart.setSubTitle(subTitle)

        // Puts the guideline at percent 1.0, the full extent of the layout; resetView does not
        // move it back.
        binding.guideline.setGuidelinePercent(1.0F)
    }

    fun setSubtitleTwoStart(text: String) {
        binding.labelTwoStart.setText(text)
        binding.labelTwoStart.setVisible(DSVisibility.VISIBLE)
    }

    fun setSubtitleThreeStart(text: String) {
        binding.labelThreeStart.setText(text)
        binding.labelThreeStart.setVisible(DSVisibility.VISIBLE)
    }

    fun setTwoLabelsEnd(title: String, subTitle: String) {
        binding.labelEndOne.setTitle(title)
        binding.labelEndOne.setSubTitle(subTitle)
        binding.labelEndOne.setVisible(DSVisibility.VISIBLE)
    }

    fun setSubtitleTwoEnd(text: String) {
        binding.labelTwoEnd.setText(text)
        binding.labelTwoEnd.setVisible(DSVisibility.VISIBLE)
    }

    fun setSubtitleThreeEnd(text: String) {
        binding.labelThreeEnd.setText(text)
        binding.labelThreeEnd.setVisible(DSVisibility.VISIBLE)
    }

    /**
     * Clears the text of the two start subtitles only; the end labels are hidden but keep their
     * text, and the icon and the start label are left as they are.
     */
    fun resetView() {
        binding.labelTwoStart.setText("")
        binding.labelTwoStart.setVisible(DSVisibility.GONE)
        binding.labelThreeStart.setText("")
        binding.labelThreeStart.setVisible(DSVisibility.GONE)
        binding.labelEndOne.setVisible(DSVisibility.GONE)
        binding.labelTwoEnd.setVisible(DSVisibility.GONE)
        binding.labelThreeEnd.setVisible(DSVisibility.GONE)
    }

    // A colorId of -1 leaves the icon untinted
    private fun setTintImage(colorId: Int) {
        // With no else branch, a tint set by an earlier call stays on the icon when a later call
        // passes -1.
        if (colorId != -1)
            ImageViewCompat.setImageTintList(
                binding.icon,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            )
    }
}

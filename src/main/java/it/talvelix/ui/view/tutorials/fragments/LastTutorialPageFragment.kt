/*
 * Fills the closing tutorial page from fragment_tutorial_page4 through view binding, after the
 * base class has painted the background. The title, description, four separators and the icon tint
 * use the page's text colour. The image container gets a stroke of the same colour. Unlike the
 * first page, it never swaps the icon drawable; it only tints the one defined in the layout.
 */
package it.talvelix.ui.view.tutorials.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import it.talvelix.R
import it.talvelix.databinding.FragmentTutorialPage4Binding
import it.talvelix.ui.ext.updateGradientBackground
import it.talvelix.ui.view.tutorials.TutorialAction
import it.talvelix.ui.view.tutorials.TutorialPageData

import kotlin.jvm.JvmStatic

class LastTutorialPageFragment : BaseTutorialPageFragment() {

    companion object {
        @JvmStatic
        fun newInstance(tutorialPageData: TutorialPageData): BaseTutorialPageFragment {
            // Created without an index, so pageIndex stays at -1, which this page never reads.
            return LastTutorialPageFragment().build(tutorialPageData)
        }
    }

    /**
     * Assigned in onViewCreated; reading it before the view exists throws.
     */
    private lateinit var binding: FragmentTutorialPage4Binding

    override fun getLayout(): Int {
        return R.layout.fragment_tutorial_page4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from getLayout, so the binding class must match
        // fragment_tutorial_page4.
        binding = FragmentTutorialPage4Binding.bind(view)
        binding.titleTv.text = tutorialData.title
        binding.decriptionTv.text = tutorialData.message
        // Resolves the colour resource to a colour value once and reuses it for text and tint.
        val textColor = ContextCompat.getColor(view.context, tutorialData.textColor)
        binding.titleTv.setTextColor(textColor)
        binding.decriptionTv.setTextColor(textColor)
        binding.separator.setBackgroundResource(tutorialData.textColor)
        binding.separator2.setBackgroundResource(tutorialData.textColor)
        binding.separator3.setBackgroundResource(tutorialData.textColor)
        binding.separator4.setBackgroundResource(tutorialData.textColor)
        // Same stroke as the first page: circle_stroke_width with the text colour resource and no
        // background colour.
        binding.imageContainerFl.updateGradientBackground(
            TutorialAction.StrokeData(
                R.dimen.circle_stroke_width,
                tutorialData.textColor
            )
        )
        // Only the tint is set here; the icon's drawable comes from the layout.
        binding.icon.imageTintList = ColorStateList.valueOf(textColor)
    }
}

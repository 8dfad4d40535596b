/*
 * Fills the opening tutorial page, which always uses fragment_tutorial_page1, through view binding
 * after the base class has set the background. The title, description, three separators and the
 * icon tint all take the page's text colour. The image container gets a circular stroke in that
 * same colour, and the icon drawable is replaced only when the data supplies one.
 */
package it.talvelix.ui.view.tutorials.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import it.talvelix.R
import it.talvelix.databinding.FragmentTutorialPage1Binding
import it.talvelix.ui.ext.updateGradientBackground
import it.talvelix.ui.view.tutorials.TutorialAction
import it.talvelix.ui.view.tutorials.TutorialPageData

import kotlin.jvm.JvmStatic

class FirstTutorialPageFragment : BaseTutorialPageFragment() {

    /**
     * Assigned in onViewCreated, so it is usable only after the view exists.
     */
    private lateinit var binding: FragmentTutorialPage1Binding

    companion object {
        @JvmStatic
        fun newInstance(tutorialPageData: TutorialPageData): BaseTutorialPageFragment {
            // No index is passed, so pageIndex stays at build's default of -1.
            return FirstTutorialPageFragment().build(tutorialPageData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from getLayout, so the binding class has to match
        // fragment_tutorial_page1.
        binding = FragmentTutorialPage1Binding.bind(view)
        binding.titleTv.text = tutorialData.title
        binding.decriptionTv.text = tutorialData.message
        val context = view.context
        val textColor = ContextCompat.getColor(context, tutorialData.textColor)
        binding.titleTv.setTextColor(textColor)
        binding.decriptionTv.setTextColor(textColor)
        binding.separator.setBackgroundResource(tutorialData.textColor)
        binding.separator2.setBackgroundResource(tutorialData.textColor)
        binding.separator3.setBackgroundResource(tutorialData.textColor)

        val imageConteinerFl = binding.imageContainerFl
        // Only a stroke is passed, with the circle_stroke_width dimension and the text colour
        // resource. Unlike the action buttons, no background colour is supplied.
        imageConteinerFl.updateGradientBackground(
            TutorialAction.StrokeData(
                R.dimen.circle_stroke_width,
                tutorialData.textColor
            )
        )
        // When the data has no icon, whatever drawable the layout declares stays in place.
        tutorialData.icon?.let {
            binding.icon.setImageDrawable(context.getDrawable(it))
        }
        // The tint is applied whether or not the drawable was replaced.
        binding.icon.imageTintList = ColorStateList.valueOf(textColor)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_tutorial_page1
    }
}

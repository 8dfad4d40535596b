/*
 * Shows a middle tutorial page, choosing one of two layouts by the parity of the page index. After
 * the base class paints the background, it fills the title and description and colours seven
 * separator views with the page's text colour. Only on page index 0 it also enlarges the bottom
 * margin of the buttons container.
 */
package it.talvelix.ui.view.tutorials.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.talvelix.R
import it.talvelix.ui.view.tutorials.TutorialPageData

import kotlin.jvm.JvmStatic

class CenterTutorialPageFragment : BaseTutorialPageFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            tutorialPageData: TutorialPageData,
            pageIndex: Int
        ): BaseTutorialPageFragment {
            // Unlike the first and last pages, this page passes its index, which getLayout depends
            // on.
            return CenterTutorialPageFragment().build(tutorialPageData, pageIndex)
        }
    }

    override fun getLayout(): Int {
        // Kotlin's % keeps the sign of the dividend. Index 1 or 3 picks page2, while indexes 0 and
        // 2, and also -1 (since -1 % 2 is -1), pick page3.
        return if (pageIndex % 2 == 1) {
            R.layout.fragment_tutorial_page2
        } else {
            R.layout.fragment_tutorial_page3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the background is set and tutorialData is already available from
        // onCreate.
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val textColor = ContextCompat.getColor(context, tutorialData.textColor)
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        titleTv.text = tutorialData.title
        titleTv.setTextColor(textColor)
        // The id is spelled decription_tv as declared in the layouts.
        val descriptionTv = view.findViewById<TextView>(R.id.decription_tv)
        descriptionTv.text = tutorialData.message
        descriptionTv.setTextColor(textColor)
        // The text colour resource doubles as the separators' background. Both possible layouts
        // must therefore define separator through separator7, or these lookups return null and
        // crash.
        view.findViewById<View>(R.id.separator).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator2).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator3).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator4).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator5).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator6).setBackgroundResource(tutorialData.textColor)
        view.findViewById<View>(R.id.separator7).setBackgroundResource(tutorialData.textColor)
        // The extra spacing applies only to the page with index 0, which always uses the page3
        // layout.
        if (pageIndex == 0) {
            val buttonsView = view.findViewById<View>(R.id.buttons)
            buttonsView?.let { buttonSec ->
                val params = buttonSec.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    // Keeps the left, top and right margins and replaces only the bottom one with
                    // the margin_16 dimension in pixels.
                    it.setMargins(
                        it.leftMargin,
                        it.topMargin,
                        it.rightMargin,
                        context.resources.getDimension(R.dimen.margin_16).toInt()
                    )
                }
                // Needed so the changed margin takes effect on the next layout pass.
                buttonSec.requestLayout()
            }
        }
    }
}

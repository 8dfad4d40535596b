/*
 * Shows one tutorial page: a title, an optional Lottie animation and a column of buttons built
 * from the page's actions. build packs the page data and index into the fragment arguments before
 * the fragment is added, and onCreate reads them back. onCreateView then creates the buttons, and
 * onViewCreated fills in the title and the animation. A tapped button logs tracking, starts an
 * intent, sets a transition and may close the host activity.
 */
package it.talvelix.ui.view.tutorials.newpages

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.talvelix.R
import it.talvelix.databinding.FragmentTutorialPageBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.updateGradientBackground
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.tutorials.TutorialAction
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

/**
 * This fragment is responsible for
 * showing the content of each pages of the tutorial
 */
open class BaseTutorialPageFragmentNew : BaseFragment() {

    companion object {
        private const val ARG_TUTORIAL_DATA_NEW = "ARG_TUTORIAL_DATA_NEW"
        private const val ARG_PAGE_INDEX_NEW = "ARG_PAGE_INDEX_NEW"

        /**
         * Extension on an existing instance: it replaces that instance's arguments and returns the
         * same object, so it must be called before the fragment is attached. A pageIndex of -1
         * means no index was given.
         */
        @JvmStatic
        fun BaseTutorialPageFragmentNew.build(tutorialPageDataNew: TutorialPageDataNew, pageIndex: Int = -1): BaseTutorialPageFragmentNew =
            apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TUTORIAL_DATA_NEW, tutorialPageDataNew)
                    putInt(ARG_PAGE_INDEX_NEW, pageIndex)
                }
            }
    }

    private var _binding: FragmentTutorialPageBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var tutorialPageDataNew: TutorialPageDataNew

    private var tutorialsActivityNew: TutorialsActivityNew? = null
    private var pageIndex = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a TutorialsActivityNew; any other host makes this cast throw.
        tutorialsActivityNew = context as TutorialsActivityNew
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads assume build was called; with no arguments the !! throws here, during
        // creation.
        tutorialPageDataNew = arguments?.getParcelable(ARG_TUTORIAL_DATA_NEW)!!
        pageIndex = arguments?.getInt(ARG_PAGE_INDEX_NEW, -1)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTutorialPageBinding.inflate(inflater, container, false)
        val view = binding.root
        val context = view.context

        tutorialPageDataNew.actions?.forEach { actionData ->
            val button = (inflater.inflate(actionData.style.res, null) as Button).also {
                it.isAllCaps = false
                it.updateGradientBackground(actionData.style.strokeData, actionData.style.bgColor)
                it.setTextColor(ContextCompat.getColor(context, actionData.style.textColor))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                it.text = actionData.name
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A margin_8 gap below each button separates the stacked buttons.
                params.setMargins(0, 0, 0, context.resources.getDimension(R.dimen.margin_8).toInt())
                view.findViewById<ViewGroup>(R.id.tutorial_page_buttons).addView(it, params)
            }

            button.click {
                // Ignores the tap if the fragment is no longer attached to an activity.
                val activity = activity ?: return@click

                actionData.trackingInfo?.let {
                    FirebaseAnalyticsUtils.sendTrackerAction(it.category, it.event)
                }

                actionData.intent?.let { activity.startActivity(it) }
                // overridePendingTransition affects the transition just started, so it follows
                // startActivity; with no intent it can only apply to the finish below.
                actionData.animation?.let {
                    activity.overridePendingTransition(it.enter, it.exit)
                }

                if (actionData.closeTutorial) {
                    activity.finish()
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tutorialPageTitle.text = tutorialPageDataNew.title

        tutorialPageDataNew.lottieRes?.let {
            // Zero is skipped because a page without an animation crosses the arguments bundle as
            // 0, not null: writeToParcel turns null into 0 and the parcel constructor reads 0
            // back.
            if (it != 0) binding.tutorialPageLottie.setAnimation(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the detached fragment no longer holds it.
        tutorialsActivityNew = null
    }

}

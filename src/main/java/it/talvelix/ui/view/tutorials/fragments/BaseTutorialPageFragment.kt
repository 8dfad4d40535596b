/*
 * Builds a tutorial page from a TutorialPageData and turns each of its actions into a button. The
 * companion's build extension stores the data and page index in the fragment arguments. onCreate
 * reads them back, and subclasses supply the layout through getLayout. onCreateView inflates that
 * layout and adds one styled button per action to the view with id buttons. onViewCreated paints
 * the page background, and subclasses call super there before filling their own views. build must
 * run before the fragment is created, because onCreate force-unwraps the stored data.
 */
package it.talvelix.ui.view.tutorials.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.talvelix.R
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.updateGradientBackground
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.tutorials.TutorialPageData
import it.talvelix.ui.view.tutorials.TutorialsActivity
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

abstract class BaseTutorialPageFragment : BaseFragment() {

    companion object {
        private const val ARG_TUTORIAL_DATA = "ARG_TUTORIAL_DATA"
        private const val ARG_PAGE_INDEX = "ARG_PAGE_INDEX"

        /**
         * Extension declared in the companion so subclass factories can call it on a fresh
         * instance. It replaces any existing arguments and returns the same fragment. The default
         * index of -1 is what pages created without an index (first and last) end up with.
         */
        fun BaseTutorialPageFragment.build(
            tutorialPageData: TutorialPageData,
            pageIndex: Int = -1
        ): BaseTutorialPageFragment {
            val args = Bundle()
            args.putParcelable(ARG_TUTORIAL_DATA, tutorialPageData)
            args.putInt(ARG_PAGE_INDEX, pageIndex)
            this.arguments = args
            return this
        }
    }

    /**
     * Assigned only in onCreate from the arguments, so touching it earlier throws an
     * uninitialized-property error.
     */
    protected lateinit var tutorialData: TutorialPageData

    private var tutorialsActivity: TutorialsActivity? = null

    /**
     * -1 means no index was passed. CenterTutorialPageFragment uses the value to choose its layout
     * and its bottom margin.
     */
    protected var pageIndex = -1

    abstract fun getLayout(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes a TutorialsActivity host a precondition; attaching to any other activity
        // throws here.
        tutorialsActivity = (context as TutorialsActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns missing arguments or missing data into a NullPointerException, so instances
        // must come through build.
        tutorialData = arguments?.getParcelable(ARG_TUTORIAL_DATA)!!
        // getInt falls back to -1 when the key is absent; the !! only fails if the arguments
        // bundle itself is null.
        pageIndex = arguments?.getInt(ARG_PAGE_INDEX, -1)!!
    }

    /**
     * The lint warning is for the per-action buttons inflated with a null parent. Their XML layout
     * params are discarded and replaced by the ones built below.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(getLayout(), container, false)
        val context = rootView.context
        for (action in tutorialData.actions) { // TODO creo i pulsanti in base ai layout esistenti, forse è il caso di cambiare ed andare ad usare sempre un layout che contengono stroke e bgColor.
            // Each action's style names the button layout to inflate, plus the stroke, background
            // and text colour applied right after.
            val styleButton = inflater.inflate(action.style.res, null) as Button
            styleButton.updateGradientBackground(action.style.strokeData, action.style.bgColor)
            styleButton.setTextColor(ContextCompat.getColor(context, action.style.textColor))
            styleButton.text = action.name
            // Every layout returned by getLayout must contain a ViewGroup with id buttons, or
            // adding the button fails.
            val buttonsView = rootView.findViewById<ViewGroup>(R.id.buttons)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gives each button a bottom margin from the margin_8 dimension; getDimension yields
            // pixels and toInt truncates any fraction.
            layoutParams.setMargins(0, 0, 0, context.resources.getDimension(R.dimen.margin_8).toInt())
            buttonsView.addView(
                styleButton,
                layoutParams
            )
            styleButton.click {
                // A click that arrives after the fragment has left its activity does nothing at
                // all.
                val activity = activity ?: return@click
                action.trackingInfo?.let { trackingEvent ->
                    FirebaseAnalyticsUtils.sendTrackerAction(
                        trackingEvent.category,
                        trackingEvent.event
                    )
                }
                // Steps run in a fixed order: tracking, then launching the intent, then the
                // transition, then closing. overridePendingTransition affects the transition of
                // the startActivity or finish that came just before it. For example, an action
                // with an intent, an animation and closeTutorial opens the next screen with that
                // animation and then finishes the tutorial.
                action.intent?.let {
                    activity.startActivity(it)
                }
                action.animation?.let {
                    activity.overridePendingTransition(it.enter, it.exit)
                }
                if (action.closeTutorial) {
                    activity.finish()
                }
            }
        }
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the fragment does not keep its old host after detaching.
        tutorialsActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bgColor is used as a drawable or colour resource id, not as a colour value.
        view.setBackgroundResource(tutorialData.bgColor)
    }

    /**
     * Open hook with an empty default; subclasses may override it to react when their page is
     * shown.
     */
    open fun onPageVisible() {}
}

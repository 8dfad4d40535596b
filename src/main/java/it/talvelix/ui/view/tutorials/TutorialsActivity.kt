/*
 * Builds paged tutorial screens and shows them in this activity. The companion factories assemble
 * lists of TutorialPageData, each with a title, a description, optional action buttons, colours
 * and an optional icon. getIntent packs each list into an Intent together with a tutorial id, a
 * close-button flag and tracking info. The activity reads those four values back in initFromBundle
 * and writes them again in onSaveInstanceState under the same keys. onCreate sends the open event
 * on first creation only, clears the stored flag for the id and feeds the pages to a pager with
 * tab indicators.
 */
package it.talvelix.ui.view.tutorials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import it.talvelix.R
import it.talvelix.activities_delivery.DeliveryActivity
import it.talvelix.activities_sharing.SharingActivity
import it.talvelix.base.DraleLia
import it.talvelix.databinding.ActivityTutorialsBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.base.AnimationData
import it.talvelix.ui.view.base.BaseEmptyActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder
import it.talvelix.utility.Preferences
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class TutorialsActivity  : BaseEmptyActivity() {
    companion object {
        /**
         * These four keys are shared by getIntent, initFromBundle and onSaveInstanceState, so
         * renaming one means changing all three places.
         */
        const val EXTRA_TUTORIAL_DATA = "EXTRA_TUTORIAL_DATA"
        const val EXTRA_TUTORIAL_ID = "EXTRA_TUTORIAL_ID"
        const val EXTRA_CLOSE_BUTTON_VISIBLE = "EXTRA_CLOSE_BUTTON_VISIBLE"
        const val EXTRA_TRACKING_DATA = "EXTRA_TRACKING_DATA"

        /**
         * The Context comes from DraleLia.getInstance() rather than from a parameter, so callers
         * that hold no Context can still build the Intent. Every factory below ends by calling
         * this method.
         */
        @JvmStatic
        fun getIntent(tutorialPageData: ArrayList<TutorialPageData>,
                      tutorialId: String? = null, closeButtonVisible: Boolean = true,
                      trackingInfo: TutorialAction.TrackingInfo? = null): Intent = with(DraleLia.getInstance()) {
            Intent(this, TutorialsActivity::class.java).also {
                it.putExtra(EXTRA_TUTORIAL_DATA, tutorialPageData)
                it.putExtra(EXTRA_TUTORIAL_ID, tutorialId)
                it.putExtra(EXTRA_CLOSE_BUTTON_VISIBLE, closeButtonVisible)
                it.putExtra(EXTRA_TRACKING_DATA, trackingInfo)
            }
        }

        /**
         * Builds four pages. Only the last page has an action, a full-style button that opens
         * PreHomeActivity with a slide-in-right and slide-out-left animation.
         */
        @JvmStatic
        fun getAppUsageTutorial(context: Context) = with(context) {
            val tutorialPages: ArrayList<TutorialPageData> = ArrayList()
            tutorialPages.add(TutorialPageData(SpannableString(getString(R.string.tutorials_page1_title)), SpannableString(getString(R.string.tutorials_page1_description)),
                    bgColor = R.color.accent, textColor = R.color.accentText))
            tutorialPages.add(TutorialPageData(SpannableString(getString(R.string.tutorials_page2_title)), SpannableString(getString(R.string.tutorials_page2_description)),
                    bgColor = R.color.tutorial_white, textColor = R.color.dralelia_dark_gray))
            tutorialPages.add(TutorialPageData(SpannableString(getString(R.string.tutorials_page3_title)), SpannableString(getString(R.string.tutorials_page3_description)),
                    bgColor = R.color.tutorial_blue, textColor = R.color.dralelia_dark_gray))
            val title = SpannableString(getString(R.string.tutorials_page4_title))
            val desc = SpannableString(getString(R.string.tutorials_page4_description))
            tutorialPages.add(TutorialPageData(title, desc, arrayListOf(
                    TutorialAction(SpannableString(getString(R.string.signup_number_claim)), TutorialAction.Style.Full(R.color.tutorial_black, R.color.white),
                            Intent(context, PreHomeActivity::class.java), AnimationData(R.anim.slide_in_right, R.anim.slide_out_left))
            ), R.color.tutorial_black, R.color.tutorial_white
            ))
            // The id string is later passed to Preferences.storeTutorialFlag in onCreate. Opening
            // this tutorial therefore sets the "is_tutorial_to_show" flag to false.
            getIntent(tutorialPages, "is_tutorial_to_show", true)
        }

        @JvmStatic
        @JvmOverloads
        fun getDeliveryTutorial(context: Context, fromDelivery: Boolean = false): Intent {
            // Both actions carry their own tracking info (BEGIN and CLOSE), separate from the OPEN
            // event attached to the whole tutorial further down.
            val actions =
                if (fromDelivery) {
                    arrayListOf()
                } else {
                    arrayListOf(
                        TutorialAction(
                            SpannableString(context.getString(R.string.delivery_tutorial_cta_positive)),
                            TutorialAction.Style.Full(R.color.white, R.color.tutorial_black),
                            DeliveryActivity.getIntent(context, true),
                            AnimationData(R.anim.slide_in_right, R.anim.slide_out_left),
                            trackingInfo = TutorialAction.TrackingInfo(
                                category = "DELIVERY", event = "DELIVERY_NEW_TUTORIAL_BEGIN"
                            )
                        ),
                        TutorialAction(
                            SpannableString(context.getString(R.string.delivery_tutorial_cta_negative)),
                            TutorialAction.Style.Text(R.color.tutorial_black),
                            trackingInfo = TutorialAction.TrackingInfo(
                                category = "DELIVERY", event = "DELIVERY_NEW_TUTORIAL_CLOSE"
                            )
                        )
                    )
                }
            val tutorialPages = ArrayList<TutorialPageData>()
            // The title is a single string resource styled bold by the builder lambda.
            val title = SpannableStringBuilder(context)
                .append(R.string.delivery_tutorial_title) { bold() }
                .toSpannableString()
            // The description starts with text1, and text2 and text3 are added through
            // appendParagraph.
            val description = SpannableStringBuilder(context)
                .append(R.string.delivery_tutorial_text1)
                .appendParagraph(R.string.delivery_tutorial_text2)
                .appendParagraph(R.string.delivery_tutorial_text3)
                .toSpannableString()
            tutorialPages.add(
                TutorialPageData(
                    title, description, actions, R.color.tutorial_white, R.color.dark_text
                )
            )
            // fromDelivery is passed straight through as closeButtonVisible. The OPEN tracking
            // info is attached in both cases, and onCreate sends it when the activity is first
            // created.
            return getIntent(
                tutorialPages,
                "is_tutorial_delivery_to_show",
                fromDelivery,
                TutorialAction.TrackingInfo(
                    category = "DELIVERY",
                    event = "DELIVERY_NEW_TUTORIAL_OPEN"
                )
            )
        }

        @JvmStatic
        fun getSharedTaxiTutorial(context: Context): Intent {
            val tutorialPages: ArrayList<TutorialPageData> = ArrayList()
            tutorialPages.add(
                TutorialPageData(
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_title)
                        .appendLine(R.string.shared_tutorial_title_1) { bold() }
                        .toSpannableString(),
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_message_1_1)
                        .appendParagraph(R.string.shared_tutorial_message_1_2)
                        .appendParagraph(R.string.shared_tutorial_message_1_3)
                        .appendParagraph(R.string.shared_tutorial_message_1_4)
                        .toSpannableString(),
                    bgColor = R.color.accent,
                    textColor = R.color.accentText,
                    icon = R.drawable.ic_passengers_dark
                )
            )
            tutorialPages.add(
                TutorialPageData(
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_title)
                        .appendLine(R.string.shared_tutorial_title_2) { bold() }
                        .toSpannableString(),
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_message_2_1) { bold() }
                        .appendLine(R.string.shared_tutorial_message_2_2)
                        .appendParagraph(R.string.shared_tutorial_message_2_3) { bold() }
                        .appendLine(R.string.shared_tutorial_message_2_4)
                        .toSpannableString(),
                    bgColor = R.color.tutorial_white,
                    textColor = R.color.dralelia_dark_gray,
                )
            )
            // Only this third page carries actions. The full-style button has no Intent, while the
            // text-style button opens SharingActivity with a slide animation.
            tutorialPages.add(
                TutorialPageData(
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_title)
                        .appendLine(R.string.shared_tutorial_title_3) { bold() }
                        .toSpannableString(),
                    SpannableStringBuilder(context)
                        .append(R.string.shared_tutorial_message_3_1)
                        .appendParagraph(R.string.shared_tutorial_message_3_2) { bold() }
                        .appendLine(R.string.shared_tutorial_message_3_3)
                        .toSpannableString(),
                    arrayListOf(
                        TutorialAction(
                            SpannableString(context.getString(R.string.shared_tutorial_cta_3_1)),
                            TutorialAction.Style.Full(R.color.tutorial_black, R.color.white)
                        ),
                        TutorialAction(
                            SpannableString(context.getString(R.string.shared_tutorial_cta_3_2)),
                            TutorialAction.Style.Text(R.color.tutorial_white), Intent(
                                context, SharingActivity::class.java
                            ).also {
                                it.putExtra("SHOW_CODE_FRAGMENT", 26)
                            }, AnimationData(R.anim.slide_in_right, R.anim.slide_out_left)
                        )
                    ),
                    R.color.tutorial_black,
                    R.color.tutorial_white,
                )
            )

            // Relies on getIntent's defaults, leaving tutorialId and trackingInfo null. The close
            // button is always shown for this tutorial.
            return getIntent(tutorialPages, closeButtonVisible = true)
        }
    }

    /**
     * These fields hold the values read back from the Intent extras. They are filled in
     * initFromBundle and read in onCreate.
     */
    private lateinit var tutorialData: ArrayList<TutorialPageData>
    private var tutorialId: String? = null
    private var closeButtonVisible = true
    private var trackingInfo: TutorialAction.TrackingInfo? = null

    private lateinit var binding: ActivityTutorialsBinding

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        // The !! throws if the bundle lacks the page list, so this activity must be started with
        // an Intent built by getIntent. tutorialData is lateinit, so it must be assigned here
        // before onCreate reaches the adapter line.
        tutorialData = bundle.getParcelableArrayList(EXTRA_TUTORIAL_DATA)!!
        tutorialId = bundle.getString(EXTRA_TUTORIAL_ID)
        // Defaults to true when the key is absent, matching the default in getIntent.
        closeButtonVisible = bundle.getBoolean(EXTRA_CLOSE_BUTTON_VISIBLE, true)
        trackingInfo = bundle.getParcelable(EXTRA_TRACKING_DATA)
    }

    /**
     * Stores the same four values under the same keys that initFromBundle reads, so the fields can
     * be restored after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_TUTORIAL_DATA, tutorialData)
        outState.putString(EXTRA_TUTORIAL_ID, tutorialId)
        outState.putBoolean(EXTRA_CLOSE_BUTTON_VISIBLE, closeButtonVisible)
        outState.putParcelable(EXTRA_TRACKING_DATA, trackingInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation. Checking for null keeps the open event from being sent more than once per
        // launch.
        if (savedInstanceState == null) {
            trackingInfo?.apply {
                FirebaseAnalyticsUtils.sendTrackerAction(category, event)
            }
        }
        binding = ActivityTutorialsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is set to false as soon as the screen opens, not when the user reaches the last
        // page or presses an action. A tutorial closed early still counts as shown.
        tutorialId?.also {
            Preferences.storeTutorialFlag(it, false)
        }
        // The adapter receives supportFragmentManager and the full page list. Page order in the
        // pager follows the list order built by the factories.
        binding.pager.adapter = TutorialsAdapter(supportFragmentManager, tutorialData)
        // Passing true as autoRefresh makes the tab indicators follow later changes to the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.pager, true)
        // One page needs no indicator, so the tab row is removed. The delivery tutorial, which
        // builds a single page, always hits this branch.
        if (tutorialData.size <= 1) binding.tabLayout.visibility = View.GONE

        binding.close.click {
            finish()
        }
        // When the button is hidden, pressing back does nothing (see onBackPressed), so leaving
        // the screen depends on the page's actions.
        binding.close.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the tutorial screens
    }
}

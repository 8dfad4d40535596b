/*
 * Shows a full-screen swipeable tutorial whose pages come from a parcelable list of
 * TutorialPageDataNew passed in the launching Intent. The companion's getIntent packs the pages,
 * close-button flag and optional tracking info under the EXTRA_* keys. initFromBundle reads those
 * keys back, and onSaveInstanceState writes them under the same keys. onCreate then wires a
 * ViewPager2 and a TabLayout page indicator, and the indicator is hidden on the last page.
 */
package it.talvelix.ui.view.tutorials.newpages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.databinding.ActivityTutorialsNewBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.base.AnimationData
import it.talvelix.ui.view.base.BaseEmptyActivity
import it.talvelix.ui.view.tutorials.TutorialAction
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class TutorialsActivityNew : BaseEmptyActivity() {
    private lateinit var tutorialData: ArrayList<TutorialPageDataNew>
    private var tutorialId: String? = null
    private lateinit var binding: ActivityTutorialsNewBinding
    private var trackingInfo: TutorialAction.TrackingInfo? = null
    private var closeButtonVisible = true

    /**
     * Reads the same keys that getIntent and onSaveInstanceState write, so it works for both first
     * launch and restored state; the !! throws if the page list is missing.
     */
    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        tutorialData = bundle.getParcelableArrayList(EXTRA_TUTORIAL_DATA_NEW)!!
        // The fallback of true only applies when the key is absent, because getIntent always
        // writes it (default false there).
        closeButtonVisible = bundle.getBoolean(EXTRA_CLOSE_BUTTON_VISIBLE_NEW, true)
        trackingInfo = bundle.getParcelable(EXTRA_TRACKING_DATA_NEW)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_TUTORIAL_DATA_NEW, tutorialData)
        outState.putBoolean(EXTRA_CLOSE_BUTTON_VISIBLE_NEW, closeButtonVisible)
        outState.putParcelable(EXTRA_TRACKING_DATA_NEW, trackingInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking is sent only on first creation, so recreating the activity after a
        // configuration change does not send the event again.
        if (savedInstanceState == null) {
            trackingInfo?.let { tracking ->
                FirebaseAnalyticsUtils.sendTrackerAction(
                    tracking.category,
                    tracking.event
                )
            }
        }
        binding = ActivityTutorialsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tutorialsVp2.adapter = TutorialsAdapterNew(this, tutorialData)
        // -1 is ViewPager2's default limit, leaving offscreen page creation to the RecyclerView's
        // own caching.
        binding.tutorialsVp2.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT

        // The empty configure lambda leaves tabs unlabeled, so the TabLayout serves only as one
        // dot per page.
        TabLayoutMediator(binding.tutorialsTl, binding.tutorialsVp2) { _, _ -> }.attach()

        // A single page needs no indicator; with five pages, the page callback below shows it for
        // positions 0 to 3 and hides it at 4.
        if(tutorialData.size <= 1) {
            binding.tutorialsTl.visibility = View.GONE
        }

        binding.tutorialsCloseBtn.click { finish() }
        binding.tutorialsCloseBtn.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE

        binding.tutorialsVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Hides the indicator on the last page.
                binding.tutorialsTl.visibility = if (position < tutorialData.size - 1) View.VISIBLE else View.GONE
            }
        })
    }

    // Back navigation is disabled while the tutorial is shown
    override fun onBackPressed() {}

    companion object {

        const val EXTRA_TUTORIAL_DATA_NEW = "EXTRA_TUTORIAL_DATA_NEW"
        const val EXTRA_TUTORIAL_ID_NEW = "EXTRA_TUTORIAL_ID_NEW"
        const val EXTRA_CLOSE_BUTTON_VISIBLE_NEW = "EXTRA_CLOSE_BUTTON_VISIBLE_NEW"
        const val EXTRA_TRACKING_DATA_NEW = "EXTRA_TRACKING_DATA_NEW"
        /**
         * Equals ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT.
         */
        private const val OFFSCREEN_PAGE_LIMIT = -1

        @JvmStatic
        fun getIntent(
            tutorialPageData: ArrayList<TutorialPageDataNew>,
            closeButtonVisible: Boolean = false,
            trackingInfo: TutorialAction.TrackingInfo? = null
        ): Intent {
            // Builds the Intent against the DraleLia instance rather than a caller context.
            return Intent(DraleLia.getInstance(), TutorialsActivityNew::class.java).apply {
                putExtra(EXTRA_TUTORIAL_DATA_NEW, tutorialPageData)
                putExtra(EXTRA_CLOSE_BUTTON_VISIBLE_NEW, closeButtonVisible)
                putExtra(EXTRA_TRACKING_DATA_NEW, trackingInfo)
            }
        }

        @JvmStatic
        fun getStartAppTutorial(context: Context): Intent {
            val tutorialDataList: ArrayList<TutorialPageDataNew> = arrayListOf()
            val hasIta = Utils.isAppLanguageItalian()
            val walkthrough01Id = if (hasIta) R.raw.walkthrough01_ita else R.raw.walkthrough01_eng
            val walkthrough02Id = if (hasIta) R.raw.walkthrough02_ita else R.raw.walkthrough02_eng
            val walkthrough03Id = if (hasIta) R.raw.walkthrough03_ita else R.raw.walkthrough03_eng
            val walkthrough04Id = if (hasIta) R.raw.walkthrough04_ita else R.raw.walkthrough04_eng
            val walkthrough05Id = if (hasIta) R.raw.walkthrough05_ita else R.raw.walkthrough05_eng


            // The first four pages have no actions; only the last page carries a button.
            tutorialDataList.add(
                TutorialPageDataNew(
                    title = context.getString(R.string.tutorial_page_1_title),
                    lottieRes = walkthrough01Id,
                    actions = null
                )
            )
            tutorialDataList.add(
                TutorialPageDataNew(
                    title = context.getString(R.string.tutorial_page_2_title),
                    lottieRes = walkthrough02Id,
                    actions = null
                )
            )
            tutorialDataList.add(
                TutorialPageDataNew(
                    title = context.getString(R.string.tutorial_page_3_title),
                    lottieRes = walkthrough03Id,
                    actions = null
                )
            )
            tutorialDataList.add(
                TutorialPageDataNew(
                    title = context.getString(R.string.tutorial_page_4_title),
                    lottieRes = walkthrough04Id,
                    actions = null
                )
            )
            tutorialDataList.add(
                TutorialPageDataNew(
                    title = context.getString(R.string.tutorial_page_last_title),
                    lottieRes = walkthrough05Id,
                    actions = arrayListOf(
                        TutorialAction(
                            name = SpannableString(context.getString(R.string.tutorials_new_start_button)),
                            style = TutorialAction.Style.Full(
                                textColor = R.color.buttonPrimaryText,
                                bgColor = R.color.buttonPrimary
                            ),
                            intent = Intent(context, PreHomeActivity::class.java),
                            animation = AnimationData(
                                enter = R.anim.slide_in_right,
                                exit = R.anim.slide_out_left
                            )                        )
                    )
                )
            )
            return getIntent(tutorialDataList)
        }
    }
}

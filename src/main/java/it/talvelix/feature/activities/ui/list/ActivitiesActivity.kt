/*
 * Shows a three-tab list of activities (scheduled, ongoing, completed) in a ViewPager whose tabs
 * use a custom view holding a title and a badge. onCreate inflates the layout, wires the pager to
 * its adapter through TabLayoutMediator, selects a tab taken from the intent and then starts
 * observing the view model. While the activity is started, three coroutines read
 * activitiesViewModel.uiState. Two of them open a parking or Tripo detail screen when an id
 * appears and then tell the view model it was handled; the third keeps the badges on the first two
 * tabs current.
 */
package it.talvelix.feature.activities.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TableLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.fendetor.android.tripo.models.conf.TripoProvider

import com.google.android.material.tabs.TabLayoutMediator

import it.talvelix.R
import it.talvelix.databinding.ActivitiesTabActivityBinding
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.tripo.TripoSDKWrapper
import it.talvelix.feature.tripo.TripoViewModel
import it.talvelix.ui.view.base.BaseActivity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Both wrapper implementations are fetched with Koin's get while the instance is built, and the
 * class delegates to them, so launchParkingSDKDetailActivity and launchTripoSDKDetailActivity come
 * from those objects; the KoinComponent companion supplies the get calls.
 */
class ActivitiesActivity : BaseActivity(),
    ParkingSDKWrapper by get<ParkingSDKWrapper>(),
    TripoSDKWrapper by get<TripoSDKWrapper>() {

    private val activitiesViewModel: ActivitiesViewModel by viewModels()

    private val tripoViewModel: TripoViewModel by viewModels()

    lateinit var binding: ActivitiesTabActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitiesTabActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.root
        configureToolbar(
            toolbar,
            toolbarTitleStringId = R.string.activities_title,
            showBack = true
        )

        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)

        binding.viewPager.adapter = sectionsPagerAdapter

        // The mediator runs this callback once for each adapter position, and any position other
        // than 0, 1 or 2 throws, so the adapter must expose exactly these three pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

            val customTabView = LayoutInflater.from(this).inflate(R.layout.activities_tab_custom_view, null)
            customTabView.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT)

            val tabTextView = customTabView.findViewById<TextView>(R.id.tab_title)
            when (position) {
                TAB_SCHEDULED_INDEX -> {
                    tabTextView.text = getString(R.string.activities_scheduled_tab_header)
                }
                TAB_ONGOING_INDEX -> {
                    tabTextView.text = getString(R.string.activities_ongoing_tab_header)
                }
                TAB_COMPLETED_INDEX -> {
                    tabTextView.text = getString(R.string.activities_completed_tab_header)
                }else -> {
                    throw IllegalStateException("Invalid tabIndex: $position")
                }
            }

            tab.customView = customTabView
        }.attach()

        // C'è un tab da pre-selezionare? Lo facciamo qui
        val preSelectedTabIndex = intent.getIntExtra(EXTRA_PRESELECTED_TAB, 0)
        // This runs after attach because the tabs only exist once the mediator has built them;
        // getTabAt returns null for an index out of range, so a bad extra is ignored, and a
        // missing extra selects tab 0.
        val tabToSelect = binding.tabLayout.getTabAt(preSelectedTabIndex)
        tabToSelect?.select()

        // Nasconde il badge del tab dei completati
        val completedTab = binding.tabLayout.getTabAt(TAB_COMPLETED_INDEX)
        // Nothing else touches this badge, because the badge observer below updates only the
        // scheduled and ongoing tabs.
        completedTab?.customView?.findViewById<TextView>(R.id.tab_badge)?.visibility = View.GONE

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The collectors are cancelled when the activity drops below STARTED and are launched
            // again when it returns, so no detail screen is opened while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    //observe parking ActivitiesViewModel stateflow
                    activitiesViewModel.uiState
                        .map { it.openParkingSdkDetailId }
                        .filterNotNull()
                        .collect { itemId ->
                            launchParkingSDKDetailActivity(itemId)
                            // Clearing the id after launching stops the same id from opening the
                            // detail again when collection restarts and reads the current state.
                            activitiesViewModel.parkingSdkDetailOpened()
                        }
                }
                // The Tripo id is converted with toInt before the launch, and the provider is
                // always Trenitalia whatever the item is.
                launch {
                    //observe tripo ActivitiesViewModel stateflow
                    activitiesViewModel.uiState
                        .map { it.openTripoSdkDetailId }
                        .filterNotNull()
                        .collect { itemId ->
                            launchTripoSDKDetailActivity(
                                itemId.toInt(),
                                TripoProvider.Trenitalia, // forcing provider here
                                this@ActivitiesActivity,
                                tripoViewModel
                            )
                            activitiesViewModel.tripoSdkDetailOpened()
                        }
                }
                launch {
                    // On every state emission, both visible badges are refreshed from the latest
                    // counts.
                    activitiesViewModel.uiState
                        .map { it.badgeCounts }
                        .collect { state ->
                            binding.tabLayout.getTabAt(TAB_SCHEDULED_INDEX)
                                ?.customView?.let {
                                    setBadgeCount(
                                        customTabView = it,
                                        count = state.scheduledBadgeCount
                                    )
                                }

                            binding.tabLayout.getTabAt(TAB_ONGOING_INDEX)
                                ?.customView?.let {
                                    setBadgeCount(
                                        customTabView = it,
                                        count = state.ongoingBadgeCount
                                    )
                                }
                        }
                }
            }
        }
    }

    /**
     * A count of 0 or less hides the badge, while a count of 3 shows it with the text "3"; the
     * text is set even when the badge is hidden.
     */
    private fun setBadgeCount(customTabView: View, count: Int) {
        val badge = customTabView.findViewById<TextView>(R.id.tab_badge)
        badge.visibility = if (count >= 1) View.VISIBLE else View.GONE
        badge.text = count.toString()
    }


    companion object: KoinComponent {
        /**
         * These indices must match the order of the adapter's pages, the titles in the mediator
         * callback and the values callers put in EXTRA_PRESELECTED_TAB.
         */
        const val TAB_SCHEDULED_INDEX = 0
        const val TAB_ONGOING_INDEX = 1
        const val TAB_COMPLETED_INDEX = 2

        const val EXTRA_PRESELECTED_TAB = "extra_pre_selected_tab"
    }
}

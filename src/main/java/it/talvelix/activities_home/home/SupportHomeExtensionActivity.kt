/*
 * Base activity that shows a menu badge driven by HomeViewModel state and runs activity polling
 * only between onResume and onPause. onCreate sets up collection once. repeatOnLifecycle
 * relaunches two collectors each time the activity reaches STARTED and cancels them when it stops.
 * One collector shows or hides the badge container, and the other writes the count or clears the
 * text.
 */
package it.talvelix.activities_home.home

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.talvelix.R
import it.talvelix.base.EasyAppCompatActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class SupportHomeExtensionActivity() : EasyAppCompatActivity() {

    val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Looked up on first use and then cached, including a null result when the layout has no such
     * view.
     */
    private val badgeTV: TextView? by lazy { findViewById(R.id.menu_badge_tv) }
    private val badgeLayout: FrameLayout? by lazy { findViewById(R.id.menu_badge) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.enableActivitiesPolling(true)
    }

    override fun onPause() {
        super.onPause()
        homeViewModel.enableActivitiesPolling(false)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collectors run only while STARTED, so the UI is never updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    homeViewModel.uiState
                        .map { it.showBadge }
                        .collect {
                            badgeLayout?.isVisible = it
                            // Hiding the badge also clears its text.
                            if (!it) {
                                resetBadgeTv()
                            }
                        }
                }
                launch {
                    // combine emits once both mapped flows have a value, then on each change of
                    // either. For example, show=true with count=3 sets the text to "3".
                    homeViewModel.uiState.map { it.showActivitiesCount }.combine(homeViewModel.uiState.map { it.activitiesCount })
                    { show, count -> ActivitiesCountUiState(show, count) }
                        .collect {
                            if (it.show) badgeTV?.text = it.count.toString()
                            else {
                                resetBadgeTv()
                            }
                        }
                }
            }
        }
    }
    private fun resetBadgeTv(){
        badgeTV?.text = ""
    }
}

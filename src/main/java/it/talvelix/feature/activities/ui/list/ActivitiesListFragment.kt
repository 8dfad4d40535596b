/*
 * Shows one filter's slice of the user's activities, picked by an ActivityFilterType from the
 * fragment arguments, as a one-column list with an empty-state view and pull-to-refresh. The
 * ActivitiesViewModel belongs to the host activity, and this fragment tells it about resume, pause
 * and refresh. Its uiState flow is collected while the view is started, and only the list matching
 * the filter reaches the adapter. A tapped row opens a detail or ticket screen, or asks the view
 * model for an SDK detail, chosen by service type, filter and parking expiry.
 */
package it.talvelix.feature.activities.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.talvelix.R
import it.talvelix.activities_ride.RideActivity
import it.talvelix.databinding.ActivitiesFragmentListBinding
import it.talvelix.feature.services.domain.model.ActivityFilterType
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.ui.Navigator
import java.util.Calendar
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ActivitiesListFragment : Fragment() {

    /**
     * Scoped to the host activity, so every list fragment there shares one uiState, which is why
     * each one maps out only its own list.
     */
    private val activitiesViewModel: ActivitiesViewModel by activityViewModels()

    // View binding
    private var _binding: ActivitiesFragmentListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Built with the fragment, not the view, so it outlives view recreation; row taps go to
     * openDetailActivity.
     */
    private val activitiesAdapter = ActivitiesAdapter(::openDetailActivity)

    // Data
    private lateinit var activitiesType: ActivityFilterType

    // Views
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the filter argument is absent, so instances come from
        // newInstance.
        activitiesType = arguments?.getParcelable(ARG_ACTIVITIES_TYPE)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup views
        recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)

        recyclerView.adapter = activitiesAdapter

        // Setup layout manager
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // With a span count of 1 this lays items out as a plain vertical list, and gap handling is
        // turned off.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        recyclerView.layoutManager = layoutManager

        // Customise UI
        customiseActivitiesType(activitiesType)

        val swipeLayout = binding.swipeRefreshLayout
        with(swipeLayout) {
            setColorSchemeResources(R.color.primary)
            // The value is in pixels: the pull must travel 200 px before a refresh fires.
            setDistanceToTriggerSync(200)
            setOnRefreshListener {
                // A pull reloads the same filter as onResume does; the spinner is cleared by the
                // loading collector in observeViewModel.
                activitiesViewModel.activitiesResumed(activitiesType)
            }
        }

        // Observe UI
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks again for this filter's activities, paired with
        // activitiesPaused in onPause.
        activitiesViewModel.activitiesResumed(activitiesType)
    }

    override fun onPause() {
        super.onPause()
        activitiesViewModel.activitiesPaused()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start,
            // so binding is always valid inside the collectors.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Activities
                launch {
                    activitiesViewModel.uiState.map {
                        // The when covers all three filter values; a new value would need a branch
                        // here and in the two empty-state lookups.
                        when (activitiesType) {
                            ActivityFilterType.ONGOING -> {
                                it.ongoingActivities
                            }
                            ActivityFilterType.SCHEDULED -> {
                                it.scheduledActivities
                            }
                            ActivityFilterType.COMPLETED -> {
                                it.completedActivities
                            }
                        }
                    }.collect { uiState ->
                        recyclerView.visibility = if (uiState.isEmpty()) View.GONE else View.VISIBLE
                        // An empty list hides the RecyclerView and shows the placeholder; any item
                        // reverses both.
                        binding.viewEmpty.visibility = if (uiState.isEmpty()) View.VISIBLE else View.GONE
                        activitiesAdapter.updateItems(uiState)
                    }
                }
                // Loading
                launch {
                    activitiesViewModel.uiState.map { it.loading }.collect { loading ->
                        if (!loading) {
                            // This only switches the spinner off, because the swipe gesture itself
                            // turns it on.
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind view root
        _binding = ActivitiesFragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun customiseActivitiesType(activitiesType: ActivityFilterType) {
        // The arguments are left, top, right and bottom, so the placeholder sits above the text,
        // and 0 means no drawable on that side.
        binding.viewEmpty.setCompoundDrawablesWithIntrinsicBounds(
            0,
            getEmptyDrawable(activitiesType),
            0,
            0
        )
        binding.viewEmpty.text = resources.getText(getEmptyText(activitiesType))
    }

    private fun getEmptyDrawable(activityType: ActivityFilterType) = when (activityType) {
        ActivityFilterType.ONGOING -> R.drawable.maasdesign_activities_placeholder_ongoing
        ActivityFilterType.SCHEDULED -> R.drawable.maasdesign_activities_placeholder_scheduled
        ActivityFilterType.COMPLETED -> R.drawable.maasdesign_activities_placeholder_completed
    }

    private fun getEmptyText(activityFilterType: ActivityFilterType) = when (activityFilterType) {
        ActivityFilterType.ONGOING -> R.string.activities_ongoing_hint
        ActivityFilterType.SCHEDULED -> R.string.activities_scheduled_hint
        ActivityFilterType.COMPLETED -> R.string.activities_completed_hint
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views that no longer exist while it
        // waits on the back stack.
        _binding = null
    }

    // Opens the detail screen matching the service type and filter
    private fun openDetailActivity(activityUiState: ActivityUiState) {
        when (activityUiState.serviceType) {
            // For taxi-like services a completed entry opens its detail screen, and otherwise the
            // live ride screen opens.
            ServiceType.TAXI, ServiceType.TAXI_POOL, ServiceType.TAXI_TG, ServiceType.NCC -> {
                if (activitiesType == ActivityFilterType.COMPLETED) {
                    Navigator.goToTaxiDetailActivity(requireActivity(), activityUiState.id)
                } else {
                    RideActivity.openActivity(requireActivity(), activityUiState.id)
                }
            }
            ServiceType.PARKING -> {
                // A null expireAt makes the safe call give null, not false, so it goes to the SDK.
                // For example, a parking that expired an hour ago gives after(now) false and opens
                // the in-app detail screen, while one still running goes to the SDK.
                if (activitiesType == ActivityFilterType.COMPLETED || activityUiState.expireAt?.after(Calendar.getInstance().time) == false) {
                    Navigator.goToParkingDetailActivity(requireActivity(), activityUiState.id)
                } else {
                    activitiesViewModel.parkingSdkDetailRequested(activityUiState.id)
                }
            }
            ServiceType.TPL -> {
                if (activitiesType == ActivityFilterType.COMPLETED) {
                    Navigator.goToTplDetailActivity(requireActivity(), activityUiState.id)
                } else {
                    Navigator.goToTplTicketActivity(requireActivity(), activityUiState.id)
                }
            }
            ServiceType.TRAIN -> {
                if (activitiesType == ActivityFilterType.COMPLETED) {
                    Navigator.goToTrainDetailActivity(requireActivity(), activityUiState.id)
                } else {
                    // Train rides that are not completed open through the view model's SDK
                    // request, not the Navigator.
                    activitiesViewModel.tripoSdkDetailRequested(activityUiState.id)
                }
            }
            else -> {
            }
        }
    }

    companion object {
        private const val ARG_ACTIVITIES_TYPE = "activities_type"

        /**
         * Create a new instance of this fragment.
         *
         * @param activityFilterType Activity filter
         * @return A new instance of fragment ActivitiesListFragment.
         */
        @JvmStatic
        fun newInstance(activityFilterType: ActivityFilterType) = ActivitiesListFragment().apply {
            // The filter is put in the arguments Bundle so it survives recreation and can be read
            // back in onCreate.
            arguments = Bundle().apply { putParcelable(ARG_ACTIVITIES_TYPE, activityFilterType) }
        }
    }
}

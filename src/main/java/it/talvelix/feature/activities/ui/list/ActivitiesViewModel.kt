/*
 * Drives a tabbed activities list by holding one ActivitiesUiState in a StateFlow that the screen
 * observes. On creation it starts collecting badge counts for as long as the view model lives.
 * When the screen resumes with a tab, that tab is recorded and a repeating job reloads its list
 * every 30 seconds until a pause or a later resume cancels the job. Each load raises the loading
 * flag, fetches one list, maps it to UI items and writes it back, or writes an empty list on Error
 * or Exception. Detail navigation uses one-shot ids: a request sets an id and an "opened" call
 * clears it.
 */
package it.talvelix.feature.activities.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.services.toActivityUiState
import it.talvelix.feature.services.toBadgeCountsUiState
import it.talvelix.feature.services.domain.model.ActivityFilterType
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ActivitiesViewModel :
    ViewModel(),
    KoinComponent {
    /**
     * Koin's inject() is lazy, so the repository is resolved on first access, here from the init
     * block.
     */
    private val servicesRepository: ServicesRepository by inject()
    /**
     * Holds the current polling loop. Each load runs in its own viewModelScope coroutine, not a
     * child of this job, so cancelling the job stops future refreshes but not a load already in
     * flight.
     */
    var refreshTimerJob: Job? = null

    /**
     * Every change goes through update, which retries until its copy applies atomically. A load
     * writing a tab list and the count collector writing badgeCounts therefore don't drop each
     * other's fields.
     */
    private val _uiState = MutableStateFlow(ActivitiesUiState())
    val uiState: StateFlow<ActivitiesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The collection never completes on its own and only stops when viewModelScope is
            // cancelled. Each emission replaces badgeCounts.
            servicesRepository.activitiesCount().collect { countsResult ->
                when (countsResult) {
                    is NetworkResult.Success -> {
                        val countsData = countsResult.data
                        val countsState = countsData.toBadgeCountsUiState()
                        _uiState.update {
                            it.copy(
                                badgeCounts = countsState
                            )
                        }
                    }
                    else -> {
                        // Any non-success result resets the badges to default values instead of
                        // keeping the last good counts.
                        _uiState.update {
                            it.copy(
                                badgeCounts = BadgeCountsUiState()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun loadOngoingActivities() {
        viewModelScope.launch {
            // loading is one flag shared by all tabs, so whichever load finishes first clears it
            // even if another is still running.
            _uiState.update {
                it.copy(
                    loading = true
                )
            }
            // Suspends until the repository answers. Meanwhile the timer may launch another load
            // of the same tab, and whichever finishes last wins.
            val ongoingActivitiesResult = servicesRepository.activitiesOngoing()
            when (ongoingActivitiesResult) {
                is NetworkResult.Success -> {
                    val ongoingActivities = ongoingActivitiesResult.data
                    // Each domain activity maps to one UI item in the same order, and an empty
                    // response gives an empty list.
                    val ongoingActivitiesState = ongoingActivities.activities.map { activity ->
                        activity.toActivityUiState()
                    }

                    _uiState.update {
                        it.copy(
                            ongoingActivities = ongoingActivitiesState,
                            loading = false
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // TODO: error handling to be done
                    _uiState.update {
                        it.copy(
                            ongoingActivities = emptyList(),
                            loading = false
                        )
                    }
                }

                is NetworkResult.Exception -> {
                    _uiState.update {
                        it.copy(
                            ongoingActivities = emptyList(),
                            loading = false
                        )
                    }
                }
            }
        }
    }

    private fun loadScheduledActivities() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    loading = true
                )
            }
            val scheduledActivitiesResult = servicesRepository.activitiesScheduled()
            when (scheduledActivitiesResult) {
                is NetworkResult.Success -> {
                    val scheduledActivities = scheduledActivitiesResult.data
                    val scheduledActivitiesState = scheduledActivities.activities.map { activity ->
                        activity.toActivityUiState()
                    }

                    _uiState.update {
                        it.copy(
                            scheduledActivities = scheduledActivitiesState,
                            loading = false
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // TODO: error handling to be done
                    _uiState.update {
                        it.copy(
                            scheduledActivities = emptyList(),
                            loading = false
                        )
                    }
                }

                is NetworkResult.Exception -> {
                    _uiState.update {
                        it.copy(
                            scheduledActivities = emptyList(),
                            loading = false
                        )
                    }
                }
            }
        }
    }

    private fun loadCompletedActivities() {
        // Unlike the other two loads, loading is raised synchronously on the caller's thread,
        // before the coroutine starts.
        _uiState.update {
            it.copy(
                loading = true
            )
        }
        viewModelScope.launch {
            val completedActivitiesResult = servicesRepository.activitiesCompleted()
            when (completedActivitiesResult) {
                is NetworkResult.Success -> {
                    val completedActivities = completedActivitiesResult.data
                    val completedActivitiesState = completedActivities.activities.map { activity ->
                        activity.toActivityUiState()
                    }

                    _uiState.update {
                        it.copy(
                            completedActivities = completedActivitiesState,
                            loading = false
                        )
                    }
                }

                is NetworkResult.Error -> {
                    // TODO: error handling to be done
                    _uiState.update {
                        it.copy(
                            completedActivities = emptyList(),
                            loading = false
                        )
                    }
                }

                is NetworkResult.Exception -> {
                    _uiState.update {
                        it.copy(
                            completedActivities = emptyList(),
                            loading = false
                        )
                    }
                }
            }
        }
    }

    fun activitiesPaused() {
        // Only the polling stops; selectedTab and the lists already shown stay as they are.
        refreshTimerJob?.cancel()
    }

    fun activitiesResumed(activitiesType: ActivityFilterType) {
        // load activities when screen is resumed
        viewModelScope.launch {
            // The tab is stored before the timer starts, so the first refresh lands while the new
            // tab is already selected.
            _uiState.update {
                it.copy(
                    selectedTab = activitiesType
                )
            }
            launchRefreshTimer(activitiesType)
        }
    }

    private fun launchRefreshTimer(selectedTab: ActivityFilterType) {
        // Cancelling first keeps at most one loop tracked here. For example, resuming on SCHEDULED
        // after ONGOING stops the ONGOING polling.
        refreshTimerJob?.cancel()
        refreshTimerJob = viewModelScope.launch {
            // The loop ends only by cancellation, which takes effect at delay. The load is
            // launched, not awaited, so refreshes start at 0 s, 30 s, 60 s and so on, whatever
            // each load takes.
            while (true) {
                refreshActivities(selectedTab)
                delay(REFRESH_INTERVAL_MILLIS)
            }
        }
    }

    /**
     * Maps the tab to its loader. Filter types with no loader match else, so the timer keeps
     * ticking without fetching anything.
     */
    private fun refreshActivities(activitiesType: ActivityFilterType) {
        when (activitiesType) {
            ActivityFilterType.ONGOING -> {
                loadOngoingActivities()
            }

            ActivityFilterType.SCHEDULED -> {
                loadScheduledActivities()
            }

            ActivityFilterType.COMPLETED -> {
                loadCompletedActivities()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Sets a one-shot navigation id that stays in the state until parkingSdkDetailOpened clears
     * it.
     */
    fun parkingSdkDetailRequested(parkingSlotId: String) {
        _uiState.update {
            it.copy(
                openParkingSdkDetailId = parkingSlotId
            )
        }
    }

    /**
     * Clearing to null marks the parking detail request as handled.
     */
    fun parkingSdkDetailOpened() {
        _uiState.update {
            it.copy(
                openParkingSdkDetailId = null
            )
        }
    }

    /**
     * Same one-shot pattern as parkingSdkDetailRequested. tripoSdkDetailOpened clears
     * openTripoSdkDetailId after the screen has used it.
     */
    fun tripoSdkDetailRequested(ticketId: String) {
        _uiState.update {
            it.copy(
                openTripoSdkDetailId = ticketId
            )
        }
    }

    /**
     * Resets to null so the same ticket is not reopened from the retained state.
     */
    fun tripoSdkDetailOpened() {
        _uiState.update {
            it.copy(
                openTripoSdkDetailId = null
            )
        }
    }

    companion object {
        /**
         * 30,000 ms, i.e. 30 seconds between the starts of consecutive refreshes.
         */
        private const val REFRESH_INTERVAL_MILLIS = 30_000L
    }
}

/*
 * Keeps the home screen state in a StateFlow that each setter changes by copying it, and polls the
 * activities count from the services repository. Init reads the debt count, then watches the
 * state. While polling is enabled and the user is logged in, one collection job writes each result
 * into the state, and turning either flag off cancels it. Callers enable polling and report login,
 * panel and menu changes, and debts are re-read only when requestUpdated is called.
 */
package it.talvelix.activities_home.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.models.EADebts
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeViewModel : ViewModel(), KoinComponent {
    private val servicesRepository: ServicesRepository by inject()

    private val debt = EADebts.getInstance()

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private var activitiesCountJob: Job? = null

    init {
        requestUpdated()
        // Polls the activities count only while polling is enabled and the user is logged in
        viewModelScope.launch {
            uiState
                .map { it.activitiesPollingEnabled && it.isLogged }
                .collect { start ->
                    if (start) {
                        // The mapped flow emits on every state change, including the count updates
                        // written by the job itself, so this check keeps a single job running.
                        if (activitiesCountJob == null || activitiesCountJob?.isActive == false) {
                            startActivitiesCountJob()
                        }
                    } else {
                        activitiesCountJob?.cancel()
                        // Clearing the reference lets the next true value start a new job.
                        activitiesCountJob = null
                    }
                }
        }
    }

    fun logged(value: Boolean) {
        _uiState.update { it.copy(isLogged = value) }
    }

    fun panelShown(panel: ePanelHome) {
        _uiState.update { it.copy(panel = panel) }
    }
    fun menuShown(value: Boolean) {
        _uiState.update { it.copy(menuShown = value) }
    }
    fun requestUpdated() {
        // Debts are a snapshot of debt.size() taken at this call, so later changes appear only
        // after another call.
        _uiState.update { it.copy(debts = debt.size()) }
    }

    fun enableActivitiesPolling(value: Boolean) {
        _uiState.update { it.copy(activitiesPollingEnabled = value) }
    }

    private fun startActivitiesCountJob() {
        activitiesCountJob = viewModelScope.launch {
            servicesRepository.activitiesCount().collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        _uiState.update {
                            it.copy(activitiesCount = result.data.count)
                        }
                    }
                    else -> {
                        // Any non-success result sets the count to zero, which hides the badge
                        // unless debts remain.
                        _uiState.update {
                            it.copy(activitiesCount = 0)
                        }
                    }

                }

            }
        }
    }
}

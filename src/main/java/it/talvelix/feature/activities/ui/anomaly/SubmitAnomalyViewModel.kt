/*
 * Holds the anomaly form state in one StateFlow and sends it through ServicesRepository. The
 * screen calls setActivity with the activity's id and type, then emailChanged and
 * descriptionChanged as the user types, then submitClicked. Each call replaces the state with a
 * copied SubmitAnomalyUiState. The repository's result is stored back in that state as
 * anomalyResponse for observers of uiState.
 */
package it.talvelix.feature.activities.ui.anomaly

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.services.domain.repository.ServicesRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.KoinComponent
import org.koin.core.inject

class SubmitAnomalyViewModel : ViewModel(), KoinComponent {

    private val servicesRepository: ServicesRepository by inject()

    private val _uiState = MutableStateFlow(SubmitAnomalyUiState())
    val uiState: StateFlow<SubmitAnomalyUiState> = _uiState.asStateFlow()

    /**
     * Reads id, type, description and email from the current state when the coroutine starts, so
     * edits made after that are not sent. anomalyResponse is written only once the repository call
     * returns.
     */
    private fun submitAnomaly() {
        viewModelScope.launch {
            val state = uiState.value
            val result = servicesRepository.submitAnomaly(
                id = state.id,
                type = state.type,
                description = state.description,
                email = state.emailAddress
            )
            _uiState.update {
                it.copy(anomalyResponse = result)
            }
        }
    }

    fun setActivity(id: String, type: String) {
        viewModelScope.launch {
            _uiState.update {
                uiState.value.copy(id = id, type = type)
            }
        }
    }

    fun submitClicked() {
        submitAnomaly()
    }

    fun emailChanged(newText: String) {
        viewModelScope.launch {
            _uiState.update {
                uiState.value.copy(emailAddress = newText)
            }
        }
    }

    fun descriptionChanged(newText: String) {
        viewModelScope.launch {
            _uiState.update {
                uiState.value.copy(description = newText)
            }
        }
    }
}

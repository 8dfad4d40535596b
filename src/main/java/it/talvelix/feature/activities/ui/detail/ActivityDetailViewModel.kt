/*
 * Holds the detail screen state for a single TPL, parking or train activity and exposes it as a
 * read-only flow. setActivityId loads the activity through ServicesRepository, stores the mapped
 * state (or a default state flagged as an error), and then stamps the id and type onto it. The
 * other public methods read the current state, branch on which of the three detail state types it
 * is, and write back a copy with one flag changed. Until a load has stored a state, the value is
 * null and those flag methods do nothing.
 */
package it.talvelix.feature.activities.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.activities.ui.ActivityDetailUiState
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState
import it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState
import it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.feature.services.toParkingDetailUiState
import it.talvelix.feature.services.toTplDetailUiState
import it.talvelix.feature.services.toTrainDetailUiState
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ActivityDetailViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved through Koin by the inject delegate rather than passed in the constructor, so this
     * class needs no factory arguments.
     */
    private val servicesRepository: ServicesRepository by inject()

    /**
     * Null means no detail has been stored yet; after a load, the state is a parking, TPL or train
     * detail state.
     */
    private val _uiState = MutableStateFlow<ActivityDetailUiState?>(null)
    val uiState: StateFlow<ActivityDetailUiState?> = _uiState.asStateFlow()

    /**
     * A null activityId returns without loading or changing state. For TRAIN with id "42",
     * loadTrainDetail first stores a success or error state, and the update below then copies it
     * with id "42", type TRAIN and refresh false.
     */
    fun setActivityId(activityId: String?, serviceType: ServiceType) {
        viewModelScope.launch {
            val id = activityId ?: return@launch
            val type = serviceType

            // Service types other than the three handled here start no load and leave the state as
            // it is.
            when (type) {
                ServiceType.TPL -> {
                    loadTplDetail(id)
                    // The cast expects loadTplDetail to have just stored a TplDetailUiState;
                    // resetting refresh here clears a flag raised earlier by refreshDetail.
                    _uiState.update { state ->
                        (state as TplDetailUiState).copy(id = id, type = type, refresh = false)
                    }
                }

                ServiceType.PARKING -> {
                    loadParkingDetail(id)
                    _uiState.update { state ->
                        (state as ParkingDetailUiState).copy(id = id, type = type, refresh = false)
                    }
                }

                ServiceType.TRAIN -> {
                    loadTrainDetail(id)
                    _uiState.update { state ->
                        (state as TrainDetailUiState).copy(id = id, type = type, refresh = false)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Suspends until the repository answers; every result that is not a Success is handled by the
     * error branch.
     */
    private suspend fun loadParkingDetail(activityId: String) {
        when (val result = servicesRepository.activityParking(activityId)) {
            is NetworkResult.Success -> {
                // The whole state is replaced by the mapped result. Fields such as showAnomaly
                // from the previous state are not carried over.
                _uiState.update { result.data.toParkingDetailUiState() }
            }

            else -> {
                // A default parking state is built rather than copying the previous one, so a
                // failed load also discards any earlier detail data.
                _uiState.update { ParkingDetailUiState().copy(isLoading = false, showError = true) }
            }
        }
    }

    /**
     * Same flow as loadParkingDetail, using the TPL endpoint and mapper.
     */
    private suspend fun loadTplDetail(activityId: String) {
        when (val result = servicesRepository.activityTpl(activityId)) {
            is NetworkResult.Success -> {
                _uiState.update { result.data.toTplDetailUiState() }
            }

            else -> {
                // On failure, only the loading and error flags differ from a default
                // TplDetailUiState; errorShown later resets showError.
                _uiState.update { TplDetailUiState().copy(isLoading = false, showError = true) }
            }
        }
    }

    /**
     * Same flow as loadParkingDetail, using the train endpoint and mapper.
     */
    private suspend fun loadTrainDetail(activityId: String) {
        when (val result = servicesRepository.activityTrain(activityId)) {
            is NetworkResult.Success -> {
                _uiState.update { result.data.toTrainDetailUiState() }
            }

            else -> {
                _uiState.update { TrainDetailUiState().copy(isLoading = false, showError = true) }
            }
        }
    }

    /**
     * This only raises refresh on the current state and starts no load itself. When no detail
     * has been loaded yet (null), nothing happens.
     */
    fun refreshDetail() {
        viewModelScope.launch {
            // The state is read once and a copy of the same type is assigned directly, so its type
            // and other fields stay the same.
            _uiState.value
                .also { state ->
                    when (state) {
                        is ParkingDetailUiState -> {
                            _uiState.value = state.copy(refresh = true)
                        }

                        is TplDetailUiState -> {
                            _uiState.value = state.copy(refresh = true)
                        }

                        is TrainDetailUiState -> {
                            _uiState.value = state.copy(refresh = true)
                        }

                        null -> Unit
                    }
                }
        }
    }

    /**
     * This opens the feedback view by setting showAnomaly. A null state is ignored.
     */
    fun feedbackClicked() {
        viewModelScope.launch {
            _uiState.value
                .also { state ->
                    when (state) {
                        is ParkingDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = true)
                        }

                        is TplDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = true)
                        }

                        is TrainDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = true)
                        }

                        null -> Unit
                    }
                }
        }
    }

    /**
     * Only showAnomaly is reset, which closes the feedback view that feedbackClicked opened; the
     * other flags and the loaded data are left unchanged.
     */
    fun backPressed() {
        viewModelScope.launch {
            _uiState.value
                .also { state ->
                    when (state) {
                        is ParkingDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = false)
                        }

                        is TplDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = false)
                        }

                        is TrainDetailUiState -> {
                            _uiState.value = state.copy(showAnomaly = false)
                        }

                        null -> Unit
                    }
                }
        }
    }

    /**
     * Has the same effect as backPressed, so both paths close the feedback view in the same way.
     */
    fun anomalyShown() {
        backPressed()
    }

    /**
     * Resets the showError flag set by a failed load, so the error is reported only once per
     * failure.
     */
    fun errorShown() {
        viewModelScope.launch {
            _uiState.value
                .also { state ->
                    when (state) {
                        is ParkingDetailUiState -> {
                            _uiState.value = state.copy(showError = false)
                        }

                        is TplDetailUiState -> {
                            _uiState.value = state.copy(showError = false)
                        }

                        is TrainDetailUiState -> {
                            _uiState.value = state.copy(showError = false)
                        }

                        null -> Unit
                    }
                }
        }
    }
}

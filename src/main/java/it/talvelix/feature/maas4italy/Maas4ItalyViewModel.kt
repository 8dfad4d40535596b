/*
 * Drives a Maas4Italy registration screen by keeping one immutable UI state in a StateFlow, which
 * every handler replaces with a modified copy. On creation it either marks the user as registered
 * or loads the city list from the repository. The user then picks a city and enters a code, and
 * confirming sends both to the experimentation call. Success marks the user active and raises a
 * one-shot success dialog, while errors fill apiError. The screen must report shown dialogs back
 * so their flags are reset.
 */
package it.talvelix.feature.maas4italy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.maas4italy.data.repository.Maas4ItalyRepository
import it.talvelix.feature.maas4italy.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.maas4italy.ui.ApiErrorUiState
import it.talvelix.feature.maas4italy.ui.CityUiState
import it.talvelix.feature.maas4italy.ui.Maas4ItalyMode
import it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState
import it.talvelix.models.EAUser
import it.talvelix.network.NetworkResult
import it.talvelix.utility.Utils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.KoinComponent
import org.koin.core.inject

class Maas4ItalyViewModel : ViewModel(), KoinComponent {

	private val maas4ItalyRepository: Maas4ItalyRepository by inject()

	/**
	 * Only this class writes the state; the screen observes the read-only uiState.
	 */
	private val _uiState = MutableStateFlow(Maas4ItalyUiState())
	val uiState = _uiState.asStateFlow()

	init {
		// When the user has already activated Maas4Italy, cities are never fetched and the state
		// says so.
		if (EAUser.getInstance().isMaas4ItalyActive()) {
			viewModelScope.launch {
				_uiState.update {
					it.copy(registered = true)
				}
			}
		} else {
			loadCities()
		}
	}

	private fun loadCities() {
		viewModelScope.launch {
			when (val cities = maas4ItalyRepository.cities()) {
				is NetworkResult.Success -> {
					// The cast assumes a successful cities call carries a CitiesApiModel.
					val citiesApiModel = cities.data as CitiesApiModel
					val listOfCities: MutableList<CityUiState> = mutableListOf()
					val totalCities = citiesApiModel.cities.size
					// With a single city available it is preselected
					for (city in citiesApiModel.cities) {
						// With one city it is flagged selected and also becomes selectedCity; with
						// three, none is flagged and selectedCity keeps its previous value.
						listOfCities.add(city.toCityUiState().copy(selected = totalCities == 1))
					}
					_uiState.update {
						it.copy(
							cities = listOfCities,
							selectedCity = if (totalCities == 1) citiesApiModel.cities.first()
								.toCityUiState() else it.selectedCity
						)
					}
				}

				is NetworkResult.Error,
				is NetworkResult.Exception -> {
					_uiState.update {
						it.copy(
							apiError = ApiErrorUiState(
								Utils.getErrorTitle(cities),
								Utils.getErrorMessage(cities)
							)
						)
					}
				}
			}
		}
	}

	fun setMode(mode: Maas4ItalyMode) {
		viewModelScope.launch {
			_uiState.update { it.copy(mode = mode) }
		}
	}

	fun confirmedClicked() {
		// Without a selected city nothing is sent; the code is read from the state at the moment
		// of the click.
		uiState.value.selectedCity?.let { city ->
			viewModelScope.launch {
				when (val response =
					maas4ItalyRepository.experimentation(city.id, uiState.value.code)) {
					is NetworkResult.Success -> {
						viewModelScope.launch {
							// Persisting the flag makes the next creation of this view model take
							// the registered branch instead of loading cities.
							EAUser.getInstance().setMaas4ItalyActive(true)
							_uiState.update { it.copy(showSuccessDialog = true) }
						}
					}

					is NetworkResult.Error,
					is NetworkResult.Exception -> {
						_uiState.update {
							it.copy(
								apiError = ApiErrorUiState(
									Utils.getErrorTitle(response),
									Utils.getErrorMessage(response)
								)
							)
						}
					}
				}
			}
		}
	}

	fun skipClicked() {
		viewModelScope.launch {
			_uiState.update {
				it.copy(finish = true)
			}
		}
	}

	fun codeEdited(editedCode: String) {
		viewModelScope.launch {
			_uiState.update { it.copy(code = editedCode) }
		}
	}

	fun citySelected(selectedCityId: String) {
		viewModelScope.launch {
			// Exactly the city with the matching id gets flagged; an unknown id clears every flag
			// and sets selectedCity to null.
			_uiState.update { item ->
				item.copy(
					cities = uiState.value.cities.map { it.copy(selected = it.id == selectedCityId) },
					selectedCity = uiState.value.cities.find { it.id == selectedCityId }
				)
			}
		}
	}

	fun successDialogConfirmed() {
		viewModelScope.launch {
			_uiState.update {
				it.copy(finish = true)
			}
		}
	}

	/**
	 * Resetting the flag after display keeps the success dialog from appearing again on the next
	 * state collection.
	 */
	fun successDialogShown() {
		viewModelScope.launch {
			_uiState.update { it.copy(showSuccessDialog = false) }
		}
	}

	fun apiErrorDialogShown() {
		viewModelScope.launch {
			// Clearing the error stops the same error dialog from being shown again.
			_uiState.update { it.copy(apiError = null) }
		}
	}

}

/*
 * Loads the shop services for the user's location as soon as the view model is created and
 * publishes the screen state through a StateFlow that starts as Loading. The request position
 * comes from a valid departure point's address, or else from the session's current user location.
 * If neither exists, the null-location error is published and no request is sent. Repository
 * failures become Error states carrying the string codes in the companion object. A successful
 * response is mapped to the UI state and published, and its TPL service data is then copied into
 * the session singleton.
 */
package it.talvelix.activities_home.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.feature.services.toShopServicesUiState
import it.talvelix.models.EASession
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.network.NetworkResult
import it.talvelix.ui.ScreenUiState
import it.talvelix.util.MapsProxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ShopServicesViewModel : ViewModel(), KoinComponent {
    private val servicesRepository: ServicesRepository by inject()

    private val _uiState = MutableStateFlow<ScreenUiState<ShopServicesUiState>>(ScreenUiState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        callShopServices()
    }

    companion object {
        const val ERROR_CODE_UNKNOWN = "error_code_unknown"
        const val ERROR_CODE_NULL_LOCATION = "error_code_null_location"
        const val ERROR_CODE_NETWORK_EXCEPTION = "error_code_network_exception"
    }

    private fun callShopServices() {
        viewModelScope.launch {
            // Resets the state to Loading at the start of each request, even though the flow's
            // initial value is already Loading.
            _uiState.update { ScreenUiState.Loading }

            // An invalid departure point is treated as absent, so neither its coordinates nor its
            // address reach the request.
            val departure = RequestConfiguration.getInstance().departurePoint?.takeIf {
                it.isValid
            }
            // Prefer the departure address, fall back to the user's current position
            val location = (departure?.addressObj?.latLng ?: EASession.getInstance().currentUserLocation?.run {
                MapsProxy.newLatLng(this.latitude, this.longitude)
            } ?: run {
                _uiState.update { ScreenUiState.Error(ERROR_CODE_NULL_LOCATION) }
                // Leaves the coroutine before the request. Because of this, the run block has type
                // Nothing and location is non-null.
                return@launch
            })

            // The address is null whenever the position came from the current user location rather
            // than the departure point.
            when(val response = servicesRepository.shop(
                latitude = location.latitude,
                longitude = location.longitude,
                address = departure?.addressObj?.address,
            )) {
                is NetworkResult.Error -> _uiState.update { ScreenUiState.Error(ERROR_CODE_UNKNOWN) }
                is NetworkResult.Exception -> _uiState.update { ScreenUiState.Error(ERROR_CODE_NETWORK_EXCEPTION) }
                is NetworkResult.Success -> {
                    val uiState = response.data.toShopServicesUiState()
                    _uiState.update { ScreenUiState.Success(uiState) }

                    // Only the first TPL-typed service is used. If there is none, the session's
                    // TPL availability and city id keep their previous values.
                    val tplSpecificService = uiState.shopServices.firstOrNull { it.type == ShopServiceType.TPL }
                    tplSpecificService?.let {
                        EASession.getInstance().setTplServiceAvailable(it.serviceAvailable)
                        EASession.getInstance().setTplCityId(it.cityId)
                    }
                }
            }
        }
    }
}

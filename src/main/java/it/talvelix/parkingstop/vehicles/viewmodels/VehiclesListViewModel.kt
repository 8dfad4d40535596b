/*
 * Keeps the state behind a vehicle list. fetch collects repository responses, turns each success
 * into UI models, flags the model whose plate matches the selected plate, and sorts by name then
 * plate. The selection is Compose state, while the fetching flag and list are read-only LiveData.
 * Deleting a vehicle prunes it locally and clears a matching selection.
 */
package it.talvelix.parkingstop.vehicles.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.viewmodels.SdkViewModel
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy

class VehiclesListViewModel(
    sdk: ParkingStopEngine
) : SdkViewModel(sdk) {

    private val _isFetching by lazy { MutableLiveData(false) }
    private val _vehicles by lazy { MutableLiveData<List<VehicleUiModel>>(emptyList()) }

    private val _selectedVehiclePlateNumber = mutableStateOf<String?>(null)

    val isFetching: LiveData<Boolean>
        get() = _isFetching

    val vehicles: LiveData<List<VehicleUiModel>>
        get() = _vehicles

    val selectedVehiclePlateNumber: MutableState<String?>
        get() = _selectedVehiclePlateNumber

    fun fetch() {
        viewModelScope.launch {
            // Every response resets the flag, so it stays true only while the latest response is
            // Loading. A Failure leaves the current list as it is.
            engine.vehicleRepository.getAll(limit = 50).collect { response ->
                _isFetching.value = response is ApiResponse.Loading

                when(response) {
                    is ApiResponse.Loading -> {}
                    is ApiResponse.Failure -> {

                    }
                    is ApiResponse.Success -> {
                        // apply returns the unsorted list, so marking happens first on the same
                        // model objects that sortedWith then reorders.
                        val vehicles = VehicleUiModel.fromDtoList(response.data.items).apply {
                            forEach { vehicle ->
                                if(vehicle.plateNumber == _selectedVehiclePlateNumber.value) {
                                    vehicle.isSelected = true
                                }
                            }
                        }.sortedWith(compareBy({ it.name }, { it.plateNumber }))

                        _vehicles.value = vehicles
                    }
                }
            }
        }
    }

    fun setSelectedVehiclePlateNumber(selectedVehiclePlateNumber: String) {
        _selectedVehiclePlateNumber.value = selectedVehiclePlateNumber
    }

    fun setDeletedVehicle(deletedVehicleId: String, deletedVehiclePlateNumber: String) {
        if(_selectedVehiclePlateNumber.value == deletedVehiclePlateNumber) {
            _selectedVehiclePlateNumber.value = null
        }

        // A vehicle is dropped if either its id or its plate matches. A null list stays null.
        _vehicles.value = _vehicles.value?.filter {vehicle ->
            vehicle.id != deletedVehicleId && vehicle.plateNumber != deletedVehiclePlateNumber
        }
    }
}

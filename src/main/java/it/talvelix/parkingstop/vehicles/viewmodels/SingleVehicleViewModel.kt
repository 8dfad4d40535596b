/*
 * Exposes vehicle create, update, fetch and delete operations to the UI as LiveData. Each public
 * method launches a coroutine in viewModelScope and collects a flow from the engine's
 * vehicleRepository. Loading responses are mirrored into one shared updating flag, and a Success
 * payload goes into that operation's own result LiveData. Because all four operations write the
 * same flag, it reflects whichever flow emitted last. deleteVehicle reports the vehicle stored by
 * getVehicleById, so that fetch should succeed first.
 */
package it.talvelix.parkingstop.vehicles.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.talvelix.parkingstop.ParkingStopEngine
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.viewmodels.SdkViewModel
import it.talvelix.parkingstop.vehicles.dtos.CreateVehicleDto
import it.talvelix.parkingstop.vehicles.dtos.UpdateVehicleDto
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import kotlinx.coroutines.launch

class SingleVehicleViewModel(val sdk: ParkingStopEngine) : SdkViewModel(engine = sdk) {

    private val _updating by lazy {
        MutableLiveData(false)
    }

    private val _inserted: MutableLiveData<VehicleUiModel> = MutableLiveData<VehicleUiModel>()

    /**
     * Starts false and is only ever set to true, so it stays true after the first successful
     * update.
     */
    private val _updated: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val _deletedVehicle: MutableLiveData<VehicleUiModel> = MutableLiveData<VehicleUiModel>()

    /**
     * Stays null until getVehicleById succeeds; deleteVehicle copies this value.
     */
    private val _vehicle: MutableLiveData<VehicleUiModel> = MutableLiveData<VehicleUiModel>(null)

    val updating: LiveData<Boolean>
        get() = _updating

    val inserted: LiveData<VehicleUiModel>
        get() = _inserted

    val updated: LiveData<Boolean>
        get() = _updated

    val deletedVehicle: LiveData<VehicleUiModel>
        get() = _deletedVehicle

    val vehicle: LiveData<VehicleUiModel>
        get() = _vehicle

    fun addNewVehicle(
            name: String, plateNumber: String
    ): Unit {
        viewModelScope.launch {
            // Sends the name and plate together with sdk.apiParams.authUserId from the engine.
            engine.vehicleRepository
                    .create(CreateVehicleDto(name, plateNumber, sdk.apiParams.authUserId))
                    .collect {
                        // Any non-Loading response clears the flag; for example, Loading then
                        // Success sets true, then false.
                        _updating.value = it is ApiResponse.Loading
                        if (it is ApiResponse.Success) {
                            _inserted.value = VehicleUiModel.fromVehicleDto(it.data)
                        }
                    }
        }
    }

    fun updateVehicle(
            id: String,
            name: String?,
            plateNumber: String?
    ): Unit {

        viewModelScope.launch {
            // Null name or plateNumber values go into UpdateVehicleDto unchanged.
            engine.vehicleRepository
                    .update(id = id, data = UpdateVehicleDto(name, plateNumber))
                    .collect {
                        _updating.value = it is ApiResponse.Loading
                        if (it is ApiResponse.Success) {
                            _updated.value = true
                        }
                    }
        }
    }

    fun getVehicleById(id: String): Unit {
        viewModelScope.launch {
            engine.vehicleRepository
                    .getById(id)
                    .collect {
                        _updating.value = it is ApiResponse.Loading
                        if (it is ApiResponse.Success) {
                            // Replaces any previously loaded vehicle, which changes what a later
                            // delete reports.
                            _vehicle.value = VehicleUiModel.fromVehicleDto(it.data)
                        }
                    }
        }
    }

    fun deleteVehicle(id: String): Unit {
        viewModelScope.launch {
            engine.vehicleRepository
                    .delete(id)
                    .collect {
                        _updating.value = it is ApiResponse.Loading
                        if (it is ApiResponse.Success) {
                            // Report the currently loaded vehicle as the deleted one
                            _deletedVehicle.value = _vehicle.value
                        }
                    }
        }
    }

}

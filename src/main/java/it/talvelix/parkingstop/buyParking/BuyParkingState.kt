/*
 * Holds an immutable snapshot of the parking purchase screen, including zone detail, vehicle
 * choice, stall code, picked end time, price estimate, maximum-time limits and loading flags. As a
 * data class, it can be updated with copy().
 */
package it.talvelix.parkingstop.buyParking

import it.talvelix.parkingstop.buyParking.dtos.MaxParkingTimeUIModel
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel
import it.talvelix.parkingstop.widgets.PickedTime

/**
 * Every field has a default, so BuyParkingState() is a blank initial state. The price shows the "
 * -  " placeholder until an estimate is set.
 */
data class BuyParkingState(
    val parkingZoneDetailDto: ParkingZoneDetailDto? = null,
    val isLoading: Boolean = false,
    val vehicles: List<VehicleUiModel>? = null,
    val selectedPlateNumber: String? = null,
    val selectedVehicleId: String? = null,
    val insertedStallCode: String? = null,
    val shownCouponAlertOnce: Boolean = false,
    val userPickedEndDate: PickedTime? = null,
    val estimatedPrice: String = "  -  ",
    val isLoadingEstimatedPrice: Boolean = false,
    val estimationNotices: List<String> = emptyList(),
    val maxParkingTime: MaxParkingTimeUIModel? = null,
    val maxParkingTimeInMinutes: Int? = null,
    val parkingCouponRequired: Boolean = false,
    val exceededMaxTime: Boolean = false,
)

/*
 * UI state for the vehicle-unavailable dialog, which is hidden with no plate by default.
 */
package it.talvelix.parkingstop

data class BuyParkingDialogState(
    val showVehicleUnavailableDialog: Boolean = false,
    val unavailableVehiclePlateNumber: String? = null
)

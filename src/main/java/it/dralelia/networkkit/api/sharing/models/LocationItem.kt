package it.dralelia.networkkit.api.sharing.models

/**
 * Lat Lng coordinates
 *
 * @property latitude of the vehicle
 * @property longitude of the vehicle
 * @property address of the vehicle
 */
data class LocationItem(
    val latitude: Double,
    val longitude: Double,
    val address: String?
)

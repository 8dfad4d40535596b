/*
 * Declares the suspend contract for fetching vehicles within a radius around a point, with the
 * outcome wrapped in a NetworkResult.
 */
package it.dralelia.networkkit.api.sharing

import it.dralelia.networkkit.api.sharing.models.VehicleApiModel
import it.dralelia.networkkit.network.helpers.NetworkResult

interface SharingRemoteDataSource {

    suspend fun getVehicles(
        latitude: Double,
        longitude: Double,
        radiusInMeters: Double
    ): NetworkResult<List<VehicleApiModel>>
}

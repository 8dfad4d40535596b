/*
 * Repository for vehicle sharing that passes each location query straight to the injected remote
 * data source.
 */
package it.dralelia.networkkit.api.sharing.repository

import it.dralelia.networkkit.api.sharing.SharingRemoteDataSource
import it.dralelia.networkkit.api.sharing.models.VehicleApiModel
import it.dralelia.networkkit.network.helpers.NetworkResult
import javax.inject.Inject

class SharingRepository @Inject constructor(private val sharingRemoteDataSource: SharingRemoteDataSource) {

    suspend fun getVehicles(
        latitude: Double,
        longitude: Double,
        radiusInMeters: Double
    ): NetworkResult<List<VehicleApiModel>> {
        // No caching or mapping happens here, so the caller gets the data source's NetworkResult
        // as it is, whether it holds vehicles or a failure.
        return sharingRemoteDataSource.getVehicles(latitude, longitude, radiusInMeters)
    }
}

/*
 * Implements the vehicle data source over the Retrofit SharingService, handing each call to
 * NetworkResultHandler so the raw Response becomes a NetworkResult.
 */
package it.dralelia.networkkit.api.sharing

import it.dralelia.networkkit.api.sharing.models.VehicleApiModel
import it.dralelia.networkkit.network.helpers.NetworkResult
import it.dralelia.networkkit.network.helpers.NetworkResultHandler
import javax.inject.Inject

class SharingRemoteDataSourceImpl @Inject constructor(
    private val sharingService: SharingService
) : SharingRemoteDataSource {

    override suspend fun getVehicles(
        latitude: Double,
        longitude: Double,
        radiusInMeters: Double
    ): NetworkResult<List<VehicleApiModel>> {
        // The service call is passed as a lambda, so handleApi runs the request itself and decides
        // how its Response or failure is turned into the result.
        return NetworkResultHandler.handleApi {
            sharingService.getVehicles(latitude, longitude, radiusInMeters)
        }
    }

}

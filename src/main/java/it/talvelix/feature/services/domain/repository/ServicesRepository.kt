/*
 * Declares the services feature's remote operations: activity counts, lists and per-kind details,
 * a shop lookup and an anomaly report, each giving its API model inside a NetworkResult.
 */
package it.talvelix.feature.services.domain.repository

import it.talvelix.feature.services.data.source.remote.model.ActivitiesApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivitiesCountApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ParkingActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.TplActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.TrainActivityApiModel
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface ServicesRepository {
    /**
     * Only this call returns a Flow, which the caller must collect to receive any result.
     */
    suspend fun activitiesCount(): Flow<NetworkResult<ActivitiesCountApiModel>>
    suspend fun activitiesCompleted(): NetworkResult<ActivitiesApiModel>
    suspend fun activitiesScheduled(): NetworkResult<ActivitiesApiModel>
    suspend fun activitiesOngoing(): NetworkResult<ActivitiesApiModel>
    suspend fun activityTrain(id: String): NetworkResult<TrainActivityApiModel>
    suspend fun activityTpl(id: String): NetworkResult<TplActivityApiModel>
    suspend fun activityParking(id: String): NetworkResult<ParkingActivityApiModel>
    /**
     * address may be null; latitude and longitude are always required.
     */
    suspend fun shop(latitude: Double, longitude: Double, address: String?): NetworkResult<ShopApiModel>
    /**
     * email may be null, and the reply comes back as an ActivityApiModel.
     */
    suspend fun submitAnomaly(
        id: String,
        type: String,
        description: String,
        email: String?,
    ): NetworkResult<ActivityApiModel>
}

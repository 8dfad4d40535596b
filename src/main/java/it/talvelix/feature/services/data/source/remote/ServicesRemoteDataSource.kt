/*
 * Wraps every call on ServicesService in NetworkResultHandler.handleApi, so callers get a
 * NetworkResult instead of a raw service response. The one-shot queries and submissions are
 * suspend functions that each make a single request. The activities count is instead exposed as a
 * cold flow, so each collector runs its own polling loop.
 */
package it.talvelix.feature.services.data.source.remote

import it.talvelix.feature.services.data.source.remote.model.ActivitiesApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivitiesCountApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ParkingActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.TplActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.TrainActivityApiModel
import it.talvelix.network.NetworkResult
import it.talvelix.network.NetworkResultHandler

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServicesRemoteDataSource(
    private val servicesService: ServicesService,
) {

    companion object {
        /**
         * One minute passes between successive count requests.
         */
        private const val ACTIVITIES_COUNT_REFRESH_INTERVAL_MILLIS = 60_000L
    }

    // Polls the activities count, emitting a fresh result after every refresh interval.
    val activitiesCount: Flow<NetworkResult<ActivitiesCountApiModel>> = flow {
        // The loop has no exit condition and ends only when the collecting coroutine is cancelled,
        // which delay notices while suspended.
        while (true) {
            // The first emission happens as soon as collection starts, before any wait; a failed
            // request is emitted as a result and polling continues.
            emit(NetworkResultHandler.handleApi { servicesService.activitiesCount() })
            delay(ACTIVITIES_COUNT_REFRESH_INTERVAL_MILLIS)
        }
    }

    suspend fun activitiesOngoing(): NetworkResult<ActivitiesApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activitiesOngoing() }
    }

    suspend fun activitiesScheduled(): NetworkResult<ActivitiesApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activitiesScheduled() }
    }

    suspend fun activitiesCompleted(): NetworkResult<ActivitiesApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activitiesCompleted() }
    }

    /**
     * The id is forwarded unchanged, and each activity kind has its own endpoint and response
     * model.
     */
    suspend fun activityParking(id: String): NetworkResult<ParkingActivityApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activityParking(id) }
    }

    suspend fun activityTpl(id: String): NetworkResult<TplActivityApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activityTpl(id) }
    }

    suspend fun activityTrain(id: String): NetworkResult<TrainActivityApiModel> {
        return NetworkResultHandler.handleApi { servicesService.activityTrain(id) }
    }

    suspend fun submitAnomaly(
        id: String,
        type: String,
        description: String,
        email: String,
    ): NetworkResult<ActivityApiModel> {
        return NetworkResultHandler.handleApi {
            // Named arguments bind by name, so the four String values cannot be silently swapped
            // if the service's parameter order changes.
            servicesService.submitAnomaly(
                id = id,
                type = type,
                description = description,
                email = email,
            )
        }
    }

    suspend fun shop(
        latitude: Double,
        longitude: Double,
        address: String,
    ): NetworkResult<ShopApiModel> {
        return NetworkResultHandler.handleApi {
            // Named arguments keep latitude and longitude, both Double, from being swapped by
            // position.
            servicesService.shop(
                latitude = latitude,
                longitude = longitude,
                address = address,
            )
        }
    }
}

package it.talvelix.feature.services.data.repository

import it.talvelix.feature.services.data.source.remote.ServicesRemoteDataSource
import it.talvelix.feature.services.data.source.remote.model.ActivitiesApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivitiesCountApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ParkingActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.TplActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.TrainActivityApiModel
import it.talvelix.feature.services.domain.repository.ServicesRepository
import it.talvelix.network.NetworkResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher is only used for the activities count flow, and it can be replaced in tests.
 */
class ServicesRepositoryImpl(
	defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
	private val servicesRemoteDataSource: ServicesRemoteDataSource
) : ServicesRepository {

	// Built once and shared by every caller
	private val activitiesCount: Flow<NetworkResult<ActivitiesCountApiModel>> =
		servicesRemoteDataSource.activitiesCount.flowOn(defaultDispatcher)

	/**
	 * Every call returns the same Flow instance. Each collector still starts its own collection of
	 * the remote flow, with upstream work on the default dispatcher.
	 */
	override suspend fun activitiesCount(): Flow<NetworkResult<ActivitiesCountApiModel>> = activitiesCount

	/**
	 * The one-shot calls run in the caller's context, and any remote failure arrives as a
	 * NetworkResult, never as a thrown error here.
	 */
	override suspend fun activitiesOngoing(): NetworkResult<ActivitiesApiModel> = servicesRemoteDataSource.activitiesOngoing()

	override suspend fun activitiesScheduled(): NetworkResult<ActivitiesApiModel> = servicesRemoteDataSource.activitiesScheduled()

	override suspend fun activitiesCompleted(): NetworkResult<ActivitiesApiModel> = servicesRemoteDataSource.activitiesCompleted()

	override suspend fun activityParking(id: String): NetworkResult<ParkingActivityApiModel> = servicesRemoteDataSource.activityParking(id)

	override suspend fun activityTpl(id: String): NetworkResult<TplActivityApiModel> = servicesRemoteDataSource.activityTpl(id)

	override suspend fun activityTrain(id: String): NetworkResult<TrainActivityApiModel> = servicesRemoteDataSource.activityTrain(id)

	/**
	 * The anomaly type is lowercased before sending, so "Delay" and "DELAY" reach the remote
	 * source as the same value. A missing email is sent empty.
	 */
	override suspend fun submitAnomaly(
		id: String,
		type: String,
		description: String,
		email: String?
	): NetworkResult<ActivityApiModel> = servicesRemoteDataSource.submitAnomaly(
		id = id,
		type = type.lowercase(),
		description = description,
		email = email ?: ""
	)

	/**
	 * The coordinates and address (empty when missing) go to the remote source, and its result is returned as
	 * is, with no caching or dispatcher switch.
	 */
	override suspend fun shop(latitude: Double, longitude: Double, address: String?): NetworkResult<ShopApiModel> = servicesRemoteDataSource.shop(
		latitude = latitude,
		longitude = longitude,
		address = address ?: ""
	)
}

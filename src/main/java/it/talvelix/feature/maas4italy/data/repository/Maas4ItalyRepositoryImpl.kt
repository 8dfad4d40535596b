/*
 * Implements the repository by passing each call straight to the remote data source, with no
 * caching or mapping, so success and failure reach callers as the data source's NetworkResult.
 */
package it.talvelix.feature.maas4italy.data.repository

import it.talvelix.feature.maas4italy.data.source.remote.Maas4italyRemoteDataSource
import it.talvelix.feature.maas4italy.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.maas4italy.data.source.remote.model.ExperimentationApiModel
import it.talvelix.network.NetworkResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Maas4ItalyRepositoryImpl(
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val maas4italyRemoteDataSource: Maas4italyRemoteDataSource
) : Maas4ItalyRepository {

    /**
     * Both arguments are forwarded unchanged, so no check on cityId or code happens at this layer.
     */
    override suspend fun experimentation(cityId: String, code: String): NetworkResult<ExperimentationApiModel> =
        maas4italyRemoteDataSource.experimentation(cityId, code)

    override suspend fun cities(): NetworkResult<CitiesApiModel> =
        maas4italyRemoteDataSource.cities()
}

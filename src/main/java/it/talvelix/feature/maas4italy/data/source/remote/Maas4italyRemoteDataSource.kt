/*
 * Adapts the Retrofit service into NetworkResult values. Each method passes its service call as a
 * lambda to NetworkResultHandler.handleApi, whose NetworkResult the repository then returns
 * unchanged.
 */
package it.talvelix.feature.maas4italy.data.source.remote

import it.talvelix.feature.maas4italy.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.maas4italy.data.source.remote.model.ExperimentationApiModel
import it.talvelix.network.NetworkResult
import it.talvelix.network.NetworkResultHandler

class Maas4italyRemoteDataSource(
    private val maas4ItalyService: Maas4ItalyService
) {

    /**
     * The request sits inside the execute lambda rather than being made here, so it is run from
     * within handleApi instead of before it.
     */
    suspend fun experimentation(
        cityId: String,
        code: String
    ): NetworkResult<ExperimentationApiModel> = NetworkResultHandler.handleApi(
        execute = { maas4ItalyService.experimentation(cityId, code) }
    )

    suspend fun cities(): NetworkResult<CitiesApiModel> = NetworkResultHandler.handleApi(
        execute = { maas4ItalyService.cities() }
    )
}

/*
 * Declares the Maas4Italy data operations, submitting a city id with a code for experimentation
 * and fetching the available cities, each wrapped in a NetworkResult.
 */
package it.talvelix.feature.maas4italy.data.repository

import it.talvelix.feature.maas4italy.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.maas4italy.data.source.remote.model.ExperimentationApiModel
import it.talvelix.network.NetworkResult

interface Maas4ItalyRepository {

    suspend fun experimentation(cityId: String, code: String): NetworkResult<ExperimentationApiModel>
    suspend fun cities(): NetworkResult<CitiesApiModel>
}

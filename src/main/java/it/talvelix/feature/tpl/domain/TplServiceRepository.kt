/*
 * Declares the suspend calls the tpl domain uses for city lists, a city's catalog, estimates,
 * purchases and payment status, each wrapped in a NetworkResult. Estimate and purchase pair a city
 * id with a request body.
 */
package it.talvelix.feature.tpl.domain

import it.talvelix.feature.tpl.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.tpl.data.source.remote.model.CityCatalogApiResponse
import it.talvelix.feature.tpl.data.source.remote.model.EstimateApiModel
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PaymentApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface TplServiceRepository {

    suspend fun getCities(hideInfo: Boolean): NetworkResult<CitiesApiModel>

    suspend fun getCityCatalog(cityId: String): NetworkResult<CityCatalogApiResponse>

    suspend fun estimate(
        cityId: String,
        body: EstimateRequestApiModel
    ): NetworkResult<EstimateApiModel>

    suspend fun purchase(
        cityId: String,
        body: PurchaseRequestApiModel
    ): NetworkResult<PurchaseApiModel>

    /**
     * Unlike the other calls this returns a Flow, so a caller collects it and may receive more
     * than one result for the same payment id.
     */
    suspend fun poolPayment(
        paymentId: String
    ): Flow<NetworkResult<PaymentApiModel>>
}

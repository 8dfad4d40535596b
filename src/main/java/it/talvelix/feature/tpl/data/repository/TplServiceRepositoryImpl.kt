/*
 * Implements the TPL repository by passing every call to the remote data source and returning its
 * result unchanged. poolPayment is the only call that adds behaviour: it moves the work of the
 * returned flow onto the injected dispatcher, which is Dispatchers.Default unless the constructor
 * is given another.
 */
package it.talvelix.feature.tpl.data.repository

import it.talvelix.feature.tpl.data.source.remote.TplServiceRemoteDataSource
import it.talvelix.feature.tpl.data.source.remote.model.CityCatalogApiResponse
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.feature.tpl.domain.TplServiceRepository
import it.talvelix.network.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal class TplServiceRepositoryImpl (
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val tplServiceRemoteDataSource: TplServiceRemoteDataSource,
) : TplServiceRepository {


    /**
     * hideInfo is forwarded as is. The return type is inferred from the data source.
     */
    override suspend fun getCities(hideInfo: Boolean) =
        tplServiceRemoteDataSource.getCities(hideInfo)

    override suspend fun getCityCatalog(cityId: String): NetworkResult<CityCatalogApiResponse> {
        return tplServiceRemoteDataSource.getCityCatalog(cityId)
    }

    override suspend fun estimate(
        cityId: String,
        body: EstimateRequestApiModel
    ) = tplServiceRemoteDataSource.estimate(
        cityId = cityId,
        body
    )

    override suspend fun purchase(
        cityId: String,
        body: PurchaseRequestApiModel
    ): NetworkResult<PurchaseApiModel> {
        return tplServiceRemoteDataSource.purchase(cityId, body)
    }

    /**
     * flowOn changes only the upstream context of the payment flow. Collectors still receive
     * values in their own coroutine context.
     */
    override suspend fun poolPayment(
        paymentId: String
    ) = tplServiceRemoteDataSource.poolPayment(
        paymentId = paymentId
    ).flowOn(defaultDispatcher)

}

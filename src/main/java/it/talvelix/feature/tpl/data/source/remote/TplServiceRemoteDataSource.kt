/*
 * Wraps each service call in NetworkResultHandler.handleApi so callers get a NetworkResult rather
 * than a Retrofit response. The four one-shot methods make a single request per call. Payment
 * status is exposed as a cold Flow that repeats the request after a fixed delay.
 */
package it.talvelix.feature.tpl.data.source.remote

import it.talvelix.feature.tpl.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.tpl.data.source.remote.model.CityCatalogApiResponse
import it.talvelix.feature.tpl.data.source.remote.model.EstimateApiModel
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PaymentApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.network.NetworkResult
import it.talvelix.network.NetworkResultHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TplServiceRemoteDataSource(internal val tplService: TplService) {
    suspend fun getCities(hideInfo: Boolean): NetworkResult<CitiesApiModel> = NetworkResultHandler.handleApi {
        tplService.cities(hideInfo)
    }

    suspend fun getCityCatalog(cityId: String): NetworkResult<CityCatalogApiResponse> =
        NetworkResultHandler.handleApi {
            tplService.catalog(cityId)
        }

    suspend fun estimate(
        cityId: String,
        body: EstimateRequestApiModel
    ): NetworkResult<EstimateApiModel> = NetworkResultHandler.handleApi {
        tplService.estimate(cityId, body)
    }

    suspend fun purchase(
        cityId: String,
        body: PurchaseRequestApiModel
    ): NetworkResult<PurchaseApiModel> = NetworkResultHandler.handleApi {
        tplService.purchase(cityId, body)
    }

    /**
     * The flow is cold, so nothing is requested until collection starts, and each collector runs
     * its own loop.
     */
    suspend fun poolPayment(paymentId: String): Flow<NetworkResult<PaymentApiModel>> {
        return flow {
            // Polls the payment status until the collector stops collecting.
            while (true) {
                val latestPaymentResponse = NetworkResultHandler.handleApi {
                    tplService.poolPayment(paymentId)
                }
                // Failed results are emitted like successes, so polling continues after errors and
                // only the collector decides when to stop.
                emit(latestPaymentResponse)
                // The delay is read from the mutable constant on every pass, so a new value
                // applies from the next wait; cancelling the collector ends the loop at this
                // suspension point.
                delay(TPL_PAYMENT_POLLING_DELAY_MILLIS)
            }
        }
    }
}

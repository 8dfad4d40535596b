/*
 * Sealed states of a sale-order creation: loading, the created order's response, or the exception
 * that made it fail.
 */
package co.fendetor.android.tripo.usecases

import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse

sealed class CreateSaleOrderResponseData {
    object Loading : CreateSaleOrderResponseData()
    data class Response(val response: MetaCreateSaleOrderResponse) : CreateSaleOrderResponseData()
    data class Error(val error: Exception) : CreateSaleOrderResponseData()
}

/*
 * Result states for one passenger operation: loading, a saved or updated passenger, a deleted
 * passenger, or the failure's exception.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TripoPassenger

sealed class PassengerResponseData {
    object Loading : PassengerResponseData()
    data class Response(val pax: TripoPassenger) : PassengerResponseData()
    data class ResponseDelete(val pax: TripoPassenger) : PassengerResponseData()
    data class Error(val error: Exception) : PassengerResponseData()
}

/*
 * Holds a trip search's state: loading, the search response, or the exception that ended it.
 */
package co.fendetor.android.tripo.usecases

import com.quaderio.android.model.v3.MetaTripSearchResponse

sealed class SearchTripsResponseData {
    object Loading : SearchTripsResponseData()
    data class Response(val response: MetaTripSearchResponse) : SearchTripsResponseData()
    data class Error(val error: Exception) : SearchTripsResponseData()
}

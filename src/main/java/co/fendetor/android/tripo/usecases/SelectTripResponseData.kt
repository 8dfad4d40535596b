/*
 * Holds a selection call's state: loading, the exception that stopped it, or the response with
 * optional extras.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TripOfferWithId

import com.quaderio.android.model.v3.SelectTripResponse

sealed class SelectTripResponseData {
    object Loading : SelectTripResponseData()
    /**
     * openSeatMap and offer default to false and null, so callers may leave them out.
     */
    data class Response(
        val selectTripResponse: SelectTripResponse,
        val openSeatMap: Boolean = false,
        val offer: TripOfferWithId? = null
    ) : SelectTripResponseData()
    data class Error(val error: Exception) : SelectTripResponseData()
}

/*
 * Fetches reservation status for a provider, handing the query map unchanged to the API call.
 */
package com.quaderio.android.core.network

import com.quaderio.android.model.v3.ReservationRidesResponse

suspend fun UrbiNetworkNew.fetchReservationsResponse(provider: String?, map: HashMap<String, Any>): ReservationRidesResponse {
    return urbiApi.fetchStatusReservationsV3(provider, map, null)
}

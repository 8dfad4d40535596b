/*
 * Pairs a possibly null search id with its MetaTripSearchResponse status.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.MetaTripSearchResponse

data class TripSearchInfo(
    val id: String?,
    val status: MetaTripSearchResponse.TripSearchStatus
)

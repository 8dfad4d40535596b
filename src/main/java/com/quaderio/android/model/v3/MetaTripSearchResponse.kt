/*
 * Returns the trip options found for one search, with the search id and a status taken from the
 * nested three-value enum.
 */
package com.quaderio.android.model.v3

data class MetaTripSearchResponse(val tripOptions: ArrayList<TripOption>,
                                  val tripSearchId: String,
                                  val tripSearchStatus: TripSearchStatus) {
    enum class TripSearchStatus {
        IN_PROGRESS, CANCELLED, FINISHED
    }
}

/*
 * Carries the passengers, provider names and outbound trip search for one search; returnTripSearch
 * may be null.
 */
package com.quaderio.android.model.v3

data class MetaTripSearchRequest(val passengers: ArrayList<TripPassenger>,
                                 val providers: ArrayList<String>,
                                 val tripSearch: TripSearch,
                                 val returnTripSearch: TripSearch?) {

}

package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.TripPassenger

/**
 * A trip search answer: the passengers the search was made for and the first page of trips.
 */
data class TripsAndPax(
    val passengers: List<TripPassenger>,
    val trips: TripsWithPage
)

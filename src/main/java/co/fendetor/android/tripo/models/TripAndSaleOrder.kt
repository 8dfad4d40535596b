/*
 * Pairs a non-null order UUID string with a TripsAndPax value.
 */
package co.fendetor.android.tripo.models

data class TripAndSaleOrder(
    val orderUuid: String,
    val tripsAndPax: TripsAndPax
)

/*
 * Groups a VoyageContainer with its route and travel time, both held as strings.
 */
package co.fendetor.android.tripo.models

data class TripRecap(
    val voyageContainer: VoyageContainer,
    val tripRoute: String,
    val travelTime: String
)

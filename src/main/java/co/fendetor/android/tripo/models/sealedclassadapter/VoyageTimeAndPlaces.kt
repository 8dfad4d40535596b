/*
 * Holds departure and arrival times as Long values with their place names.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class VoyageTimeAndPlaces(
    val timeDeparture: Long,

    val timeArrival: Long,

    val departurePlace: String,

    val arrivalPlace: String
)

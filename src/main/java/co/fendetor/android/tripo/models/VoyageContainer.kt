package co.fendetor.android.tripo.models

/**
 * What a voyage card shows: the first and second transport icons and names, the number of further
 * changes (null when none), the passengers (-1 when unknown), the places and the times.
 */
data class VoyageContainer(
    val logoOne: Int? = null,
    val vectorOne: String? = null,
    val logoTwo: Int? = null,
    val vectorTwo: String? = null,
    val moreChanges: Int? = null,
    val paxNumber: Int? = -1,
    val places: String,
    val timeTravelInfo: String
) : java.io.Serializable

/*
 * Holds the values for a trip recap header; pax number and total changes default to zero.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class TripRecapHeaderContent(
    val company: Int?,
    val vectorName: String?,
    val routeLabel: String?,
    val routeDateTime: String,
    val paxNumber: Int = 0,
    val secondCompanyId: Int? = null,
    val totalChanges: Int = 0
)

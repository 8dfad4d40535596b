/*
 * Two row kinds, a typed headline or a trip detail; `when` over them can be exhaustive.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class VoyageDetailItem {
    data class HeadLine(
        val text: String,
        val type: HeadLineType
    ) : VoyageDetailItem()

    data class TripDetail(val trip: TripDetailContainer) : VoyageDetailItem()
}

/*
 * Pairs a shop item's numeric id with its travel's optional id and title.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class TravelDataContainerForLabel(
    val shopItemId: Int,
    val travelId: String?,
    val travelTitle: String
)

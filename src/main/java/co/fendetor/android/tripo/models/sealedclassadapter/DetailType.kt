/*
 * Closed set of three singleton detail kinds, matched exhaustively by when.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class DetailType {
    object TripDetail : DetailType()
    object TripPriceDetail : DetailType()
    object PostSaleDetail : DetailType()
}

/*
 * Holds one offer's title, price, info text and points, which may be null.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class OfferRecap(val title : String, val price : Double, val info : String, val points : Double?)

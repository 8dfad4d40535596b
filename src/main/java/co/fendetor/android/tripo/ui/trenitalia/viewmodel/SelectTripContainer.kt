/*
 * Immutable value holder for three strings: refundRequested, withHoldings and totalPrice.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel

data class SelectTripContainer(
    val refundRequested: String,
    val withHoldings: String,
    val totalPrice: String,
)

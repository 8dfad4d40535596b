/*
 * Pairs an offer's title with its description; both are required, non-null text.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class VoyageOffer(
    val title: String,
    val description: String
)

/*
 * Holds three text values, each paired with its own label, as one data record compared by value.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

data class PaxDetailSeatContainer(
    val firstInfo: String,
    val firstInfoLabel: String,
    val secondInfo: String,
    val secondInfoLabel: String,
    val thirdInfo: String,
    val thirdInfoLabel: String
)

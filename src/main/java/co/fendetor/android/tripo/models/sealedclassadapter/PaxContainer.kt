/*
 * Holds one passenger's display values: iconId is a drawable resource, and only the two loyalty
 * fields may be null.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import androidx.annotation.DrawableRes

data class PaxContainer(
    @DrawableRes val iconId: Int,
    val paxName: String,
    val paxType: String,
    val loyaltyCard: String?,
    val loyaltyPoint: String?,
)

/*
 * Pairs a TripOffer with its group id, trip ids and option id.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.TripOffer

data class TripOfferWithId(
    val groupId: String,
    val tripOffer: TripOffer,
    val tripsId: List<String>,
    val tripOptionId: String
)

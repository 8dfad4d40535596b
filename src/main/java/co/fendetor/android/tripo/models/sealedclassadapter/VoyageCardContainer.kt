/*
 * Bundles the values for one trip option, keyed by tripOptionId, as a data class with read-only
 * properties; nullable fields mark values that may be absent.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import com.quaderio.android.designsystem.components.CardHeaderItem
import com.quaderio.android.model.v3.RTTripInfo

/**
 * Only offers has a default (empty), so every other field must be passed, and generated equality
 * compares all of them.
 */
data class VoyageCardContainer(
    val tripOptionId: String,

    val iconOne: Int,
    val vectorOne: String?,
    val iconTwo: Int?,
    val vectorTwo: String?,

    val timeAndPlaces: VoyageTimeAndPlaces,
    val price: Int?,
    val priceNoDiscount: Int?,
    val numberOfChanges: Int?,
    val offers: List<VoyageOffer> = emptyList(),

    val offerSelectionAllowed: Boolean,
    val header: CardHeaderItem.Vectors,
    val isSaleOp: Boolean,
    val realTimeInfo: RTTripInfo?,
    val nextDay: String?,
    val providerId: String,
)

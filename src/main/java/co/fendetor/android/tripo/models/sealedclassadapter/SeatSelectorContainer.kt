package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.conf.TripoProvider

/**
 * This class holds the selected seats together with the price and passenger amount.
 */
data class SeatSelectorContainer(
    val selectedSeatsList: List<TripoSeatSelected>,
    val isSeatSelected: Boolean,
    val price: String?,
    val totalPaxAmount: Int,
    val tripoProvider: TripoProvider?
)

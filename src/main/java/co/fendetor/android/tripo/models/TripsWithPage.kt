package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.TripOption

/**
 * One page of a trip search: its options, its zero-based index and the page count (may be null).
 */
data class TripsWithPage(
    val nPages: Int?,
    val pageIndex: Int,
    val tripOptionList: List<TripOption>
)

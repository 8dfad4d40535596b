/*
 * A single data variant that bundles a passenger count with a SeatMapsWithId, plus a trip and a
 * trip group id that may both be null.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.SeatMapsWithId
import com.quaderio.android.model.v3.Trip

sealed class ItabusSeatSelectionItem {
  data class SeatSelection(
    val paxAmount: Int, val seatMap: SeatMapsWithId,
    val trip: Trip?, val tripGroupId: String?
  ) : ItabusSeatSelectionItem()
}

/*
 * Ties a seat map to its trip id, a going-or-return flag and an optional trip option id.
 */
package co.fendetor.android.tripo.models

import com.quaderio.android.model.v3.SeatMapsResponse

data class SeatMapsWithId(
    val seatMap: SeatMapsResponse,
    val tripId: String,
    val goingTrip: Boolean,
    val tripOptionId:String?
)

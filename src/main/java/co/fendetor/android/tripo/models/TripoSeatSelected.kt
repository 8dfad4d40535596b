/*
 * Immutable record of five strings, whose data-class equality compares every field.
 */
package co.fendetor.android.tripo.models

data class TripoSeatSelected(
    val wagon: String,
    val progressiveSeat: String,
    val seatNumber: String,
    val tripId: String,
    val tripOptionId: String,
)

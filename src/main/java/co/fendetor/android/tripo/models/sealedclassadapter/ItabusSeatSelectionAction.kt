/*
 * One variant carries a list of strings with a trip id, and the other is a data-free singleton.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class ItabusSeatSelectionAction {
  data class SeatSelected(val list: List<String>, val tripId: String) : ItabusSeatSelectionAction()
  object MustDeselectSeat : ItabusSeatSelectionAction()
}

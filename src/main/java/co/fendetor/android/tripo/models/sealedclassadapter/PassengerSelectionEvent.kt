/*
 * Fixed set of passenger-selection events, so a when expression can match them all without an else
 * branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class PassengerSelectionEvent {
    object SelectAllPassengersForDiscountCode : PassengerSelectionEvent()
    data class DiscountCodeError(val exception : Exception) : PassengerSelectionEvent()
    /**
     * One event covers both loading states through its flag.
     */
    data class DiscountCodeLoading(val loading : Boolean) : PassengerSelectionEvent()
    object DiscountCodeApplied : PassengerSelectionEvent()
    object ShowSeniorAlert : PassengerSelectionEvent()
}

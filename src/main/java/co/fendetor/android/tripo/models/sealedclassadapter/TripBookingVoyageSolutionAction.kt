/*
 * Actions on voyage solutions: select or detail a trip by its id and provider, or request another
 * results page.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class TripBookingVoyageSolutionAction {
    data class SelectVoyage(val tripId: String,val providerId :String): TripBookingVoyageSolutionAction()
    data class ShowDetail(val tripId: String,val  price: Int?,val providerId :String): TripBookingVoyageSolutionAction()
    data class MoreResult(val page: Int): TripBookingVoyageSolutionAction(){

    }

}

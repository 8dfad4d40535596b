/*
 * Lists the actions that can be raised from the booking start, each variant holding only the data
 * needed to handle it. Because the class is sealed, handlers can match every case without an else
 * branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TicketAndVoyageRecap

sealed class TripBookingStartAction {
    /**
     * Variants with no payload are singleton objects, so each one is matched by identity and needs
     * no new instance per event.
     */
    object GoingAndReturn: TripBookingStartAction()
    object OnlyGoing: TripBookingStartAction()
    data class SwitchSeletedAction(val isActivated: Boolean, val id: Int): TripBookingStartAction()
    data class OptionSelectedAction(val type: TripBookingOption): TripBookingStartAction()
    object ArrivalPlaceAction: TripBookingStartAction()
    object DeparturePlaceAction: TripBookingStartAction()
    object SwitchPlacesAction: TripBookingStartAction()
    data class BookedTripSelectedAction(val bookedTrip: TicketAndVoyageRecap): TripBookingStartAction()
    data class DateSelectedAction(val isReturn: Boolean): TripBookingStartAction()
    data class TimeSelectedAction(val isReturn: Boolean): TripBookingStartAction()
}

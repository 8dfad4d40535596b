/*
 * Defines a closed set of selection actions, each wrapping the chosen item, so a when over them
 * can cover every case.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripOfferWithId

sealed class TripDetailSelectionAction {
    data class ServiceAction (val serviceSelected: Service): TripDetailSelectionAction()
    /**
     * Same payload as ServiceAction; only the subclass tells them apart.
     */
    data class SubServiceAction (val serviceSelected: Service): TripDetailSelectionAction()
    data class AddOnSelectionAction (val addOnSelector: TrainTripDetailSelectionItem.AddOnSelector): TripDetailSelectionAction()
    data class SeatSelectionAction (val seatSelector: TrainTripDetailSelectionItem.SeatSelector): TripDetailSelectionAction()
    data class OfferAction (val tripOffer: TripOfferWithId,val position: Int): TripDetailSelectionAction()
}

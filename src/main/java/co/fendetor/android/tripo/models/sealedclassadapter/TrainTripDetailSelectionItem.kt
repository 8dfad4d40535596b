/*
 * Models each kind of row in a train trip detail selection list as one closed set, so a `when`
 * over an item can cover every case without an else branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripOfferWithId

import com.quaderio.android.model.v3.TripGroup

sealed class TrainTripDetailSelectionItem {
    /**
     * ChangeHeader and ChangeSpace carry no data, so each is a single shared instance.
     */
    object ChangeHeader : TrainTripDetailSelectionItem()
    object ChangeSpace : TrainTripDetailSelectionItem()
    data class EmptySelector(val type: EmptySpaceType) : TrainTripDetailSelectionItem()
    data class HeadLine(val type: HeadLineType) : TrainTripDetailSelectionItem()
    data class AddOnSelector(val isSelected: Boolean, val tripGroupId: String) :
        TrainTripDetailSelectionItem()
    data class TrainRecap(val tripGroup: TripGroup) : TrainTripDetailSelectionItem()
    data class SeatSelector(
        val offer: TripOfferWithId,
        val seatSelectorContainer: SeatSelectorContainer
    ) : TrainTripDetailSelectionItem()

    /**
     * The selected service is held apart from the list, and nothing here requires it to be one of
     * its entries.
     */
    data class ServiceSelector(
        val service: List<Service>,
        val serviceSelected: Service
    ) : TrainTripDetailSelectionItem()

    data class OfferSelector(val offer: TripOfferWithId, val urlToshow: String?) : TrainTripDetailSelectionItem()
}

/*
 * Builds the add-on picker rows for a trip group, records the user's add-on quantities in the
 * reservation repository, and passes the stored selections to the selection use case. getAddonList
 * reads the offers grouped by header and the saved selections, then flattens them into headline,
 * selector and separator rows. setAddonSelection and resetAddonSelection write changes back to the
 * repository. selectAddons publishes Loading, sends a request built from the repository's order id
 * and stored selections, stores a valid response and its passengers, then publishes the result.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.models.QuantifiedAddOnSelection
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.AddOnItemDetail
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.usecases.SelectionUseCase
import co.fendetor.android.tripo.util.getTripsIdList
import co.fendetor.android.tripo.util.getExhaustive

import com.quaderio.android.model.v3.AddOnOffer
import com.quaderio.android.model.v3.AddOnSelection
import com.quaderio.android.model.v3.SelectTripResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddOnViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    val provider: ProviderForTripoProvider,
    private val selectionUseCase: SelectionUseCase
) : ViewModel() {

    /**
     * Set to Loading and then to the use case's result on each selectAddons call.
     */
    val selectAddonLiveData = SingleLiveEvent<SelectTripResponseData>()

    fun getAddonList(goingTrip: Boolean, tripGroupId: String): List<AddOnItemDetail> {
        val addonsMap = reservationRepo.getAddons(
            goingTrip = goingTrip,
            tripGroupId = tripGroupId
        )
        // Saved selections are read when the list is built, so each selector starts at its stored
        // quantity.
        return createAddOnList(
            addonsMap,
            tripGroupId,
            reservationRepo.readAddOnSelection(tripGroupId)
        )
    }

    private fun createAddOnList(
        addOnMap: Map<String, List<AddOnOffer>>?,
        tripGroupId: String,
        addOnSelection: Set<QuantifiedAddOnSelection>
    ): List<AddOnItemDetail> {
        val addOnList = mutableListOf<AddOnItemDetail>()
        // A null map gives an empty list; each header gives one HeadLine, one AddOnSelector per
        // offer and a closing Line, so a header with two offers yields four rows.
        addOnMap?.forEach { (header, addonOffers) ->
            addOnList.add(AddOnItemDetail.HeadLine(header))
            addonOffers.forEach {
                addOnList.add(
                    AddOnItemDetail.AddOnSelector(
                        offer = it,
                        selectedQuantity = addOnSelection.readQuantityFromAddOnSelection(it.id),
                        tripGroupId = tripGroupId
                    )
                )
            }
            addOnList.add(AddOnItemDetail.Line)
        }
        return addOnList
    }

    fun setAddonSelection(quantity: Int, item: AddOnItemDetail.AddOnSelector) {
        // The repository receives the quantity with the offer's price and the add-on, passenger,
        // trip and trip group ids that identify the selection.
        val addOnSelection = QuantifiedAddOnSelection(
            quantity = quantity,
            addOn = AddOnSelection(
                addOnId = item.offer.id,
                tripGroupId = item.tripGroupId,
                passengerId = item.offer.passengerId,
                tripId = item.offer.tripId
            ),
            price = item.offer.price
        )
        reservationRepo.saveAddOnSelection(addOnSelection)
    }

    fun resetAddonSelection(tripGroupId: String) {
        reservationRepo.resetAddonSelection(tripGroupId)
    }

    private fun updateSelectedTripOffer(
        data: SelectTripResponse,
        goingTrip: Boolean,
        tripGroupId: String
    ) {
        val selectedOffer = reservationRepo.getSelectedOfferForTripGroup(
            goingTrip = goingTrip,
            tripGroupId = tripGroupId
        )
        // Every trip group in every option is searched for the first offer whose id matches the
        // stored selected offer's id, ignoring case. A match replaces the stored selection, tagged
        // with the group id, the group's trip ids and the user's chosen voyage for this direction.
        // With no stored selection, the comparison is against null and nothing matches.
        data.tripOptions.forEach { tripOption ->
            tripOption.tripGroups.forEach { group ->
                group.tripOffers.firstOrNull { offer ->
                    offer.offer.id.equals(selectedOffer?.tripOffer?.offer?.id, ignoreCase = true)
                }?.let {
                    val offer = TripOfferWithId(
                        groupId = group.id,
                        tripOffer = it,
                        tripsId = group.getTripsIdList(),
                        tripOptionId = reservationRepo.getUserSelectedVoyage(goingTrip)?.id!!
                    )
                    reservationRepo.setSelectedOffer(isGoingTrip = goingTrip, tripOffer = offer)
                }
            }
        }
    }

    fun selectAddons(isGoingTrip: Boolean) {
        // Loading is posted before the request starts, so observers can show progress at once.
        selectAddonLiveData.value = SelectTripResponseData.Loading
         viewModelScope.launch {
            val orderUuid = reservationRepo.orderUuid
             val request = reservationRepo.createAddonSelectionRequest()
            val result = selectionUseCase.selectAddons(orderUuid, request)
            when (result) {
                is SelectTripResponseData.Error -> {
                }
                is SelectTripResponseData.Response -> {
                    // Only a response marked valid updates the repository, but the result is
                    // published in every case.
                    if (result.selectTripResponse.valid) {
                        reservationRepo.setSelectTripResponse(data = result.selectTripResponse)
                        // The response's passengers are converted with the stored main traveler
                        // and replace the repository's passenger list.
                        val passenger =
                            result.selectTripResponse.passengers.toTripoPassenger(
                                reservationRepo.takeMaintraveler()
                            )
                        reservationRepo.setPassengersList(passenger)
                    } else {}
                }
                SelectTripResponseData.Loading -> {
                }
            }.getExhaustive()
            // Errors, invalid responses and valid ones all reach observers here, on the main
            // thread, after any repository update.
            withContext(Dispatchers.Main) {
                selectAddonLiveData.value = result
            }
        }
    }

    /**
     * Read from the repository on every access.
     */
    val selectedProvider: TripoProvider? get() = reservationRepo.selectedProvider
}

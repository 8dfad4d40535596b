/*
 * Keeps the state of a bus seat-selection screen and sends the chosen seats to the server. Seat
 * maps are requested through getSeatMaps and come back on seatMapOutcome. createSeatMapListToShow
 * adds each map to a list and rebuilds the display items from it. saveSeatSelection replaces the
 * picks for one trip, and checkIfAllSeatsAreSelected compares the number of picks to trips times
 * passengers. selectSeats copies the picks into reservationRepo, builds one request covering both
 * directions, and posts the result on selectSeatsLiveData.
 */
package co.fendetor.android.tripo.ui.itabus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.SeatMapsWithId
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionItem
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.usecases.SelectionUseCase
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.toSimpleTripList

import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.SelectSeatsRequest
import com.quaderio.android.model.v3.Trip
import com.quaderio.android.model.v3.TripPassenger

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItabusSeatSelectionViewModel @Inject constructor(
        private val reservationRepo: ReservationRepository,
        private val repo: TripoRepositories.Repository,
        @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
        private val providerForTripoProvider: ProviderForTripoProvider,
        val provider: ProviderForTripoProvider,
        val gotoProvider: GotoProvider,
        private val selectionUseCase: SelectionUseCase
) : ViewModel() {

    /**
     * Created on first read. It turns the repository's seat-map stream into LiveData that is bound
     * to compositeDisposable. getSeatMaps and clearData also write failures or null into it
     * directly.
     */
    val seatMapOutcome by lazy { repo.getSeatMapsOutcome.toSiLiveData(compositeDisposable) }
    /**
     * selectSeats first posts Loading here, then the use case's result.
     */
    val selectSeatsLiveData = SingleLiveEvent<SelectTripResponseData>()

    /**
     * Holds every map passed to createSeatMapListToShow, in arrival order. Only clearData empties
     * it.
     */
    private val _seatMapsList = arrayListOf<SeatMapsWithId>()
    /**
     * Holds the picks for all trips. saveSeatSelection replaces a trip's entries as one group.
     */
    private val _seatSelectedList = arrayListOf<TripoSeatSelected>()

    private val SEATSELECTION = "SEATSELECTION ITABUS"

    fun resetForNewSearch() {
        reservationRepo.resetForNewSearch()
    }

    fun resetSeatMapsList() {
        clearData()
    }


    fun clearData() {
        seatMapOutcome.value = null
        selectSeatsLiveData.value = null
        _seatMapsList.clear()
        _seatSelectedList.clear()
    }


    /**
     * Each call appends one map and rebuilds items for all maps held, so the result grows by one
     * per call. Passing the same map twice gives a duplicate item. trip is null when the group or
     * trip id is not found.
     */
    fun createSeatMapListToShow(seatMaps: SeatMapsWithId, tripGroupId: String?): List<ItabusSeatSelectionItem> {

        _seatMapsList.add(seatMaps)

        return _seatMapsList.map {
            val tripGroup = reservationRepo.getTripGroupFromId(tripGroupId, it.goingTrip)
            val trip = tripGroup?.trips?.firstOrNull { t ->
                t.id == it.tripId
            }

            ItabusSeatSelectionItem.SeatSelection(
                    paxAmount = reservationRepo.getPaxTotalAmount(),
                    seatMap = it,
                    trip = trip,
                    tripGroupId = tripGroupId)

        }
    }


    /**
     * Example: 2 trips with 3 passengers need exactly 6 picks whose tripId matches those trips.
     * Picks for the other direction are not counted. The test is equality, so 7 matching picks
     * give false.
     */
    fun checkIfAllSeatsAreSelected (isGoingTrip: Boolean):Boolean{
       val trips = reservationRepo.getTripGroups(isGoingTrip).toSimpleTripList()
        var seetSelectedSize = 0
        trips.forEach { trip -> seetSelectedSize += _seatSelectedList.count { it.tripId == trip.id }
        }
        if(trips.size * getPaxAmount() == seetSelectedSize) return true
        return false

    }

    fun getPaxAmount (): Int{
        return reservationRepo.getPaxTotalAmount()
    }

    /**
     * The seat maps arrive later through seatMapOutcome. A failure is posted at once if groupId is
     * null, if no selected offer matches it, or if no voyage is selected.
     */
    fun getSeatMaps(
            isGoingTrip: Boolean,
            groupId: String?) {
        var shouldReturn = true

        groupId?.let {
            reservationRepo.getSelectedOffers(isGoingTrip).firstOrNull { it.groupId == groupId }?.let {
                val userSelectedVoyage = reservationRepo.getUserSelectedVoyage(isGoingTrip)
                if (userSelectedVoyage != null) {
                    repo.getSeatMaps(it, userSelectedVoyage.id, !isGoingTrip, reservationRepo.orderUuid)
                } else {
                    seatMapOutcome.value = Outcome.failure(Exception())
                }
                // Reached only when a matching offer was found, so the fallback failure below is
                // skipped.
                shouldReturn = false
            }
        }


        if (shouldReturn) {
            seatMapOutcome.value = Outcome.failure(Exception())
        }


    }

    fun selectSeats(isGoingTrip: Boolean) {

        // Loading is set synchronously, before the request starts.
        selectSeatsLiveData.value = SelectTripResponseData.Loading

        // Stores the current picks before the request, so the repository holds them even if the
        // call fails.
        reservationRepo.setSeatSelectedList(_seatSelectedList)
        Helper.traceD(SEATSELECTION + " : tempList :", _seatSelectedList, true)


        val orderUuid = reservationRepo.orderUuid

        // Both directions are always sent, whatever isGoingTrip is. isGoingTrip only decides which
        // direction is reset on error.
        val goingTripId = reservationRepo.getUserSelectedVoyage(true)?.tripGroups?.toSimpleTripList()
        val returnTripId = reservationRepo.getUserSelectedVoyage(false)?.tripGroups?.toSimpleTripList()

        val returnSeatSelections = reservationRepo.createSeatSelectionRequest(returnTripId)
        Helper.traceD(SEATSELECTION + " : returnSeatSelections :", returnSeatSelections.toString(), true)

        val seatSelections = reservationRepo.createSeatSelectionRequest(goingTripId)
        Helper.traceD(SEATSELECTION + " : seatSelections :", seatSelections.toString(), true)


        viewModelScope.launch {

            // Return selections come first and outbound selections second, in constructor argument
            // order.
            val requestBody = SelectSeatsRequest(returnSeatSelections, seatSelections)


            val selectSeatsResponse = selectionUseCase.selectSeats(orderUuid, requestBody, offer = null, openSeatMap = false)
            when (selectSeatsResponse) {

                is SelectTripResponseData.Error -> {
                    // Clears only the repository's saved seats for this direction.
                    // _seatSelectedList keeps the user's picks.
                    reservationRepo.resetSeatSelectedList(isGoingTrip)
                }
                SelectTripResponseData.Loading -> {
                    //do nothing
                }
                is SelectTripResponseData.Response -> {
                    // An invalid response stores nothing, but it is still posted below.
                    if (selectSeatsResponse.selectTripResponse.valid) {
                        reservationRepo.setSelectTripResponse(selectSeatsResponse.selectTripResponse)
                        setPassengersList(selectSeatsResponse.selectTripResponse.passengers)
                    } else {}
                }

            }.exhaustive
            // Every branch reaches this line, including Error, so observers always get a final
            // value after Loading.
            withContext(Dispatchers.Main) {
                selectSeatsLiveData.value = selectSeatsResponse
            }

        }

    }

    fun setPassengersList(passengers: List<TripPassenger>) {
        reservationRepo.setPassengersList(passengers.toTripoPassenger(reservationRepo.takeMaintraveler()))
    }


    /**
     * Example: the list holds A1 and A2 for T1 and B1 for T2. Saving [A3] for T1 leaves B1 and A3.
     * The new entries are not checked against tripId.
     */
    fun saveSeatSelection(tripoSeatSelectedList: List<TripoSeatSelected>, tripId: String) {
        Helper.traceD(SEATSELECTION + " : seatSelectedList before:", _seatSelectedList.toString(), true)

        _seatSelectedList.removeAll { it.tripId == tripId }


        _seatSelectedList.addAll(tripoSeatSelectedList)

        Helper.traceD(SEATSELECTION + " : seatSelectedList after :", _seatSelectedList.toString(), true)
    }


    fun setSeatSelectedList() {
        reservationRepo.setSeatSelectedList(_seatSelectedList)
    }

    fun getTripOptionId(isGoingTrip: Boolean): String? =
            reservationRepo.getUserSelectedVoyage(isGoingTrip)?.id

    fun getSeatSelection(): List<TripoSeatSelected> = _seatSelectedList

    fun getSeatMaps(): List<SeatMapsWithId> = _seatMapsList

    fun getTrips(tripGroupId: String?, isGoingTrip: Boolean): List<Trip>? {
        return reservationRepo.getTripGroupFromId(tripGroupId, isGoingTrip)?.trips
    }


    /**
     * Example: a trip from Milano to Roma gives "MIL - ROM". Each location name must have at least
     * three characters. The result is null if the tripId is not in the selected voyage.
     */
    fun getTripSelectionString(tripId: String, goingTrip: Boolean): String? {

        val trip = reservationRepo.getUserSelectedVoyage(goingTrip)?.tripGroups?.toSimpleTripList()?.firstOrNull { it.id == tripId }
        return trip?.let {
            "${it.departureLocation.name.substring(0, 3)} - ${it.arrivalLocation.name.substring(0, 3)}".toUpperCase(Locale.ROOT)
        }

    }


}

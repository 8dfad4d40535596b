/*
 * Drives a train seat-selection screen: it asks the repository for seat maps of one offer group on
 * the outbound or return voyage, keeps the maps it is given to list wagons and write the chosen
 * wagon's layout to an HTML file, and collects seat choices per trip. saveSeatMaps must run before
 * getWagonList, getHtmlForSelectedWagon or getFirstWagon, since those read only seatMapsList.
 * Choices gathered by saveSeatSelection stay in seatSelectedList until selectSeats sends outbound
 * and return selections together. The result reaches the screen through selectSeatsLiveData,
 * preceded by a Loading value.
 */
package co.fendetor.android.tripo.ui.trenitalia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.SeatMapsWithId
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.toTripoPassenger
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
import com.quaderio.android.model.v3.SeatMap
import com.quaderio.android.model.v3.SeatSelection
import com.quaderio.android.model.v3.SelectSeatsRequest
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripPassenger

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrenitaliaSeatSelectionViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
    val provider: ProviderForTripoProvider,
    val gotoProvider: GotoProvider,
    private val selectionUseCase: SelectionUseCase
) : ViewModel() {

    /**
     * Built on first access from repo.getSeatMapsOutcome, with the subscription held by the
     * injected compositeDisposable; getSeatMaps also writes failures straight into it.
     */
    val seatMapOutcome: SingleLiveEvent<Outcome<SeatMapsWithId>> by lazy {
        repo.getSeatMapsOutcome.toSiLiveData(compositeDisposable)
    }

    val selectSeatsLiveData = SingleLiveEvent<SelectTripResponseData>()

    /**
     * Filled only by saveSeatMaps; each call replaces the whole content.
     */
    private val seatMapsList = arrayListOf<SeatMap>()

    /**
     * Holds choices for every trip of the order; entries for one trip id are replaced as a block
     * by saveSeatSelection.
     */
    private val seatSelectedList = arrayListOf<TripoSeatSelected>()

    private val SEATSELECTION = "SEATSELECTION "

    fun isPostSale(): Boolean {
        // The reservation counts as post-sale when the repository has a ticket to show.
        return reservationRepo.getTicketToshow() != null
    }

    /**
     * Setting seatMapOutcome here triggers its lazy creation if the screen has not read it yet.
     */
    fun clearData() {
        seatMapOutcome.value = null
        selectSeatsLiveData.value = null
        seatMapsList.clear()
        seatSelectedList.clear()
    }

    fun resetForNewSearch() {
        reservationRepo.resetForNewSearch()
    }

    /**
     * A failure is posted when groupId is null, when no selected offer has that group id (the
     * inner let yields null, so the elvis branch runs), or when no voyage is selected; the third
     * argument is true for the return direction.
     */
    fun getSeatMaps(isGoingTrip: Boolean, groupId: String?) {
        val selectedTrip = reservationRepo.getUserSelectedVoyage(isGoingTrip)
        groupId?.let { tripGroupId ->
            reservationRepo.getSelectedOffers(isGoingTrip).find { it.groupId == tripGroupId }?.let {
                if (selectedTrip != null)
                    repo.getSeatMaps(
                        it,
                        selectedTrip.id,
                        !isGoingTrip,
                        reservationRepo.orderUuid
                    )
                else
                    seatMapOutcome.value = Outcome.failure(Exception())
            }
        } ?: kotlin.run {
            seatMapOutcome.value = Outcome.failure(Exception())

        }
    }

    fun getTotalPax() = reservationRepo.getPaxTotalAmount()


    /**
     * Compares counts only, e.g. 3 passengers and 2 selections give false.
     */
    fun checkIfAllSeatsAreSelected(selectionListSize: Int): Boolean =
        reservationRepo.getPaxTotalAmount() == selectionListSize

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Passenger records are converted using the repository's main traveller before being stored
     * back.
     */
    fun setPassengersList(passengers: List<TripPassenger>) {
        reservationRepo.setPassengersList(
            passengers.toTripoPassenger(
                reservationRepo.takeMaintraveler()
            )
        )
    }

    fun saveSeatMaps(seatMaps: List<SeatMap>) {
        seatMapsList.clear()
        seatMapsList.addAll(seatMaps)
    }

    /**
     * Labels follow seatMapsList order, e.g. wagon "5" becomes "05" then "5", while "12" stays
     * "12".
     */
    fun getWagonList(): Array<CharSequence> {
        return mutableListOf<CharSequence>().apply {
            seatMapsList.forEach {
                // Pads to two digits, then drops a single leading zero
                val wagonNumber = it.wagon.padStart(2, '0')
                add(
                    if (wagonNumber.startsWith("0"))
                        wagonNumber.substring(1)
                    else
                        wagonNumber
                )
            }
        }.toTypedArray()
    }

    /**
     * Wagons are matched by comparing selectedItem's string form with the wagon field normalised
     * as in getWagonList, so a null selection compares as "null" and a padded wagon like "05"
     * matches 5; with no match an empty layout is written.
     */
    fun getHtmlForSelectedWagon(selectedItem: Int?, path: File): String {
        return saveHtmlFile(
            seatMapsList.find { selectedItem.toString() == it.wagon.padStart(2, '0').removePrefix("0") }?.layout ?: "",
            path
        )
    }

    /**
     * Throws if no seat maps are saved, and gives null when the wagon field is not a plain
     * integer.
     */
    fun getFirstWagon() = seatMapsList.first().wagon.toIntOrNull()

    /**
     * Write failures are only printed, and the URL is returned anyway, so the caller may load an
     * older or absent file.
     */
    private fun saveHtmlFile(html: String, cacheFolder: File): String {
        // Every call writes the same file name, so each wagon's layout overwrites the previous
        // one.
        val htmlFile = File(cacheFolder, "wagon.html")
        try {
            FileOutputStream(htmlFile).use { fOut ->
                fOut.write(html.toByteArray())
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // canonicalPath sits outside the try, so an IOException it raises reaches the caller.
        return "file://" + htmlFile.canonicalPath
    }

    /**
     * Removal uses the tripId argument, while added entries keep whatever tripId they carry.
     */
    fun saveSeatSelection(tripoSeatSelectedList: List<TripoSeatSelected>, tripId: String) {

        Helper.traceD(SEATSELECTION + " : seatSelectedList before:", seatSelectedList.toString(), true)

        seatSelectedList.removeAll {
            it.tripId == tripId
        }
        seatSelectedList.addAll(tripoSeatSelectedList)
        Helper.traceD(SEATSELECTION + " : seatSelectedList after :", seatSelectedList.toString(), true)
    }

    fun selectSeats(isGoingTrip: Boolean) {

        // The accumulated list goes to the repository before the selection requests are built
        // below.
        reservationRepo.setSeatSelectedList(seatSelectedList)

        Helper.traceD(SEATSELECTION + " : tempList :", seatSelectedList, true)

        val orderUuid =
            reservationRepo.orderUuid
        // Both directions are read whatever isGoingTrip is, so each call resends outbound and
        // return selections; isGoingTrip only decides which list is reset on error.
        val selectedTrip = reservationRepo.getUserSelectedVoyage(true)
        val allTripsFromRequest =
            selectedTrip?.tripGroups?.toSimpleTripList()
        val returnTrip = reservationRepo.getUserSelectedVoyage(false)
        val returnTrips =
            returnTrip?.tripGroups?.toSimpleTripList()
        val returnSeatSelections =
            reservationRepo.createSeatSelectionRequest(returnTrips)
        Helper.traceD(
            SEATSELECTION + " : returnSeatSelections :",
            returnSeatSelections.toString(),
            true
        )
        val seatSelections: ArrayList<SeatSelection>? =
            reservationRepo.createSeatSelectionRequest(allTripsFromRequest)
        Helper.traceD(
            SEATSELECTION + " : seatSelections :",
            seatSelections.toString(),
            true
        )
        // Loading is posted at once on the calling thread, before the coroutine starts.
        selectSeatsLiveData.value = SelectTripResponseData.Loading

        viewModelScope.launch {

            val selectSeatTripsResponse =
                selectionUseCase.selectSeats(
                    orderUuid,
                    SelectSeatsRequest(
                        returnSeatSelections,
                        seatSelections
                    ),
                    null,
                    false
                )

            // On Error the repository's selection for this direction is reset; a valid Response is
            // stored and its passengers replace the passenger list, while an invalid one changes
            // nothing but is still posted below.
            when (selectSeatTripsResponse) {
                is SelectTripResponseData.Error -> {
                    reservationRepo.resetSeatSelectedList(isGoingTrip)
                }
                is SelectTripResponseData.Response -> {
                    if (selectSeatTripsResponse.selectTripResponse?.valid == true) {
                        reservationRepo.setSelectTripResponse(selectSeatTripsResponse.selectTripResponse)
                        setPassengersList(selectSeatTripsResponse.selectTripResponse.passengers)
                    } else {}
                }
                SelectTripResponseData.Loading -> Unit
            }.exhaustive

            // The LiveData value is set on the main dispatcher, as setValue requires.
            withContext(Dispatchers.Main) {
                selectSeatsLiveData.value = selectSeatTripsResponse
            }
        }
    }

    fun getTripOptionId(isGoingTrip: Boolean): String? =
        reservationRepo.getUserSelectedVoyage(isGoingTrip)?.id

    fun getSelectedProvider(): TripoProvider? = reservationRepo.selectedProvider

    /**
     * Gives the first group of that direction whose id equals tripGroupId, or null when none does.
     */
    fun getTripGroup(goingTrip: Boolean, tripGroupId: String?): TripGroup? {
        return reservationRepo.getTripGroups(goingTrip)
            .find { it.id == tripGroupId }
    }

}

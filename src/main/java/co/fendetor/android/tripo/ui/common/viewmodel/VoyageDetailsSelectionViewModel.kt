/*
 * Backs a trip detail selection screen for the outbound or return leg. It reads and updates
 * booking state held in ReservationRepository and builds the rows the screen shows: trip recap,
 * services, seat selector and add-on selector. It also records which offer and service the user
 * picks for each trip group. Trip selection and seat reselection run through SelectionUseCase in
 * viewModelScope; every result passes through manageSelectTripResponse, which stores it in the
 * repository and then posts it to selectTripLiveData on the main dispatcher. Seat maps and a
 * pending seat selection are kept in this object until setSeatSelectedList or resetSelectSeats
 * hands the selection to the repository. The chosen wagon's layout is written to an HTML file so
 * it can be displayed.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.LiveEvent
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.PriceDetailsContainer
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.TripsAndPax
import co.fendetor.android.tripo.models.TripsWithPage
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.HeadLineType
import co.fendetor.android.tripo.models.sealedclassadapter.SeatSelectorContainer
import co.fendetor.android.tripo.models.sealedclassadapter.Service
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.toTripPassenger
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.usecases.SelectionUseCase
import co.fendetor.android.tripo.util.createServicesList
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.getTripsIdList
import co.fendetor.android.tripo.util.resolveVectorIconIdByProvider
import co.fendetor.android.tripo.util.toSimpleTripList

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.SearchTripRequest
import com.quaderio.android.model.v3.SeatMap
import com.quaderio.android.model.v3.SelectSeatsRequest
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.Trip
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption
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

class VoyageDetailsSelectionViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
    val provider: ProviderForTripoProvider,
    val gotoProvider: GotoProvider,
    private val selectionUseCase: SelectionUseCase

) : ViewModel() {
    lateinit var choosenTripOfferWithId: TripOfferWithId
        private set

    /**
     * Used as a prefix for the debug trace tags in resetSelectSeats.
     */
    private val SEATSELECTION: String = "SEATSELECTION"
    /**
     * Built only on first access, from the repository's return search outcome stream, with
     * compositeDisposable passed along.
     */
    val tripReturnSearchOutcome: LiveEvent<Outcome<TripsAndPax>> by lazy {

        repo.postSearchReturnTripOutcome.toLiveEvent(compositeDisposable)
    }

    /**
     * Built lazily in the same way, from the paginated search stream, as a SingleLiveEvent instead
     * of a LiveEvent.
     */
    val tripSearchPaginatedOutcome: SingleLiveEvent<Outcome<TripsWithPage>> by lazy {
        repo.getSearchDetailPaginatedTripOutcome.toSiLiveData(compositeDisposable)
    }

    /**
     * Receives Loading, Response and Error states from selectTrips and resetSelectSeats, and an
     * Error from setService when no matching offer is found.
     */
    val selectTripLiveData = SingleLiveEvent<SelectTripResponseData>()

    /**
     * True only when a post-sale trip type is stored and that type is not ANDATARITORNO; with no
     * stored type it returns false.
     */
    fun isPostSaleWithNoReturn(): Boolean {
        return reservationRepo.readPostSaleTripType() != null && !(reservationRepo.readPostSaleTripType() is PostSaleTripType.ANDATARITORNO)
    }
    fun isPostSale() :Boolean{
        return reservationRepo.readPostSaleTripType() != null
    }

    fun resetForNewSearch(){
        reservationRepo.resetForNewSearch()
    }

    fun resetReturn(){
        reservationRepo.resetReturn()
    }

    /**
     * The ticket amount from the last stored select-trip response, or 0 when no response has been
     * stored yet.
     */
    val totalPrice : Int
        get() {
            return reservationRepo.getSelectTripResponse()?.ticketAmount ?: 0
        }

    /**
     * False when no select-trip response is stored.
     */
    fun isSelectTripValid(): Boolean {
        return reservationRepo.getSelectTripResponse()?.valid ?: false
    }

    val selectTripResponse : SelectTripResponse?
        get() {
            return reservationRepo.getSelectTripResponse()
        }

    /**
     * Row order for each group is: recap, services headline, services, optional seat selector,
     * optional add-on selector. With two groups the result is ChangeHeader, the rows of group 1,
     * ChangeSpace, then the rows of group 2. With a single group there is no header and no spacer,
     * and with no groups the list is empty.
     */
    fun createListToshow(isGoingTrip: Boolean): List<TrainTripDetailSelectionItem> {

        val finalSelectionItemList = arrayListOf<TrainTripDetailSelectionItem>()
        val tripGroupList = reservationRepo.getTripGroups(isGoingTrip)

        if (tripGroupList.size > 1) {
            finalSelectionItemList.add(TrainTripDetailSelectionItem.ChangeHeader)
        }
       tripGroupList.asSequence().forEach { tripGroup: TripGroup ->

            //  TRAIN SUMMARY
            val recapItem = TrainTripDetailSelectionItem.TrainRecap(tripGroup)
            finalSelectionItemList.add(recapItem)

            //  "Servizi"
            val servicesDivider = TrainTripDetailSelectionItem.HeadLine(HeadLineType.WhiteBack)

            finalSelectionItemList.add(servicesDivider)

            //  SERVICE LIST
            val serviceList = tripGroup.createServicesList(isGoingTrip, reservationRepo, provider)
            finalSelectionItemList.addAll(serviceList)


            //  SEAT SELECTOR
            if (reservationRepo.isSeatSelectionAllowedForSelectedOffer(isGoingTrip,tripGroup.id)) {
                 // The seat selector appears only when an offer is selected for the group. It
                 // gathers the stored seats of every trip in the group, marks isSeatSelected when
                 // at least one seat is present, and leaves price null.
                 reservationRepo.getSelectedOfferForTripGroup(isGoingTrip,tripGroup.id)?.let { it ->
                    val seatSelectedList = mutableListOf<TripoSeatSelected>()
                    tripGroup.trips.forEach { trip ->
                        seatSelectedList.addAll(reservationRepo.getSeatSelectedList(trip.id))
                    }

                    val seatSelectorContainer = SeatSelectorContainer(
                            selectedSeatsList = seatSelectedList,
                            isSeatSelected = seatSelectedList.isNotEmpty(),
                            price = null,
                            totalPaxAmount = reservationRepo.getPaxTotalAmount(),
                            tripoProvider = reservationRepo.selectedProvider
                    )

                    finalSelectionItemList.add(
                            TrainTripDetailSelectionItem.SeatSelector(
                                    it,
                                    seatSelectorContainer
                            )
                    )
                }
            }

            //  ADDON SELECTOR
            if (reservationRepo.isAddonSelectionAllowedForSelectedOffer(isGoingTrip, tripGroup.id)) {


                // The add-on row shows whether an add-on is already stored for this group.
                val alreadySelected = reservationRepo.isAddonSelectedForCurrentGroup(tripGroup.id)
                finalSelectionItemList.add(
                        TrainTripDetailSelectionItem.AddOnSelector(
                                isSelected = alreadySelected,
                                tripGroupId = tripGroup.id
                        )
                )

            }

            //  CHECK IF LAST

            if (tripGroupList.last() != tripGroup) { // not the last trip
                finalSelectionItemList.add(TrainTripDetailSelectionItem.ChangeSpace)
            }

        }

        return finalSelectionItemList
    }

    fun getSelectedOffer(goingTrip: Boolean): List<TripOfferWithId?> {
        return reservationRepo.getSelectedOffers(goingTrip)
    }

    fun setOfferSelected(isGoingTrip: Boolean, tripOffer: TripOfferWithId) {
        Helper.traceD("SelectedTripOffers", "setSelectedOffer - tripOffer : $tripOffer - goingTrip : $isGoingTrip", HelperNetwork.DEV)
        reservationRepo.setSelectedOffer(isGoingTrip, tripOffer)
    }

    fun getTotalPax(): Int {
        return reservationRepo.getPaxTotalAmount()
    }

    /**
     * Seats stored for the group's current offer are cleared first, so they are gone even when
     * false is returned. Among the group's SELLABLE offers whose service id matches, the cheapest
     * by totalAmount is chosen. For example, matching offers of 30 and 25 give the 25 one. A
     * missing group or no matching offer returns false and posts an Error.
     */
    fun setService(serviceSelected: Service, isGoingTrip: Boolean): Boolean {
        var result = true
        val offerWithId = reservationRepo.getSelectedOfferForTripGroup(isGoingTrip, serviceSelected.groupId)
        if (offerWithId != null)
            reservationRepo.resetSeatSelectedListForTripId(offerWithId.tripsId)

        val tripGroup: TripGroup? = reservationRepo.getTripGroupFromId(serviceSelected.groupId, isGoingTrip)

        val tripOffer: TripOffer? = tripGroup?.tripOffers?.filter { tripOffer: TripOffer -> tripOffer.sellability == TripOffer.Sellability.SELLABLE }?.let { tripOfferList ->
            tripOfferList.filter {it -> it.service?.id == serviceSelected.id }.sortedBy { tripOffer: TripOffer -> tripOffer.totalAmount }.firstOrNull()
        }


        if (tripOffer != null)
            reservationRepo.setSelectedOffer(isGoingTrip,
                    TripOfferWithId(
                            tripGroup?.id!!,
                            tripOffer,
                            tripGroup.getTripsIdList(),
                            reservationRepo.getUserSelectedVoyage(isGoingTrip)?.id!!
                    ))
        else {
            result = false
            selectTripLiveData.value = SelectTripResponseData.Error(Exception())
        }

        return result

    }

    /**
     * Collects outbound and return voyages and offers, passengers, seats, add-ons, provider and
     * the last select-trip response into a single container for the price detail view.
     */
    fun createListForPriceDetails(): PriceDetailsContainer {
        return PriceDetailsContainer(
                reservationRepo.getUserSelectedVoyage(true),
                reservationRepo.getSelectedOffers(true),
                reservationRepo.getUserSelectedVoyage(false),
                reservationRepo.getSelectedOffers(false),
                reservationRepo.getPassengers(),
                reservationRepo.selectedProvider.resolveVectorIconIdByProvider(),
                reservationRepo.getSeatSelectedList(null),
                reservationRepo.readAddOnSelection(),
                reservationRepo.selectedProvider,
                reservationRepo.getSelectTripResponse()
        )
    }

    /**
     * True when the repository returns a voyage date for the argument true.
     */
    fun checkIfReturnExist(): Boolean {
        val returnVoyageDate = reservationRepo.getVoyageDate(true)
        return returnVoyageDate != null
    }

    /**
     * Builds a search request from every passenger, the chosen departure option, and both the
     * departure and return searches. It passes the inverse of isGoingTrip to the repository, and
     * returns nothing; the outcome arrives through the repository.
     */
    fun searchReturnTrip(isGoingTrip: Boolean) {

        val departureTripOptionSelection = reservationRepo.createDepartureTripOptionSelection()
        val departureTripSearch = reservationRepo.createTripSearch(true)
        val returnTripSearch = reservationRepo.createTripSearch(false)
        val searchTripRequest = SearchTripRequest(reservationRepo.getAllTripPassengers().toTripPassenger(), departureTripSearch, departureTripOptionSelection, returnTripSearch)

           repo.searchTrip(reservationRepo.orderUuid, searchTripRequest, !isGoingTrip)



    }

    /**
     * The leg flag is inverted before being passed on, and the last argument is always true.
     */
    fun searchTripPaginated(page : Int, goingTrip : Boolean)
    {
        repo.searchTripPaginated(reservationRepo.orderUuid,
                page,
                !goingTrip,
                true)
    }

    /**
     * The trips are stored with the flag false.
     */
    fun setReturnTrips(trips: List<TripOption>)
    {
        this.reservationRepo.setTrips(trips, false)
    }

    /**
     * The request is built from the current repository state before the coroutine starts. Loading
     * is posted synchronously, so observers see it before the response arrives.
     */
    fun selectTrips(isGoingTrip: Boolean)
    {
        val request = reservationRepo.createSelectionTripRequest(postSale = isPostSale())
        selectTripLiveData.value = SelectTripResponseData.Loading
        viewModelScope.launch {
            val data = selectionUseCase.selectTrip(reservationRepo.orderUuid, request)
            manageSelectTripResponse(data, isGoingTrip )
        }

    }

    /**
     * Only a Response changes the repository: the stored select-trip response and the passenger
     * list are both replaced. Error and Loading pass through unchanged. The exhaustive call makes
     * the when cover every SelectTripResponseData case. The value is then set on the main
     * dispatcher, because LiveData values must be set from the main thread.
     */
    private suspend fun manageSelectTripResponse(response: SelectTripResponseData, isGoingTrip: Boolean) {
        when(response)
        {
            is SelectTripResponseData.Error -> {

            }
            is SelectTripResponseData.Response -> {
                reservationRepo.setSelectTripResponse(response.selectTripResponse)
                setPassengersList(response.selectTripResponse.passengers)
            }
            SelectTripResponseData.Loading -> {

            }
        }.exhaustive

        withContext(Dispatchers.Main){
            selectTripLiveData.value = response
        }
    }

    /**
     * Passengers from the response are converted using the repository's main traveler and replace
     * the stored list.
     */
    fun setPassengersList(pax: List<TripPassenger> )
    {
        val passengersList: List<TripoPassenger> = pax.toTripoPassenger(reservationRepo.takeMaintraveler() )
        this.reservationRepo.setPassengersList(passengersList)
    }

    /**
     * Clears the stored seats for the offer's trips, then sends the remaining seat selection again
     * through resetSelectSeats.
     */
    fun resetSeatSelectedForTripId(offerWithId: TripOfferWithId,isGoingTrip: Boolean, openSeatMap: Boolean)
    {
        reservationRepo.resetSeatSelectedListForTripId(offerWithId.tripsId)
        resetSelectSeats(isGoingTrip, offerWithId,openSeatMap)
    }

    /**
     * Clears the seats and add-ons tied to the offer's trips and group locally, without any
     * network call.
     */
    fun resetForServiceOrOffer(offerWithId: TripOfferWithId, isGoingTrip: Boolean)
    {
        reservationRepo.resetSeatSelectedListForTripId(offerWithId.tripsId)
        reservationRepo.resetAddonSelection(offerWithId.groupId)
    }


    /**
     * The pending seat list is pushed to the repository first, and the seats for this offer's
     * trips are then cleared. As a result, the request carries only seats on other trips.
     */
    private fun resetSelectSeats(isGoingTrip: Boolean, offerWithId: TripOfferWithId, openSeatMap: Boolean) {
        selectTripLiveData.value = SelectTripResponseData.Loading
        //Seat Selected Reset
        reservationRepo.setSeatSelectedList(seatSelectedList)
        reservationRepo.resetSeatSelectedListForTripId(offerWithId.tripsId)
        Helper.traceD("$SEATSELECTION : tempList :", seatSelectedList, true)
        val purchaseUuid = reservationRepo.orderUuid
        // Trips belonging to the offer being reset are left out of both legs; a leg with no
        // selected voyage gives null.
        val goingTripIds = reservationRepo.getUserSelectedVoyage(true)?.tripGroups?.toSimpleTripList()?.filter { trip: Trip -> !offerWithId.tripsId.contains(trip.id) }
        val returnTripIds = reservationRepo.getUserSelectedVoyage(false)?.tripGroups?.toSimpleTripList()?.filter { trip: Trip -> !offerWithId.tripsId.contains(trip.id) }
        val returnSeatSelection = reservationRepo.createSeatSelectionRequest(returnTripIds)
        Helper.traceD("$SEATSELECTION : returnSeatSelections :", returnSeatSelection.toString(), true)
        val goingSeatSelection = reservationRepo.createSeatSelectionRequest(goingTripIds)
        Helper.traceD("$SEATSELECTION : seatSelections :", goingSeatSelection.toString(), true)

        // purchaseUuid and both seat selections are captured before launch, so later repository
        // changes do not alter this request.
        viewModelScope.launch {
            val request = SelectSeatsRequest( returnSeatSelection, goingSeatSelection)
            val data = selectionUseCase.selectSeats(purchaseUuid, request, offerWithId, openSeatMap)
            manageSelectTripResponse(data, isGoingTrip)
        }
    }

     /**
      * Replaced as a whole by saveSeatMaps; read by getWagonList and getHtmlForSelectedWagon.
      */
     private var seatMapsList: MutableList<SeatMap> = mutableListOf()
     /**
      * Pending seat selection, replaced by saveSeatSelection and pushed to the repository by
      * setSeatSelectedList and resetSelectSeats.
      */
     private var seatSelectedList: ArrayList<TripoSeatSelected> = arrayListOf()

    fun saveSeatMaps(seatMaps: List<SeatMap>) {
        seatMapsList.clear()
        seatMapsList.addAll(seatMaps)
    }



    /**
     * Each wagon label is padded to two characters, and then one leading zero is removed. For
     * example, "3" becomes "03" and then "3", "07" becomes "7", "007" becomes "07", and "12" stays
     * "12". The order follows seatMapsList.
     */
    fun getWagonList() : Array<CharSequence>

    {
        val wagonList = mutableListOf<CharSequence>()
        seatMapsList.asSequence().forEach {
            var wagon = it.wagon.padStart(2,'0')
            if(wagon.startsWith("0")){
                wagon = wagon.substring(1)
            }
            wagonList.add(wagon)
           }
        return wagonList.toTypedArray()
    }


    @Throws(IOException::class)
    fun getHtmlForSelectedWagon(selectedItem: Int?, path: File): String {
        // The wagon label is read as a number, so leading zeros are ignored when it is compared
        // with selectedItem. A null selectedItem matches nothing. When no seat
        // map matches, an empty page is written.
        val html = seatMapsList.firstOrNull { it.wagon.toIntOrNull()?.toString() == selectedItem.toString()}?.layout ?: ""
        return saveHtmlFile(html, path)
    }

    @Throws(IOException::class)
    private fun saveHtmlFile(html: String, path: File): String {
        var fos: FileOutputStream? = null
        val file = File(path, "wagon.html")
        try {
            fos = FileOutputStream(file)
            // Writes bytes from the specified byte array to this file output stream
            fos.write(html.toByteArray())
            // Closes this file output stream and releases any system resources associated with this stream.
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }

        return "file://" + file.getCanonicalPath()
    }


    /**
     * Copies the elements into this object's own list, so later changes to the caller's list do
     * not reach it.
     */
    fun saveSeatSelection(tripoSeatSelectedList: ArrayList<TripoSeatSelected>) {
        seatSelectedList.clear()
        seatSelectedList.addAll(tripoSeatSelectedList)
    }

    fun setSeatSelectedList() {
        reservationRepo.setSeatSelectedList(seatSelectedList)
    }

    /**
     * Passes false to the repository's resetGoing.
     */
    fun resetGoing()
    {
        reservationRepo.resetGoing(false)
    }
    fun getSelectedProvider() : TripoProvider?
    {
        return reservationRepo.selectedProvider
    }
}

/*
 * A ViewModel for the trip solution selection screens of a booking flow, for both the going and
 * the return leg. Almost all state, including trip options, real-time info, offers, passengers,
 * order uuid and search status, is read from and written to reservationRepo. This class turns that
 * state into adapter items and runs searches and orders through repo, selectionUseCase and
 * multiProviderUseCase, publishing results on LiveEvent/SingleLiveEvent fields. One call order
 * starts with setTripSearchIdAndStart, which polls and stores the going trip options, then moves
 * to createMetaSaleOrder, which stores the new order uuid and passengers and then runs
 * selectTrips.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.LiveEvent
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.TripBookingVectors
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripsAndPax
import co.fendetor.android.tripo.models.TripsWithPage
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailContainer
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageCardContainer
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.VoyageTimeAndPlaces
import co.fendetor.android.tripo.models.toTripPassenger
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.CreateSaleOrderResponseData
import co.fendetor.android.tripo.usecases.MultiProviderUseCase
import co.fendetor.android.tripo.usecases.SearchTripsResponseData
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.usecases.SelectionUseCase
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.getDateNumberFromDate
import co.fendetor.android.tripo.util.getTripsIdList
import co.fendetor.android.tripo.util.isSellable
import co.fendetor.android.tripo.util.toDate
import co.fendetor.android.tripo.util.toShopOrderType
import co.fendetor.android.tripo.util.toSimpleTripList
import co.fendetor.android.tripo.util.exhaustive

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.components.CardHeaderItem
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.RTSearchTripPageResponse
import com.quaderio.android.model.v3.RTTripInfo
import com.quaderio.android.model.v3.SearchTripRequest
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger

import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ViewModel keeps no booking data of its own. Apart from the observable fields, everything
 * goes through the injected repositories and use cases, and the Rx subscriptions for the lazy
 * outcome fields are tied to the named compositeDisposable.
 */
class VoyageSolutionSelectionViewModel @Inject constructor(
    private val reservationRepo: ReservationRepository,
    private val repo: TripoRepositories.Repository,
    val provider: ProviderForTripoProvider,
    val gotoProvider: GotoProvider,
    @Named("TripoCompositeDisposable")
    private val compositeDisposable: CompositeDisposable,
    private val selectionUseCase: SelectionUseCase,
    private val multiProviderUseCase: MultiProviderUseCase,
) :
    ViewModel() {

    /**
     * The lazy delegate converts the repository stream only on first access, so the subscription
     * is added to compositeDisposable only once a screen reads this field.
     */
    val tripReturnSearchOutcome: LiveEvent<Outcome<TripsAndPax>> by lazy {
        repo.postSearchReturnTripOutcome.toLiveEvent(compositeDisposable)
    }

    /**
     * Same lazy pattern as tripReturnSearchOutcome, but exposed as a SingleLiveEvent wrapping the
     * paginated search stream.
     */
    val tripSearchPaginatedOutcome: SingleLiveEvent<Outcome<TripsWithPage>> by lazy {
        repo.getSearchPaginatedTripOutcome.toSiLiveData(compositeDisposable)
    }

    /**
     * selectTrips receives Loading synchronously when it starts, then receives the final Error or
     * Response once the use case returns.
     */
    val selectTripLiveData: SingleLiveEvent<SelectTripResponseData> = SingleLiveEvent()

    val realTimeOutcome = SingleLiveEvent<Outcome<RTSearchTripPageResponse>>()

    fun getPaxTotalAmount() = reservationRepo.getPaxTotalAmount()

    fun getVoyageDate(isReturn: Boolean) = reservationRepo.getVoyageDate(isReturn)

    /**
     * The departure location counts as set whenever the repository returns a non-null location for
     * the departure side (true).
     */
    fun isDepartedLocationSet(): Boolean {
        return reservationRepo.getLocation(true) != null
    }

    fun getSelectedLocation(isDeparture: Boolean) = reservationRepo.getLocation(isDeparture)

    /**
     * Builds one SearchTripRequest from the current passengers, the departure and arrival
     * searches, and the departure option selection. The search is sent under the current
     * orderUuid, and the third argument is the negation of isGoingTrip.
     */
    fun searchReturnTrip(isGoingTrip: Boolean) {

        val tripOptionSelection = reservationRepo.createDepartureTripOptionSelection()
        val departure = reservationRepo.createTripSearch(true)
        val arrival = reservationRepo.createTripSearch(false)

        // The converted passenger list is copied into an ArrayList because the request constructor
        // takes that type.
        val request = SearchTripRequest(
            ArrayList(reservationRepo.getAllTripPassengers().toTripPassenger()),
            departure,
            tripOptionSelection,
            arrival
        )

        repo.searchTrip(reservationRepo.orderUuid, request, !isGoingTrip)
    }

    fun getTripOptions(goingTrip: Boolean) = reservationRepo.getTripsOption(goingTrip)

    /**
     * Builds the adapter rows for one leg, in trip option order. A single DayDivider goes before
     * the first option whose first departure has a later date number than the reference date. For
     * example, with a reference date number of 12 and options on 12, 12, 13, 13, the rows are
     * Voyage, Voyage, DayDivider, Voyage, Voyage. When the reference date is null, no Voyage rows
     * are added at all. A Button row carrying nextIndex is appended when npages is known and
     * nextIndex < npages, for example nextIndex 1 with npages 3.
     */
    fun createListForTripSolution(
        goingTrip: Boolean,
        nextIndex: Int,
        npages: Int?
    ): List<TripBookingVoyageSolutionSelectionItem> {

        val voyageCardContainerList: ArrayList<TripBookingVoyageSolutionSelectionItem> = arrayListOf()
        val departureDay = if (goingTrip) reservationRepo.getDepartureDate() else reservationRepo.getReturnDate()

        for (tripOption in getTripOptions(goingTrip)) {
            // Real-time info is matched by the id of the first trip of the first group. rtTripInfo
            // stays null when nothing matches or the option has no groups or trips.
            val idToSearch = tripOption.tripGroups?.firstOrNull()?.trips?.firstOrNull()?.id
            val rtTripInfo = reservationRepo.getRtTripsInfo(goingTrip).find { it.tripId == idToSearch }

            departureDay?.let {
                val tripOptionDate = (tripOption.tripGroups.first().trips.first().departureTime.toDate()).getDateNumberFromDate()
                val day = it.getDateNumberFromDate()
                if (tripOptionDate > day && !voyageCardContainerList.contains(TripBookingVoyageSolutionSelectionItem.DayDivider())) {
                    voyageCardContainerList.add(TripBookingVoyageSolutionSelectionItem.DayDivider())
                }
            }

            departureDay?.let {
                voyageCardContainerList.add(
                    TripBookingVoyageSolutionSelectionItem.Voyage(
                        createVoyageCardContainer(tripOption, rtTripInfo, departureDate = it)
                    )
                )
            }
        }

        if (npages != null) {
            if (nextIndex < npages)
                voyageCardContainerList.add(TripBookingVoyageSolutionSelectionItem.Button(nextIndex))
        }

        return voyageCardContainerList
    }

    /**
     * Builds one card. The header has three shapes. With several trips in the first group, the
     * second trip of that group gives the change icon. With one trip but several groups, the first
     * trip of the second group gives it. Otherwise the header shows only the first transport.
     * Prices come from findPriceForTripOption, and only for sellable options.
     */
    private fun createVoyageCardContainer(
        tripOption: TripOption,
        realtimeInfo: RTTripInfo?,
        departureDate: Date
    ): VoyageCardContainer {

        val id = tripOption.id
        var vectorsImageId: Int
        var changePicture: CardHeaderItem.Vectors
        var providerName: String?
        var changePictureId: Int? = null
        var arrivalTransportName: String? = null
        var changeText: Int = 0

        // In both multi-leg branches, changeText is the simple-trip count minus one. The badge
        // text is shown only when that exceeds 1, and it shows changeText - 1. For example, 3
        // trips give changeText 2 and the badge "1", while 2 trips give changeText 1 and no badge.
        if (tripOption.tripGroups.first().trips.size > 1) {
            val departureTransport = tripOption.tripGroups.first().trips.first().departureTransportMean
            val arrivalTransport = tripOption.tripGroups.first().trips[1].departureTransportMean
            vectorsImageId = TripBookingVectors.revolveImageIdByString(departureTransport.operatorName, departureTransport.classificationName)
            providerName = departureTransport.name
            changePictureId = TripBookingVectors.revolveImageIdByString(arrivalTransport.operatorName, arrivalTransport.classificationName)
            arrivalTransportName = arrivalTransport.name
            changeText = countChanges(tripOption)
            val changeTextString: String? = if (changeText > 1) (changeText - 1).toString() else null
            changePicture = CardHeaderItem.Vectors(
                vectorsImageId,
                changePictureId,
                changeTextString,
                providerName,
                arrivalTransportName
            )
        } else if (tripOption.tripGroups.size > 1) {
            // Reached only when the first group holds a single trip, so the change transport is
            // read from the second group instead of the first.
            val departureTransport = tripOption.tripGroups.first().trips.first().departureTransportMean
            val arrivalTransport = tripOption.tripGroups[1].trips.first().departureTransportMean
            vectorsImageId = TripBookingVectors.revolveImageIdByString(departureTransport.operatorName, departureTransport.classificationName)
            changePictureId = TripBookingVectors.revolveImageIdByString(arrivalTransport.operatorName, arrivalTransport.classificationName)
            providerName = departureTransport.name
            arrivalTransportName = arrivalTransport.name
            changeText = countChanges(tripOption)
            val changeTextString: String? = if (changeText > 1) (changeText - 1).toString() else null
            changePicture = CardHeaderItem.Vectors(
                vectorsImageId,
                changePictureId,
                changeTextString,
                providerName,
                arrivalTransportName
            )
        } else {
            // A single-trip option leaves changePictureId, arrivalTransportName and changeText at
            // their initial null, null and 0.
            val departureTransport = tripOption.tripGroups.first().trips.first().departureTransportMean
            vectorsImageId = TripBookingVectors.revolveImageIdByString(departureTransport.operatorName, departureTransport.classificationName)
            providerName = departureTransport.name
            changePicture = CardHeaderItem.Vectors(
                vectorsImageId,
                null,
                null,
                providerName,
                null
            )
        }

        // Non-sellable options get no prices, and their selection is not shown (third value
        // false).
        val priceData = if (tripOption.isSellable()) findPriceForTripOption(tripOption) else Triple(null,null,false)

        val price = priceData.first
        val priceDiscounted = priceData.second
        val showSelection = priceData.third
        val depositView = getIfIsSaleOp()
        // nextDay is "+1" when the first departure falls on a later date number than
        // departureDate. For example, a reference of 12 and a departure on 13 give "+1".
        val absoluteDay = tripOption.tripGroups.first().trips.first().departureTime.toDate()

        return VoyageCardContainer(
            id,
            vectorsImageId,
            providerName,
            changePictureId,
            arrivalTransportName,
            createVoyageTimeAndPlaces(tripOption),
            price,
            priceDiscounted,
            changeText,
            listOf(),
            showSelection,
            header = changePicture,
            isSaleOp = depositView,
            realTimeInfo = realtimeInfo,
            nextDay = if(absoluteDay.getDateNumberFromDate()>departureDate.getDateNumberFromDate()) "+1" else null,
            providerId = tripOption.provider
        )
    }

    /**
     * Picks, in each group, the cheapest SELLABLE offer by totalAmount, and skips groups that have
     * none. It then sums totalAmount and totalAmountNoDiscount over the picks. For example, picks
     * (30, 40) and (20, 20) give price 50 and undiscounted 60, so the result is Triple(50, 60,
     * flag). When the sums are equal, or when nothing is picked and both are 0, the second value
     * is null. The flag is offerSelectionAllowed from the selected provider's general
     * configuration.
     */
    private fun findPriceForTripOption(tripOption: TripOption) : Triple<Int?, Int?, Boolean> {
        val selectedOffers: ArrayList<TripOffer> = ArrayList()
        for(tripGroup in tripOption.tripGroups){
            val tripOffers : List<TripOffer> = if(tripGroup.tripOffers.isNotEmpty()) tripGroup.tripOffers.filter { it.sellability == TripOffer.Sellability.SELLABLE } else emptyList()
            val minOffer = tripOffers.sortedBy { it.totalAmount }.firstOrNull()
            if(minOffer != null)
                selectedOffers.add(minOffer)
        }
        var price = 0
        for(offer in selectedOffers){
            price += offer.totalAmount
        }
        var priceDiscounted = 0
        for(offer in selectedOffers){
            priceDiscounted += offer.totalAmountNoDiscount
        }
        var priceDiscountedAux : Int? = null
        if(price != priceDiscounted){
            priceDiscountedAux = priceDiscounted
        }
        return Triple(price, priceDiscountedAux, provider.generalConf(reservationRepo.selectedProvider).offerSelectionAllowed)
    }
    private fun getIfIsSaleOp() = getFlowType() == ShopOrder.ShopOrderType.sale

    /**
     * Defaults to sale both when no post-sale type is stored and when the stored type does not map
     * to a ShopOrderType.
     */
    fun getFlowType(): ShopOrder.ShopOrderType {
        val postSaleType = reservationRepo.readPostSaleTripType()
        return if (postSaleType != null) {
            postSaleType.type.toShopOrderType() ?: ShopOrder.ShopOrderType.sale
        } else ShopOrder.ShopOrderType.sale
    }

    fun flowType(): PostSaleTripType? = reservationRepo.readPostSaleTripType()

    /**
     * The route endpoints come from the first trip of the first group and the last trip of the
     * last group, so the intermediate changes are ignored. Uppercasing with Locale.ROOT keeps the
     * place names independent of the device locale.
     */
    private fun createVoyageTimeAndPlaces(tripOption: TripOption): VoyageTimeAndPlaces {
        val departureName = tripOption.tripGroups.first().trips.first().departureLocation.name.uppercase(Locale.ROOT)
        val arrivalName = tripOption.tripGroups.last().trips.last().arrivalLocation.name.uppercase(Locale.ROOT)

        return VoyageTimeAndPlaces(
            timeDeparture = tripOption.tripGroups.first().trips.first().departureTime,
            timeArrival = tripOption.tripGroups.last().trips.last().arrivalTime,
            departurePlace = departureName,
            arrivalPlace = arrivalName
        )
    }


    /**
     * For example, a flattened list of 3 trips gives 2.
     */
    private fun countChanges(tripOption: TripOption) = tripOption.tripGroups.toSimpleTripList().size - 1

    /**
     * The !! throws a NullPointerException if the id is not among the stored options for that leg.
     */
    fun setVoyage(isGoingTrip: Boolean, trip: String) {
        reservationRepo.setUserSelectedVoyage(isGoingTrip, getSelectedTripOption(trip, isGoingTrip)!!)
    }

    fun getSelectedTripOption(tripOptionId: String, goingTrip: Boolean): TripOption? {
        val tripOptions = reservationRepo.getTripsOption(goingTrip)
        return tripOptions.firstOrNull { it.id == tripOptionId }
    }

    /**
     * Builds one detail row per flattened trip of the chosen option. The !! throws if the id is
     * unknown for the leg. isFirst and isLast are decided by equality with the list ends, not by
     * index.
     */
    fun getTripsListForSelectedTripOption(tripId: String, goingTrip: Boolean): List<VoyageDetailItem> {
        val tripDetailContainerList: ArrayList<VoyageDetailItem> = arrayListOf()

        val selectedTripOption = getSelectedTripOption(tripId, goingTrip)!!
        val trips = selectedTripOption.tripGroups.toSimpleTripList()

        for ((index, trip) in trips.withIndex()) {

            val isFirst = (trip == trips.first())
            val isLast = (trip == trips.last())
            // waiting time between this trip's arrival and the next trip's departure
            val stopTime =
                if (trip != trips.last())
                    // This is the wait from this trip's arrival to the next trip's departure, and
                    // index + 1 exists because the last trip takes the null branch.
                    DateUtils.getTravelHours(trip.arrivalTime, trips[index + 1].departureTime)
                else
                    null

            tripDetailContainerList.add(
                VoyageDetailItem.TripDetail(
                    TripDetailContainer(
                        isFirst = isFirst,
                        isLast = isLast,
                        trip = trip,
                        waitingTime = stopTime,
                        provider = reservationRepo.selectedProvider

                    )
                )
            )
        }
        return tripDetailContainerList
    }

    /**
     * false selects the return leg storage, as in the other repository calls taking a goingTrip
     * flag.
     */
    fun setReturnTrips(trips: List<TripOption>) {
        reservationRepo.setTrips(trips, false)
    }

    /**
     * The passengers are converted with the stored main traveler passed in, so the main traveler
     * must already be stored in reservationRepo.
     */
    fun setPassengersList(passengers: ArrayList<TripPassenger>) {
        reservationRepo.setPassengersList(
            passengers.toTripoPassenger(
                reservationRepo.takeMaintraveler()
            )
        )
    }

    /**
     * For each group of the matching option, this stores the cheapest SELLABLE offer together with
     * the group id, the group's trip ids and the option id. An unknown option id stores nothing. A
     * group with no sellable offer makes minOffer.first() throw NoSuchElementException.
     */
    fun setOfferSelected(goingTrip: Boolean, tripOptionId: String) {
        reservationRepo
            .getTripsOption(goingTrip)
            .find { it.id == tripOptionId }
            ?.tripGroups?.map { tripGroup ->

                val minOffer = tripGroup.tripOffers
                    .filter { it.sellability == TripOffer.Sellability.SELLABLE }
                    .sortedBy { it.totalAmount }

                val tripOfferWithId = TripOfferWithId(
                    tripGroup.id,
                    minOffer.first(),
                    tripGroup.getTripsIdList(),
                    tripOptionId
                )

                Helper.traceD("SelectedTripOffers", "setSelectedOffer - tripOfferWithId : $tripOfferWithId - goingTrip : $goingTrip\n", HelperNetwork.DEV)

                reservationRepo.setSelectedOffer(goingTrip, tripOfferWithId)
            }
    }

    fun getReturnDate() = reservationRepo.getVoyageDate(true)

    /**
     * A return offer counts as selected as soon as any offer is stored for the return leg (false).
     */
    fun isReturnOfferSelected() = reservationRepo.getSelectedOffers(false).isNotEmpty()

    fun resetReturn() {
        reservationRepo.resetReturn()
    }

    fun resetGoing() {
        reservationRepo.resetGoing(true)
    }

    fun searchTripPaginated(page: Int, isReturn: Boolean) {
        repo.searchTripPaginated(reservationRepo.orderUuid, page, isReturn)
    }

    /**
     * A ticket to show marks the post-sale flow, and selectTrips passes this into the selection
     * request.
     */
    fun isPostSale() = reservationRepo.getTicketToshow() != null

    fun getSelectedProvider() = reservationRepo.selectedProvider


    // SELECTION
    fun selectTrips() {
        // Builds the request before publishing Loading. On a Response, the select response and the
        // passengers are stored before the result is posted, so observers reading reservationRepo
        // already see the new data. Error is posted without touching the repository. The value is
        // set inside withContext(Dispatchers.Main) because LiveData's value setter must run on the
        // main thread.
        val request = reservationRepo.createSelectionTripRequest(postSale = isPostSale())
        selectTripLiveData.value = SelectTripResponseData.Loading
        viewModelScope.launch {
            val responseData = selectionUseCase.selectTrip(
                reservationRepo.orderUuid,
                request,
            )
            when (responseData) {
                is SelectTripResponseData.Error -> {}
                is SelectTripResponseData.Response -> {
                    reservationRepo.setSelectTripResponse(responseData.selectTripResponse)
                    setPassengersList(responseData.selectTripResponse.passengers)
                }
                SelectTripResponseData.Loading -> {}
            }.exhaustive
            withContext(Dispatchers.Main) { selectTripLiveData.value = responseData }
        }
    }


    /**
     * Appends the new info after the stored list for the leg read by getRtTripsInfo(!returnFlag).
     * So returnFlag true extends the list that createListForTripSolution reads when goingTrip is
     * false. Duplicates are kept.
     */
    private fun addMoreRtInfo(rtInfo: List<RTTripInfo>, returnFlag: Boolean) {
        val rtInfoList = arrayListOf<RTTripInfo>()
        rtInfoList.addAll(reservationRepo.getRtTripsInfo(!returnFlag))
        rtInfoList.addAll(rtInfo)
        reservationRepo.setRtTripsInfo(rtInfoList, !returnFlag)
    }

    /**
     * Keeps the stored options first and appends the new page after them, without removing
     * duplicate ids. The combined list then replaces the stored one.
     */
    fun addMoreTrips(tripOptionList: List<TripOption>, goingTrip: Boolean) {
        val tripOptionListAux = arrayListOf<TripOption>()
        tripOptionListAux.addAll(reservationRepo.getTripsOption(goingTrip))
        tripOptionListAux.addAll(tripOptionList)
        reservationRepo.setTrips(tripOptionListAux, goingTrip)
    }

    fun saveProvider(providerId: String) {
        reservationRepo.saveSelectedProvider(providerId)
    }

    /**
     * Read from the stored search info, so this reflects the last status saved by
     * setTripSearchIdAndStart or startSearchBySearchId.
     */
    fun isSearchInFinish(): Boolean = reservationRepo.readTripSearchInfo().status ==  MetaTripSearchResponse.TripSearchStatus.FINISHED

    fun isSearchTripIdSet(): Boolean = !reservationRepo.readTripSearchInfo().id.isNullOrEmpty()

    /**
     * Resumes polling only when a search id is stored and its status is IN_PROGRESS: it posts
     * Loading, waits 2000 ms, then polls again. A missing id, CANCELLED and FINISHED all leave
     * tripMetaSearch unchanged.
     */
    fun checkInfoTripSearchAndContinueSearch(){
        val info = reservationRepo.readTripSearchInfo()
        Helper.traceD("TripSearchInfo", "Read Info :  "+ info, HelperNetwork.DEV)
        val id = info.id
        if(id != null)
            when(info.status) {
                MetaTripSearchResponse.TripSearchStatus.IN_PROGRESS -> {
                    tripMetaSearch.value = SearchTripsResponseData.Loading
                    viewModelScope.launch {
                       delay(2000)
                       startSearchBySearchId(id)
                    }
                }
                MetaTripSearchResponse.TripSearchStatus.CANCELLED -> { }
                MetaTripSearchResponse.TripSearchStatus.FINISHED -> { }
            }
    }

    /**
     * Property initializers run at construction, so this field exists before any of the methods
     * above that use it can be called.
     */
    val tripMetaSearch = SingleLiveEvent<SearchTripsResponseData>()

    /**
     * The id is saved as IN_PROGRESS before polling starts, so
     * checkInfoTripSearchAndContinueSearch can resume the search from the stored info.
     */
    fun setTripSearchIdAndStart(tripId: String){
        reservationRepo.saveTripSearchIdAndStatus(tripId,  MetaTripSearchResponse.TripSearchStatus.IN_PROGRESS)
        tripMetaSearch.value = SearchTripsResponseData.Loading
        viewModelScope.launch {
            startSearchBySearchId(tripId)
        }
    }

    /**
     * Suspends until searchTripInPolling returns. On a Response, the returned search id and status
     * overwrite the stored ones, and the options are stored for the going leg before the response
     * is published.
     */
    suspend fun startSearchBySearchId(tripId: String) {
        val responseData = multiProviderUseCase.searchTripInPolling(
            tripId
        )
        when (responseData) {
            is SearchTripsResponseData.Error -> {
                withContext(Dispatchers.Main) { tripMetaSearch.value = responseData }
            }
            SearchTripsResponseData.Loading -> {}
            is SearchTripsResponseData.Response -> {
                reservationRepo.saveTripSearchIdAndStatus(responseData.response.tripSearchId, responseData.response.tripSearchStatus)
                // Unlike addMoreTrips, the polled options are passed on as they are, not appended
                // to the stored list.
                reservationRepo.setTrips(responseData.response.tripOptions, true)
                Helper.traceD("TripSearchInfo", "Write Info :  "+ responseData.response.tripSearchStatus, HelperNetwork.DEV)
            }
        }
        // Observers receive every outcome; Error was already published above and is not posted
        // again here.
        if (responseData !is SearchTripsResponseData.Error)
            withContext(Dispatchers.Main) { tripMetaSearch.value = responseData }
    }

    val createMetaSaleOrder = SingleLiveEvent<CreateSaleOrderResponseData>()

    /**
     * Two functions share the name createMetaSaleOrder here, the event property and this function,
     * which Kotlin allows. The order is created only when both a stored search id and a selected
     * provider id exist. If either is missing, an Error wrapping a bare Exception is posted
     * instead.
     */
    fun createMetaSaleOrder() {
        viewModelScope.launch {
            val responseData = reservationRepo.readTripSearchInfo().id?.let { id ->
                reservationRepo.getSelectedProviderId()?.let { selectedProviderId ->
                    multiProviderUseCase.createSaleOrder(id, selectedProviderId)
                }
            }
            withContext(Dispatchers.Main) {
                if (responseData != null)
                    when (responseData) {
                        is CreateSaleOrderResponseData.Error -> {
                            createMetaSaleOrder.value = responseData
                        }
                        CreateSaleOrderResponseData.Loading -> {
                            createMetaSaleOrder.value = CreateSaleOrderResponseData.Loading
                        }
                        is CreateSaleOrderResponseData.Response -> {
                            // The new orderUuid is stored first because selectTrips, called below,
                            // sends its request under reservationRepo.orderUuid. The passengers
                            // and the response are saved before the event is posted.
                            reservationRepo.orderUuid = responseData.response.orderUuid
                            setPassengersList(responseData.response.passengers)
                            reservationRepo.saveMetaCreateSaleOrderResponse(responseData.response)
                            createMetaSaleOrder.value = responseData
                            // Chains the selection step, which posts Loading and then its own
                            // result on selectTripLiveData.
                            selectTrips()
                        }
                    }
                else createMetaSaleOrder.value = CreateSaleOrderResponseData.Error(Exception())
            }
        }
    }

}

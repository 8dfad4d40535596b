/*
 * Drives the trip booking start screen. The view model keeps route, dates, passengers and the
 * no-change flag in ReservationRepository, searches stations and trips, and loads the user's
 * bought tickets and the tickets of an order, transaction or shop item. Results go to observers
 * through SingleLiveEvent and LiveEvent fields. Coroutine work runs in viewModelScope, while
 * RxJava streams subscribe on the io scheduler, observe on the main thread and are added to the
 * injected CompositeDisposable. Bought tickets flow from getLocalActiveTickets, then
 * getActiveTickets, into tripsBoughtByUser, which createViewList turns into rows.
 */
package co.fendetor.android.tripo.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.fendetor.android.tripo.livedata.LiveEvent
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toLiveEvent
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.TripAndSaleOrder
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.toTripPassenger
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.models.conf.Searchconf.SearchType
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.init.TripoAction
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingOption
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartHeadLineType
import co.fendetor.android.tripo.providers.ActionProvider
import co.fendetor.android.tripo.providers.FlowProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.ActiveTicketResponseData
import co.fendetor.android.tripo.usecases.MultiProviderUseCase
import co.fendetor.android.tripo.usecases.SearchLocationResponseData
import co.fendetor.android.tripo.usecases.SearchTripsResponseData
import co.fendetor.android.tripo.util.addTo
import co.fendetor.android.tripo.util.extractTripOptions
import co.fendetor.android.tripo.util.getLocalActiveTicketForUser
import co.fendetor.android.tripo.util.getSavedStations
import co.fendetor.android.tripo.util.getStationsForPrefilledSearch
import co.fendetor.android.tripo.util.getYear
import co.fendetor.android.tripo.util.saveShopItemsforUser
import co.fendetor.android.tripo.util.saveStationForFutureSearch
import co.fendetor.android.tripo.util.saveStations
import co.fendetor.android.tripo.util.stationLocationsValidList

import com.quaderio.android.core.config.Constant
import com.quaderio.android.core.network.utility.DateUtils
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.Document
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3enum.PaymentModeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Nearly all booking state lives in reservationRepo. This class itself keeps only the trip type
 * flag, the two ticket lists and the station history, so any value set here is read back through
 * the repository.
 */
class SearchTripsAndShowTicketsViewModel @Inject constructor(internal val reservationRepo: ReservationRepository,
                                                             private val repo: TripoRepositories.Repository,
                                                             @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
                                                             val provider: ProviderForTripoProvider,
                                                             val sharedPreferenceProvider: SharedPreferenceProvider,
                                                             val actionProvider: ActionProvider,
                                                             val flowProvider: FlowProvider,
                                                             private val multiProviderUseCase: MultiProviderUseCase) : ViewModel() {
    /**
     * Receives the locally cached tickets as a Response first. It then receives whatever
     * getActiveTickets gets back (Error, Loading or Response).
     */
    val getProvidersShopItemsForUser = SingleLiveEvent<ActiveTicketResponseData>()
    val getLocalActiveTicketForUser = SingleLiveEvent<Outcome<List<TicketAndVoyageRecap>>>()
    /**
     * Turned on by setGoingAndReturnTrip(true) or by setTripDate with isReturn true. It decides
     * whether the return date selector is active and whether getDateCalendarAndSetIt reads the
     * return date at all.
     */
    private var isGoingAndReturnTrip: Boolean = false
    /**
     * Mirrors the ticket passed to reservationRepo.setTicketToShow. It is not cleared when the
     * ticket loads call resetTicketToshow on the repository.
     */
    internal var ticketToShow: TicketAndVoyageRecap? = null
    /**
     * Source of the booked trip rows in createViewList. It is refilled by getLocalActiveTickets
     * and by a successful getActiveTickets, and emptied by clearActiveTickets.
     */
    private val tripsBoughtByUser = arrayListOf<TicketAndVoyageRecap>()
    /**
     * Filled by getTripsFromTransaction, getTripsFromOrder and getTripsFromItemId. It holds only
     * trips with a SOLD offer, sorted by first departure, and is read by
     * createViewListOnlyWithTrips and justOneTripFromTransaction.
     */
    private val tripsfromOrderOrTransaction = arrayListOf<TicketAndVoyageRecap>()
    /**
     * Most recent station first, capped at 8 entries by saveSelectedStationToHistory. It only
     * holds what getSavedStations loaded plus stations picked since then.
     */
    private var selectedStationsHistory: LinkedList<BookingLocation> = LinkedList()

    /**
     * Asks the use case for the active tickets of every provider id. Only a Response changes
     * state. It is written to encrypted preferences, so the next getLocalActiveTickets starts from
     * it, and it replaces tripsBoughtByUser.
     */
    private fun getActiveTickets() {
        viewModelScope.launch {
            val allTickets = multiProviderUseCase.getActiveTickets(provider.getProvidersIdList())
            when (allTickets) {
                is ActiveTicketResponseData.Error -> {
                    // On error the locally cached tickets already shown are kept, so createViewList
                    // still lists them after a failed refresh.
                }
                is ActiveTicketResponseData.Loading -> {}
                is ActiveTicketResponseData.Response -> {
                    sharedPreferenceProvider.encryptedSharedPref.saveShopItemsforUser(allTickets.boughtTickets)
                    tripsBoughtByUser.clear()
                    // The repository's ticket to show is reset each time the list it may point
                    // into is replaced.
                    reservationRepo.resetTicketToshow()
                    tripsBoughtByUser.addAll(allTickets.boughtTickets)

                }
            }
            // Every outcome is posted, Error and Loading included. LiveData values must be set on
            // the main thread, so the post runs in Dispatchers.Main.
            withContext(Dispatchers.Main) { getProvidersShopItemsForUser.value = allTickets }
        }

    }

    /**
     * When non-null, getStations searches only this provider through repo instead of all providers
     * through the use case.
     */
    val selectedProvider: TripoProvider?
        get() = reservationRepo.selectedProvider


    /**
     * Shows the cached tickets at once, synchronously, before getActiveTickets starts the remote
     * refresh. Observers therefore see the local list first, and the remote one replaces it later.
     */
    fun getLocalActiveTickets() {
        val localTickets = sharedPreferenceProvider.encryptedSharedPref.getLocalActiveTicketForUser()
        tripsBoughtByUser.clear()
        reservationRepo.resetTicketToshow()
        tripsBoughtByUser.addAll(localTickets)
        getProvidersShopItemsForUser.value = ActiveTicketResponseData.Response(localTickets)
        getActiveTickets()
    }

    val searchLocationOutcome = SingleLiveEvent<SearchLocationResponseData>()
    val getSavedLocationOutcome = SingleLiveEvent<List<BookingLocation>>()

    /**
     * All three SearchType values take the same path. Text shorter than searchModeMinChar shows
     * saved stations instead of searching. For example, with a minimum of 3, "Ro" lists saved
     * stations and "Rom" starts a search.
     */
    fun getStations(text: String, isDeparture: Boolean, departureLocationId: String?) {
        when (provider.searchMode().searchType) {
            SearchType.MIXED, SearchType.FREE, SearchType.FIXED -> {
                if (text.length >= provider.searchModeMinChar()) {
                    val selectedProvider = selectedProvider
                    if (selectedProvider != null) {
                        searchLocationsByProvider(text, departureLocationId, selectedProvider)

                    } else {
                        searchLocations(text, departureLocationId)
                    }
                } else {
                    getSavedStations(isDeparture)
                }
            }
        }
    }

    /**
     * Posts Loading, then runs the multi-provider search. A null or empty result becomes an empty
     * Response, not an Error.
     */
    private fun searchLocations(text: String, departureLocationId: String?) {
        viewModelScope.launch {
            searchLocationOutcome.value = SearchLocationResponseData.Loading
            val locationData = multiProviderUseCase.searchLocations(text, provider.getProvidersIdList(), departureLocationId)
            when (locationData) {
                is SearchLocationResponseData.Error ->
                    withContext(Dispatchers.Main) {
                        searchLocationOutcome.value = locationData
                    }

                is SearchLocationResponseData.Loading -> searchLocationOutcome.value = locationData
                is SearchLocationResponseData.Response -> {
                    val locations = arrayListOf<BookingLocation>()
                    if(locationData.locations != null && locationData.locations.isNotEmpty()) {
                        locations.addAll(locationData.locations)
                        // The station currently set as departure is dropped from the results,
                        // whichever field is being searched.
                        locations.removeAll { it.id == reservationRepo.getLocation(true)?.id }
                    }
                    withContext(Dispatchers.Main) { searchLocationOutcome.value = SearchLocationResponseData.Response(locations) }
                }
            }
        }
    }

    /**
     * Here provider is the TripoProvider parameter, which shadows the class's
     * ProviderForTripoProvider. Progress outcomes are ignored because Loading was already posted.
     * A FailureEx forwards its data, and a stream error posts a generic ErrorServer exception.
     */
    private fun searchLocationsByProvider(text: String, departureLocationId: String?, provider: TripoProvider) {

        searchLocationOutcome.value = SearchLocationResponseData.Loading
        val rx = repo.searchLocation(text, provider, departureLocationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        rx.subscribe({ myOutcome ->
            if (myOutcome is Outcome.Progress<*>) {
            } else if (myOutcome is Outcome.Success) {
                val locations = arrayListOf<BookingLocation>()
                myOutcome.data?.let {
                    if (it.isNotEmpty()) {
                        locations.addAll(it)
                        locations.removeAll { location -> location.id == reservationRepo.getLocation(true)?.id }
                    }
                }
                // Unlike searchLocations, this path also passes the list through
                // stationLocationsValidList.
                searchLocationOutcome.value = SearchLocationResponseData.Response(locations.stationLocationsValidList())
            } else if (myOutcome is Outcome.FailureEx<*>) {
                searchLocationOutcome.value = SearchLocationResponseData.Error(myOutcome.data)
            }
        }, { searchLocationOutcome.value = SearchLocationResponseData.Error(UrbiException(ErrorServer())) }).addTo(compositeDisposable)
    }


    /**
     * The conversion runs on first access. The subscription to repo.postSearchTripOutcome is
     * created then and tied to compositeDisposable.
     */
    val tripSearchOutcome: LiveEvent<Outcome<TripAndSaleOrder>> by lazy {
        repo.postSearchTripOutcome.toLiveEvent(compositeDisposable)
    }

    /**
     * Reloads the in-memory history from plain preferences on every call. When picking the
     * arrival, the current departure is removed from a copy. When picking the departure, the saved
     * list is returned as is.
     */
    fun getSavedStations(isDeparture: Boolean) {
        val savedStations = sharedPreferenceProvider.sharedPref.getSavedStations()
        selectedStationsHistory.clear()
        selectedStationsHistory.addAll(savedStations)
        var savedStationsFiltered: List<BookingLocation>
        if (!isDeparture) {
            savedStationsFiltered = ArrayList(savedStations)
            savedStationsFiltered.removeAll { station -> station.id == reservationRepo.getLocation(true)?.id }
        } else {
            savedStationsFiltered = savedStations
        }
        getSavedLocationOutcome.value = savedStationsFiltered

    }

    fun saveSelectedStationToHistory(station: BookingLocation) {
        if (selectedStationsHistory.contains(station)) selectedStationsHistory.remove(station)
        selectedStationsHistory.addFirst(station)
        if (selectedStationsHistory.size > 8) selectedStationsHistory.removeLast()
        sharedPreferenceProvider.sharedPref.saveStations(selectedStationsHistory)
    }

    /**
     * Rows come in a fixed order: route, trip type, going date, return date, passengers, the
     * optional no-change switch, a grey spacer, the next-trips headline, then tickets or NoTrip.
     */
    fun createViewList(): List<TripBookingStart> {
        val viewList = ArrayList<TripBookingStart>()

        viewList.add(TripBookingStart.RouteSelectorWithSwitch(reservationRepo.getLocations(provider)))
        viewList.add(TripBookingStart.TripTypeSelector(isGoingAndReturnTrip))
        viewList.add(TripBookingStart.DateTimeSelector(getDateCalendarAndSetIt(false), false, isGoingAndReturnTrip, provider.isTripHourSelectable()))
        // Building the return date row can write a default return date into the repository, as a
        // side effect of getDateCalendarAndSetIt.
        viewList.add(TripBookingStart.DateTimeSelector(getDateCalendarAndSetIt(true), true, isGoingAndReturnTrip, provider.isTripHourSelectable()))
        viewList.add(TripBookingStart.OptionSelector(TripBookingOption.Passenger(reservationRepo.getPassengers(), reservationRepo.selectedProvider)))
        // The no-change switch appears only when the provider config asks for it. It shows
        // reservationRepo.noChange, which setNoChange updates.
        if (provider.checkShowNoChangeSelector()) {
            viewList.add(TripBookingStart.SwitchSelector(reservationRepo.noChange))
        }
        viewList.add(TripBookingStart.EmptySelector(EmptySpaceType.Grey))
        viewList.add(TripBookingStart.HeadLine(TripBookingStartHeadLineType.NextTrips))
        if (tripsBoughtByUser.isNotEmpty()) {
            // Italo trips that departed more than 12 hours ago are not shown
            val tripsWithoutLastItaloYear = tripsBoughtByUser.filterNot {
                if (it.tripOption.provider.equals(TripoProvider.Italo.id.id, ignoreCase = true)) {
                    // departureTime is multiplied by 1000 before both checks, so it is stored in
                    // seconds while these helpers take milliseconds. Only the first trip of the
                    // first group is checked. Tickets of any other provider are never removed
                    // here.
                    DateUtils.isTimeExpired(it.tripOption.tripGroups.first().trips.first().departureTime * 1000) && co.fendetor.android.tripo.util.DateUtils.getDiffHours(HelperSecurity.getDateTime(), it.tripOption.tripGroups.first().trips.first().departureTime * 1000) > 12
                } else
                    false
            }
            // Year headers start from the first remaining ticket's year, so no header is drawn
            // above the first group. A header is added whenever the year rises, and previousYear
            // then moves to that year, so a jump from 2024 to 2026 adds a 2026 header.
            var previousYear = (tripsWithoutLastItaloYear.firstOrNull()?.tripOption?.tripGroups?.firstOrNull()?.trips?.firstOrNull()?.departureTime).getYear()
            // Tickets keep the order of tripsBoughtByUser. A ticket whose year is lower than an
            // earlier one gets no header and stays under the last header shown.
            for (ticket in tripsWithoutLastItaloYear) {
                Helper.traceD("TicketAsShopItemUi", "-------------------------------", true)
                Helper.traceD("TicketAsShopItemUi", ticket.toString(), true)
                val actualyear = (ticket.tripOption.tripGroups.firstOrNull()?.trips?.firstOrNull()?.departureTime).getYear()
                //changing year
                if (actualyear > previousYear) {
                    previousYear = actualyear
                    viewList.add(TripBookingStart.HeadLine(TripBookingStartHeadLineType.Year((previousYear).toString())))
                }
                viewList.add(TripBookingStart.BookedTripSelector(ticket))

            }
        } else viewList.add(TripBookingStart.NoTrip)
        return viewList
    }

    /**
     * The going date, and the return date of a one-way trip, come from getDepartureDate. For a
     * round trip with no return date yet, the departure date is stored as the return date through
     * setTripDate and returned as well.
     */
    private fun getDateCalendarAndSetIt(isReturn: Boolean): Calendar {
        val cal = Calendar.getInstance()
        val momDef = reservationRepo.getDepartureDate()
        when {
            isReturn && isGoingAndReturnTrip -> {
                val momentSelected = reservationRepo.getVoyageDate(true)
                if (momentSelected != null) cal.time = momentSelected
                else {
                    setTripDate(momDef, true)
                    cal.time = momDef
                }
            }
            else -> {
                cal.time = momDef
            }
        }
        return cal
    }

    val goingAndRetunTrip: Boolean
        get() = this.isGoingAndReturnTrip

    fun setGoingAndReturnTrip(goingAndReturn: Boolean) {
        this.isGoingAndReturnTrip = goingAndReturn
    }

    /**
     * Keeps the local ticketToShow and the repository's copy in step.
     */
    fun setTicketToShow(item: TicketAndVoyageRecap) {
        this.ticketToShow = item
        reservationRepo.setTicketToShow(item)
    }

    /**
     * Setting a return date also switches to a round trip. Setting the going date leaves the trip
     * type unchanged.
     */
    fun setTripDate(date: Date, isReturn: Boolean) {
        reservationRepo.setVoyageDate(date, isReturn)
        if (isReturn) setGoingAndReturnTrip(true)
    }

    fun switchStationsPlaces() {
        reservationRepo.switchStationsPlaces()
    }

    /**
     * In MIXED or FREE mode, the arrival is cleared only if it equals the new departure, so the
     * two ends never hold the same station. In FIXED mode, the arrival is cleared whenever the
     * departure changes and kept if the same departure is picked again. The departure is set last
     * in both cases.
     */
    fun setDepartureStation(station: BookingLocation) {
        when (provider.searchMode().searchType) {
            SearchType.MIXED, SearchType.FREE -> if (reservationRepo.getLocation(false) == station) {
                reservationRepo.setLocation(null, false)
            }
            SearchType.FIXED ->
                if (reservationRepo.getLocation(true) != station) {
                    reservationRepo.setLocation(null, false)
                }
        }
        reservationRepo.setLocation(station, true)
    }

    fun setArrivalStation(station: BookingLocation) {
        reservationRepo.setLocation(station, false)
    }

    fun resetReservationRepository() {
        this.reservationRepo.totalResetRepository()
    }

    /**
     * True only when both departure and arrival are set.
     */
    fun stationsArePresent(): Boolean =
            reservationRepo.getLocation(true) != null && reservationRepo.getLocation(false) != null


    val tripMetaSearch: SingleLiveEvent<SearchTripsResponseData> = SingleLiveEvent()
    /**
     * Loading is posted before the coroutine starts. If no going search can be built, the
     * coroutine returns and nothing else is posted. The return leg may be null for a one-way
     * search.
     */
    fun searchTrip() {
        tripMetaSearch.value = SearchTripsResponseData.Loading
        viewModelScope.launch {
            val golocation = reservationRepo.createMetaTripSearch(true)
            val returnLocation = reservationRepo.createMetaTripSearch(false)
            if (golocation == null) return@launch
            // Passengers are sent without ids, together with every configured provider id.
            val metaTripSearch = MetaTripSearchRequest(
                    ArrayList(reservationRepo.getAllTripPassengersNoId().toTripPassenger()),
                    ArrayList(provider.getProvidersIdList()),
                    golocation,
                    returnLocation)
            val metaTripSearchData = multiProviderUseCase.searchTrips(metaTripSearch)
            (metaTripSearchData as? SearchTripsResponseData.Response)?.let {
                setGoingTrips(it.response.tripOptions)
                reservationRepo.saveTripSearchIdAndStatus(it.response.tripSearchId, it.response.tripSearchStatus)
            }
            withContext(Dispatchers.Main) {
                tripMetaSearch.value = metaTripSearchData
            }

        }
    }

    fun setNoChange(activated: Boolean) {
        reservationRepo.noChange = activated
    }

    fun setGoingTrips(trips: List<TripOption>) {
        reservationRepo.setTrips(trips, true)
    }

    fun isDepartureStationSetted(): Boolean {
        return reservationRepo.getLocation(true) != null
    }

    /**
     * Clears only the return date and leaves isGoingAndReturnTrip unchanged.
     */
    fun deleteReturnDate() {
        reservationRepo.resetReturnDate()
    }

    /**
     * True only while the round trip flag is on and the repository has no return date.
     */
    fun isGoingAndReturnTripWithDate() = (isGoingAndReturnTrip && reservationRepo.getVoyageDate(true) == null)
    fun arePaxPresent() = reservationRepo.arePaxSetted()
    fun isTotalPaxmorethanZero() = reservationRepo.isPaxMoreThanZero()

    fun setOrderUuid(orderUuid: String) {
        reservationRepo.orderUuid = orderUuid
    }

    /**
     * Converts the passengers using the repository's main traveler.
     */
    fun setPassengersList(pax: List<TripPassenger>) {
        reservationRepo.setPassengersList(pax.toTripoPassenger(reservationRepo.takeMaintraveler()))
    }

    val departureStationId: String?
        get() = reservationRepo.getLocation(true)?.id

    /**
     * Returns null when no date is stored. getDateCalendarAndSetIt, by contrast, falls back to the
     * departure date.
     */
    fun getDateSelected(isReturn: Boolean): Calendar? {
        val momentSelected = reservationRepo.getVoyageDate(isReturn)
        return if (momentSelected != null) {
            Calendar.getInstance().apply { time = momentSelected }
        } else null
    }

    /**
     * Returns false while either end is missing, so an incomplete route never counts as the same
     * station twice.
     */
    fun stationsAreSame(): Boolean {
        val loc = reservationRepo.getLocations(provider)
        return if (loc.origin == null || loc.destination == null) false
        else loc.origin == loc.destination
    }

    /**
     * Produces one row per trip, with no headlines or year grouping.
     */
    fun createViewListOnlyWithTrips(): List<TripBookingStart> {
        return tripsfromOrderOrTransaction.map { TripBookingStart.BookedTripSelector(it) }
    }

    /**
     * Shared by the three loaders below, so the last load to emit decides what observers see.
     */
    val getTripsFromOrderOrTransactionOutcome = LiveEvent<Outcome<DocsAndTrips>>()

    /**
     * Takes trips from the order's shop item. compareBy places trips with a null departure time
     * first, and the filter keeps only trips with at least one SOLD offer in any group.
     */
    fun getTripsFromTransaction(transactionId: String, paymentProvider: PaymentModeProvider) {
        repo.getTripsFromTransaction(transactionId, paymentProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shopOrderResponseOutcome ->
                    if (shopOrderResponseOutcome is Outcome.Progress) {
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.loading(true)
                    } else if (shopOrderResponseOutcome is Outcome.Success) {
                        tripsfromOrderOrTransaction.clear()
                        tripsfromOrderOrTransaction.addAll(
                                (shopOrderResponseOutcome.data.order?.shopItem?.let { it.extractTripOptions() } ?: emptyList())
                                        .sortedWith(compareBy<TicketAndVoyageRecap> { it.tripOption.tripGroups.firstOrNull()?.trips?.firstOrNull()?.departureTime })
                                        .filter { item -> item.tripOption.tripGroups.any { it.tripOffers.any { it.status == TripOffer.Status.SOLD } } }

                        )
                        // Documents are kept only when valid, not of type ticket and the shop item
                        // is cancelled. Otherwise the filter gives an empty list, or null when the
                        // shop item or its documents are missing.
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.success(DocsAndTrips(tripsfromOrderOrTransaction, shopOrderResponseOutcome.data.order?.shopItem?.documents?.documents?.filter { it.valid && it.documentType != Document.DocumentType.ticket && shopOrderResponseOutcome.data.order?.shopItem?.status == ShopItem.Status.cancelled }, shopOrderResponseOutcome.data.order?.shopItem?.id))


                    } else if (shopOrderResponseOutcome is Outcome.FailureEx) {

                        getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(shopOrderResponseOutcome.data)
                    }
                }) {
                    getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(UrbiException(ErrorServer()))
                }.addTo(compositeDisposable)
    }

    /**
     * True for zero trips as well as for one.
     */
    fun justOneTripFromTransaction() = this.tripsfromOrderOrTransaction.size <= 1

    /**
     * Works like getTripsFromTransaction, but reads shopItem straight from the response and passes
     * its documents on unfiltered.
     */
    fun getTripsFromOrder(orderId: String) {
        repo.getTripsFromOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shopOrderResponseOutcome ->
                    if (shopOrderResponseOutcome is Outcome.Progress) {
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.loading(true)
                    } else if (shopOrderResponseOutcome is Outcome.Success) {
                        tripsfromOrderOrTransaction.clear()
                        tripsfromOrderOrTransaction.addAll(
                                (shopOrderResponseOutcome.data.shopItem?.let { it.extractTripOptions() } ?: emptyList())
                                        .sortedWith(compareBy<TicketAndVoyageRecap> { it.tripOption.tripGroups.firstOrNull()?.trips?.firstOrNull()?.departureTime })
                                        .filter { item -> item.tripOption.tripGroups.any { it.tripOffers.any { it.status == TripOffer.Status.SOLD } } }

                        )
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.success(DocsAndTrips(tripsfromOrderOrTransaction, shopOrderResponseOutcome.data.shopItem?.documents?.documents, shopOrderResponseOutcome.data.shopItem?.id))


                    } else if (shopOrderResponseOutcome is Outcome.FailureEx) {

                        getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(shopOrderResponseOutcome.data)
                    }
                }) {
                    getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(UrbiException(ErrorServer()))
                }.addTo(compositeDisposable)
    }

    private fun saveMainTravelerData(mainTrav: TripoPassenger) {
        // makeAction() may return null, and then the action is not invoked.
        actionProvider.makeAction()?.invoke(TripoAction.MainTravelerAction(mainTrav))
    }

    /**
     * The jwt, when present, is added as a query parameter. For shopItemId 42 the path ends with
     * /shopItems/42/ followed by the document key, then ?jwt= and the token if one is given.
     */
    fun getUriForPdf(item: Document, shopItemId: Int, jwt: String?): String {
        val jwtParameter  = jwt?.let { "?jwt=$it" } ?: ""
        return "${Constant.baseUrl}/api/v3/shop/shopItems/$shopItemId/${item.key}$jwtParameter"
    }

    /**
     * Reads the locations through the provider passed in, not through the class's own provider.
     */
    fun saveStationForFutureSearch(provider: ProviderForTripoProvider) {
        val loc = reservationRepo.getLocations(provider)
        sharedPreferenceProvider.sharedPref.saveStationForFutureSearch(loc)
    }

    /**
     * The stored pair is looked up by the provider string. Each end is set only when stored, so a
     * missing side keeps its current value.
     */
    fun setStationsForPrefilledSearch() {
        val loc = sharedPreferenceProvider.sharedPref?.let { it.getStationsForPrefilledSearch(provider.mapTripoProvidersToString()) }
        loc?.origin?.let { reservationRepo.setLocation(it, true) }
        loc?.destination?.let { reservationRepo.setLocation(it, false) }
    }



    /**
     * The response is the shop item itself. The orderId value is passed on as the item id, and
     * documents are not filtered.
     */
    fun getTripsFromItemId(orderId: Int) {
        repo.getTripsFromItemId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shopOrderResponseOutcome ->
                    if (shopOrderResponseOutcome is Outcome.Progress) {
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.loading(true)
                    } else if (shopOrderResponseOutcome is Outcome.Success) {
                        tripsfromOrderOrTransaction.clear()
                        tripsfromOrderOrTransaction.addAll(
                                shopOrderResponseOutcome.data.extractTripOptions()
                                        .sortedWith(compareBy<TicketAndVoyageRecap> { it.tripOption.tripGroups.firstOrNull()?.trips?.firstOrNull()?.departureTime })
                                        .filter { item -> item.tripOption.tripGroups.any { it.tripOffers.any { it.status == TripOffer.Status.SOLD } } }

                        )
                        getTripsFromOrderOrTransactionOutcome.value = Outcome.success(DocsAndTrips(tripsfromOrderOrTransaction, shopOrderResponseOutcome.data.documents?.documents, shopOrderResponseOutcome.data.id))


                    } else if (shopOrderResponseOutcome is Outcome.FailureEx) {

                        getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(shopOrderResponseOutcome.data)
                    }
                }) {
                    getTripsFromOrderOrTransactionOutcome.value = Outcome.failure(UrbiException(ErrorServer()))
                }.addTo(compositeDisposable)
    }


    /**
     * Emits nothing. The next createViewList shows NoTrip until tickets are loaded again.
     */
    fun clearActiveTickets() {
         tripsBoughtByUser.clear()
    }
}


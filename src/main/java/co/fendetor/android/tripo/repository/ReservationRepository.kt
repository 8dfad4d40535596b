/*
 * Holds the in-memory state of one booking flow in a single injected instance: chosen provider,
 * origin and destination, outbound and return dates, passengers, search results, the selected trip
 * option with its per-group offers, seats and add-ons. Screens write into it through the set and
 * save methods and read back through the get and read methods. The create methods turn that state
 * into TripSearch, SelectTripRequest, SetPassengersRequest and SelectAddOnsRequest objects. Most
 * methods pick the outbound (going) or return field through a Boolean flag. The passenger list is
 * built lazily from the provider's passenger configuration, so it depends on selectedProvider at
 * the moment it is first read.
 */
package co.fendetor.android.tripo.repository

import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.Locations
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.QuantifiedAddOnSelection
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripSearchInfo
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.TripoUser
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.createEmptyTripoPassenger
import co.fendetor.android.tripo.models.toTripPassenger
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.util.getMainTraveler
import co.fendetor.android.tripo.util.replace
import co.fendetor.android.tripo.util.toLong
import co.fendetor.android.tripo.util.toSimpleTripList

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.ResettableLazyManager
import com.quaderio.android.model.utility.java.resettableLazy
import com.quaderio.android.model.utility.java.resettableManager
import com.quaderio.android.model.v3.AddOnOffer
import com.quaderio.android.model.v3.TripOfferSelection
import com.quaderio.android.model.v3.AddOnSelection
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.DiscountCodeApplicationResult
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.RTTripInfo
import com.quaderio.android.model.v3.SeatSelection
import com.quaderio.android.model.v3.SeatSelectionOffer
import com.quaderio.android.model.v3.SelectAddOnsRequest
import com.quaderio.android.model.v3.SelectTripRequest
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.SetPassengersRequest
import com.quaderio.android.model.v3.Trip
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripOptionSelection
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.model.v3.TripSearch

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository contains all the variables to show for the reservation flow
 * Works as a sort of Global store, but only for the selection making flow
 */
@Singleton
class ReservationRepository @Inject constructor(
    private val sharedPreferenceProvider: SharedPreferenceProvider
) {

    /**
     * Owns the resettable lazy delegates for userProvider and passengers; totalResetRepository
     * calls reset on it as its final step, after clearing the passenger list.
     */
    private val lazyMgr: ResettableLazyManager = resettableManager()

    //PROVIDER
    var selectedProvider: TripoProvider? = null
        private set

    /**
     * A null id leaves the current provider unchanged rather than clearing it;
     * resetSelectedProvider is the way to clear it.
     */
    fun saveSelectedProvider(providerId: String?) {
        if (providerId != null) {
            selectedProvider = TripoProvider.resolveById(providerId)
        }
    }

    fun resetSelectedProvider() {
        selectedProvider = null
    }

    fun getSelectedProviderId(): String? = selectedProvider?.id?.id

    //ROUTES
    private var departurePlace: BookingLocation? = null

    private var arrivalPlace: BookingLocation? = null

    //DATES
    private var goingDateTime: Date = Date()

    /**
     * Null means one-way: createTripSearch and createMetaTripSearch return null for the return leg
     * while it is null.
     */
    private var returnDateTime: Date? = null

    //SEARCH INFO (Only for Meta service)
    private var tripSearch: TripSearchInfo =
        TripSearchInfo(null, MetaTripSearchResponse.TripSearchStatus.FINISHED)

    /**
     * When present, its location ids take precedence over departurePlace and arrivalPlace in
     * createTripSearch, unless the caller passes useMetaCreateSaleOrderResponse = false.
     */
    private var metaCreateSaleOrderResponse: MetaCreateSaleOrderResponse? = null

    //PASSENGERS
    private val userProvider: TripoUser? by resettableLazy(lazyMgr) {
        // Read from TripoStart.tripoUser on first access through the lazy delegate bound to
        // lazyMgr.
        TripoStart.tripoUser
    }

    /**
     * Built on first access, so selectedProvider must already be set if its passenger
     * configuration is to shape the default list.
     */
    private val passengers: ArrayList<TripoPassenger> by resettableLazy(lazyMgr) {
        createPaxListFromConf(userProvider)
    }

    /**
     * Create a default passenger list from the passenger configuration of the selected provider
     * (1 passenger per type when the configuration is missing). Adult slots take the main traveler
     * saved for [userProvider], if any; the first passenger is set as main traveler.
     */
    private fun createPaxListFromConf(tripoUser: TripoUser?): ArrayList<TripoPassenger> {
        // paxConf is read three times, once per passenger type, against the selectedProvider
        // current when the lazy list is built.
        val provider = TripoStart.providerForTripoProvider
        val paxList = arrayListOf<TripoPassenger>()
        (provider.paxConf(selectedProvider)?.adult?.defaultAmount ?: 1).let {
            // getMainTraveler is called once per adult slot. Only when it returns null does slot i
            // get an empty passenger tagged ADULT1, ADULT2 and so on.
            for (i in 1..it)
                paxList.add(
                    sharedPreferenceProvider.encryptedSharedPref.getMainTraveler(tripoUser?.loggedInUser)
                        ?.apply {
                            // The user's loyalty card is copied onto the saved traveler only when
                            // that traveler has no cards yet; existing cards are kept.
                            if (tripoUser?.loyaltyCard != null) {
                                if (this.loyaltyCards.isNullOrEmpty())
                                    this.loyaltyCards = listOf(tripoUser.loyaltyCard)
                            }
                        } ?: createEmptyTripoPassenger(TripoPassenger.PassengerType.ADULT, "ADULT" + i)
                )
        }
        (provider.paxConf(selectedProvider)?.child?.defaultAmount ?: 1).let {
            // A missing configuration gives one slot for that type, while a defaultAmount of 0
            // gives the empty range 1..0 and no slots; the same holds for adults and infants.
            for (i in 1..it)
                paxList.add(
                    createEmptyTripoPassenger(TripoPassenger.PassengerType.CHILD, "CHILD" + i)
                )
        }
        (provider.paxConf(selectedProvider)?.infant?.defaultAmount ?: 1).let {
            for (i in 1..it)
                paxList.add(
                    createEmptyTripoPassenger(TripoPassenger.PassengerType.INFANT, "INFANT" + i)
                )
        }
        // The first entry is replaced by a copy flagged isMainTraveler. It is an adult whenever
        // the adult count is at least 1, and otherwise a child or infant.
        paxList.firstOrNull()?.apply {
            val updatedParticipants = paxList.replace(this, this.copy(isMainTraveler = true))
            paxList.clear()
            paxList.addAll(updatedParticipants)
        }
        return paxList
    }

    /**
     * Returns the live backing list typed as List, so callers see every later change made by this
     * repository.
     */
    fun getPassengers(): List<TripoPassenger> = passengers

    /**
     * Counts every passenger type, infants included.
     */
    fun getPaxTotalAmount() = passengers.size
    fun isPaxMoreThanZero() = getPaxTotalAmount() > 0

    fun setLocation(location: BookingLocation?, isDeparture: Boolean) {
        if (isDeparture) departurePlace = location else arrivalPlace = location
    }

    fun getLocation(isDeparture: Boolean): BookingLocation? {
        return if (isDeparture) departurePlace else arrivalPlace
    }

    /**
     * Pairs the stored origin and destination, either of which may be null, with the provider
     * string mapped by the given provider.
     */
    fun getLocations(provider: ProviderForTripoProvider): Locations {
        return Locations(
            origin = departurePlace,
            destination = arrivalPlace,
            provider = provider.mapTripoProvidersToString()
        )
    }

    /**
     * With isReturn false the outbound date, which is never null, is overwritten; with true the
     * return date is set.
     */
    fun setVoyageDate(date: Date, isReturn: Boolean) {
        if (isReturn) returnDateTime = date else goingDateTime = date
    }

    fun getVoyageDate(isReturn: Boolean) = if (isReturn) returnDateTime else goingDateTime

    fun getDepartureDate() = goingDateTime
    fun getReturnDate() = returnDateTime

    /**
     * resetReturnDate and resetForNewSearch both turn this back to false.
     */
    fun isReturnDateNotNull() = returnDateTime != null

    /**
     * also runs its block after capturing arrivalPlace, so departurePlace receives the old arrival
     * and arrivalPlace the old departure.
     */
    fun switchStationsPlaces() {
        departurePlace = arrivalPlace.also {
            arrivalPlace = departurePlace
        }
    }

    /**
     * Reset all data in repository
     */
    fun totalResetRepository() {
        // selectTripResponse, ticketToShow and metaCreateSaleOrderResponse keep their values; the
        // trip-search info and provider are cleared by the calls near the end.
        orderUuid = ""
        departurePlace = null
        arrivalPlace = null
        // The outbound date goes back to the current time, not to null.
        goingDateTime = Date()
        returnDateTime = null
        passengers.clear()
        noChange = false

        goingTrips.clear()
        returnTrips.clear()

        rtGoingTrips.clear()
        rtReturnTrips.clear()

        goingSelectedTrip = null
        returnSelectedTrip = null

        goingSelectedTripOffers = arrayListOf()
        returnSelectedTripOffers = arrayListOf()

        resetSeatSelectedList(false)

        invoiceProfile = null
        postSaleTripType = null
        addOnSelection.clear()
        seatSelectedList.clear()

        resetTripSearchInfo()
        resetSelectedProvider()
        // Resets the delegates for userProvider and passengers that are registered with lazyMgr.
        lazyMgr.reset()
    }

    //reset delle liste degli andata/ritorno di trip e del viaggio selezionato
    fun resetForNewSearch() {
        // Locations, outbound date, passengers, noChange, invoiceProfile and postSaleTripType are
        // kept, so a new search starts from the same form input.
        orderUuid = ""
        returnDateTime = null

        goingTrips.clear()
        returnTrips.clear()

        rtGoingTrips.clear()
        rtReturnTrips.clear()

        goingSelectedTrip = null
        returnSelectedTrip = null

        goingSelectedTripOffers = arrayListOf()
        returnSelectedTripOffers = arrayListOf()

        seatSelectedList.clear()
        addOnSelection.clear()

        resetTripSearchInfo()
        resetSelectedProvider()
    }

    /**
     * Order matters: return add-ons and seats are removed by looking up returnSelectedTrip and
     * returnSelectedTripOffers, so both are read before the last two lines clear them.
     */
    fun resetReturn() {
        invoiceProfile = null
        resetAddonForReturn(returnSelectedTrip)
        // Only seats whose tripId appears in a return offer's tripsId list are removed; outbound
        // seats stay.
        resetSeatSelectedList(true, returnSelectedTripOffers)
        returnSelectedTripOffers.clear()
        returnSelectedTrip = null
    }

    /**
     * Drops every add-on, whatever its quantity, whose tripGroupId matches a group of the given
     * option; a null option removes nothing.
     */
    private fun resetAddonForReturn(returnSelectedTrip: TripOption?) {
        returnSelectedTrip?.tripGroups?.forEach { tripGroup ->
            addOnSelection.removeAll { it.addOn.tripGroupId == tripGroup.id }
        }
    }

    /**
     * Unlike resetReturn, this clears all seats and all add-ons of both legs, plus the provider.
     * With haveToResetTripoInfo the search info and outbound results also go, while returnTrips
     * and the return selection stay.
     */
    fun resetGoing(haveToResetTripoInfo: Boolean) {
        goingSelectedTripOffers.clear()
        resetSeatSelectedList(false)
        goingSelectedTrip = null
        invoiceProfile = null
        addOnSelection.clear()
        if(haveToResetTripoInfo) {
            resetTripSearchInfo()
            goingTrips.clear()
        }
        resetSelectedProvider()
    }

    fun createTripSearch(isDeparture: Boolean, useMetaCreateSaleOrderResponse : Boolean = true): TripSearch? {
        // For the return leg the origin and destination ids are swapped and the return date is
        // used. With noChange set, changes are capped at 0; otherwise maxNumberOfChanges is left
        // null.
        return if (isDeparture) {
            TripSearch(
                departureTime = goingDateTime.toLong(),
                arrivalLocationId = if(useMetaCreateSaleOrderResponse)
                    metaCreateSaleOrderResponse?.arrivalLocationId ?: arrivalPlace?.id
                else arrivalPlace?.id,
                departureLocationId = if(useMetaCreateSaleOrderResponse)
                    metaCreateSaleOrderResponse?.departureLocationId ?: departurePlace?.id
                else departurePlace?.id,
                maxNumberOfChanges = if (noChange) 0 else null
            )
        } else {
            // Example: outbound A to B with a return date gives a return search from B to A at
            // that date. The sale-order ids still win over the stored places when present and
            // enabled.
            returnDateTime?.let {
                TripSearch(
                    arrivalLocationId = if(useMetaCreateSaleOrderResponse)
                        metaCreateSaleOrderResponse?.departureLocationId ?: departurePlace?.id
                    else departurePlace?.id,
                    departureLocationId = if(useMetaCreateSaleOrderResponse)
                        metaCreateSaleOrderResponse?.arrivalLocationId ?: arrivalPlace?.id
                    else arrivalPlace?.id,
                    departureTime = it.toLong(),
                    maxNumberOfChanges = if (noChange) 0 else null
                )
            }
        }
    }

    fun createMetaTripSearch(isDeparture: Boolean): TripSearch? {
        // Unlike createTripSearch, this ignores metaCreateSaleOrderResponse and returns null
        // unless both places are set; the !! operators below depend on that check.
        return  if (arrivalPlace != null && departurePlace != null)
            if (isDeparture) {
                TripSearch(
                    arrivalLocationId = arrivalPlace!!.id,
                    departureLocationId = departurePlace!!.id,
                    departureTime = goingDateTime.toLong(),
                    maxNumberOfChanges = if (noChange) 0 else null
                )
            } else {
                returnDateTime?.let {
                    TripSearch(
                        arrivalLocationId = departurePlace!!.id,
                        departureLocationId = arrivalPlace!!.id,
                        departureTime = it.toLong(),
                        maxNumberOfChanges = if (noChange) 0 else null
                    )
                }
            }
        else null
    }

    // SEE AND EDIT TRIPS AVAILABLE
    private val goingTrips = arrayListOf<TripOption>()
    private val returnTrips = arrayListOf<TripOption>()

    /**
     * Kept in parallel with goingTrips and returnTrips but holding RTTripInfo entries, written by
     * setRtTripsInfo and read by getRtTripsInfo.
     */
    private val rtGoingTrips = arrayListOf<RTTripInfo>()
    private val rtReturnTrips = arrayListOf<RTTripInfo>()

    /**
     * Replaces rather than appends, so an empty list clears that leg's results.
     */
    fun setTrips(trips: List<TripOption>, isGoing: Boolean) {
        if (isGoing) {
            goingTrips.clear()
            goingTrips.addAll(trips)
        } else {
            returnTrips.clear()
            returnTrips.addAll(trips)
        }
    }

    /**
     * Returns the live list, so a later setTrips or reset changes what the caller holds.
     */
    fun getTripsOption(goingTrip: Boolean): List<TripOption> = if (goingTrip) goingTrips else returnTrips

    /**
     * Same test as isPaxMoreThanZero.
     */
    fun arePaxSetted() = getPaxTotalAmount() > 0

    // GETTERS FOR TRIP OPTIONS
    private var goingSelectedTrip: TripOption? = null
    private var returnSelectedTrip: TripOption? = null
    /**
     * One entry per trip group, matched by groupId ignoring case; setSelectedOffer preserves that
     * uniqueness.
     */
    private var goingSelectedTripOffers = arrayListOf<TripOfferWithId>()
    private var returnSelectedTripOffers = arrayListOf<TripOfferWithId>()
    /**
     * Seats for both legs share one list and are told apart only by tripId.
     */
    private val seatSelectedList = arrayListOf<TripoSeatSelected>()
    /**
     * Insertion-ordered. saveAddOnSelection keeps at most one entry per addOnId and tripGroupId
     * pair and adds only positive quantities.
     */
    private val addOnSelection = linkedSetOf<QuantifiedAddOnSelection>()

    // PROVIDERS ETC
    private var selectTripResponse: SelectTripResponse? = null
    private var ticketToShow: TicketAndVoyageRecap? = null
    var orderUuid : String = ""

    private var postSaleTripType : PostSaleTripType? = null

    /**
     * Choosing a new option drops that leg's offers; seats and add-ons are left as they are.
     */
    fun setUserSelectedVoyage(goingTrip: Boolean, trip: TripOption) {
        if (goingTrip) {
            goingSelectedTrip = trip
            goingSelectedTripOffers.clear()
        } else {
            returnSelectedTrip = trip
            returnSelectedTripOffers.clear()
        }
    }

    fun getUserSelectedVoyage(goingTrip: Boolean) =
        if (goingTrip) goingSelectedTrip else returnSelectedTrip

    fun resetReturnDate(){
        returnDateTime = null
    }

    /**
     * Empty when no option is selected for that leg.
     */
    fun getTripGroups(isGoingTrip: Boolean) =
        (if(isGoingTrip) goingSelectedTrip else returnSelectedTrip)?.tripGroups ?: emptyList()

    private var invoiceProfile: InvoiceProfile? = null
    /**
     * When true, both search builders send maxNumberOfChanges = 0; when false they send null.
     */
    var noChange: Boolean = false

    /**
     * Removes the offer for the same group, compared ignoring case, then appends the new one at
     * the end. Order therefore reflects the last change: offers for g1 and g2 followed by a new g1
     * offer give g2, g1.
     */
    fun setSelectedOffer(isGoingTrip: Boolean, tripOffer: TripOfferWithId) {
        if (isGoingTrip) {
            goingSelectedTripOffers
                .firstOrNull { it.groupId.equals(tripOffer.groupId, ignoreCase = true) }
                .also {
                    if (it != null) goingSelectedTripOffers.remove(it)
                }
            goingSelectedTripOffers.add(tripOffer)
            Helper.traceD("SelectedTripOffers", "setSelectedOffer - goingSelectedTripOffers : $goingSelectedTripOffers", HelperNetwork.DEV)
        } else {
            returnSelectedTripOffers
                .firstOrNull { it.groupId.equals(tripOffer.groupId, ignoreCase = true) }
                .also {
                    if (it != null) returnSelectedTripOffers.remove(it)
                }
            returnSelectedTripOffers.add(tripOffer)
            Helper.traceD("SelectedTripOffers", "setSelectedOffer - returnSelectedTripOffers : $returnSelectedTripOffers", HelperNetwork.DEV)
        }
    }

    fun getSelectedOffers(goingTrip: Boolean): List<TripOfferWithId> =
        if (goingTrip) goingSelectedTripOffers else returnSelectedTripOffers

    //Utility to verify whether the provider has Seat Selection and Addon Selection enabled
    fun isSeatSelectionAllowedForSelectedOffer(goingTrip: Boolean, tripGroupId: String): Boolean {
        val selectedOffers = if(goingTrip) goingSelectedTripOffers else returnSelectedTripOffers
        val offer = selectedOffers.firstOrNull { it.groupId.equals(tripGroupId, true) }
        // True only when the group's offer has seat selection mode FREE or PAID. A missing offer,
        // a missing seat offer or any other mode gives false.
        return !(offer?.tripOffer?.seatSelectionOffer?.mode != SeatSelectionOffer.Mode.FREE &&
                offer?.tripOffer?.seatSelectionOffer?.mode != SeatSelectionOffer.Mode.PAID)
    }

    fun isAddonSelectionAllowedForSelectedOffer(goingTrip: Boolean, tripGroupId: String): Boolean {
        val selectedOffers = if(goingTrip) goingSelectedTripOffers else returnSelectedTripOffers
        val offer = selectedOffers.firstOrNull { it.groupId.equals(tripGroupId, true) }
        // True when the group's offer has a non-empty add-on map; a missing offer gives false.
        return offer?.tripOffer?.addOnOfferMap.isNullOrEmpty().not()
    }

    /**
     * Counts only entries with a positive quantity for that group.
     */
    fun isAddonSelectedForCurrentGroup(tripGroupId: String) =
        addOnSelection.any { it.addOn.tripGroupId == tripGroupId && it.quantity > 0 }

    /**
     * Null when no offer is selected for the group or the offer has no add-on map.
     */
    fun getAddons(goingTrip: Boolean, tripGroupId: String):  Map<String, ArrayList<AddOnOffer>>? {
        val selectedOffers = if(goingTrip) goingSelectedTripOffers else returnSelectedTripOffers
        val offer = selectedOffers.firstOrNull { it.groupId.equals(tripGroupId, true) }
        return offer?.tripOffer?.addOnOfferMap
    }

    fun getSelectedOfferForTripGroup(goingTrip: Boolean, tripGroupId: String): TripOfferWithId? {
        return (if(goingTrip)
            goingSelectedTripOffers.firstOrNull { it.groupId.equals(tripGroupId, true) } else
            returnSelectedTripOffers.firstOrNull { it.groupId.equals(tripGroupId, true) })
    }

    /**
     * With a passenger given, that passenger first replaces the stored one with the same id, so
     * the stored list changes as a side effect. bookingContact and invoiceProfile are sent as
     * null, and each leg's selection is null when it has no selected offer.
     */
    fun createSelectionTripRequest(tripPassenger: TripoPassenger? = null, postSale : Boolean) = SelectTripRequest(
        bookingContact = null,
        invoiceProfile = null,
        tripOptionSelection = createDepartureTripOptionSelection(),
        returnTripOptionSelection = createReturnTripOptionSelection(),
        passengers = if (tripPassenger != null)
            ArrayList(updatePaxData(tripPassenger))
        else
            ArrayList(passengers.toTripPassenger())
    )

    fun createSetPassengerRequests() = SetPassengersRequest(
        passengers = ArrayList(passengers.toTripPassenger())
    )

    /**
     * Returns null when no outbound offer is selected, even if an option is chosen. Seats are
     * limited to the trips of the chosen option's groups and add-ons to its groups, which filters
     * return-leg entries out of the shared seat list and add-on set.
     */
    fun createDepartureTripOptionSelection(): TripOptionSelection? {
        val tripOffers = goingSelectedTripOffers.map { it.toTripOfferselection() }
        if (tripOffers.isNotEmpty()) {
            val tripsList = goingSelectedTrip?.tripGroups?.toSimpleTripList()
            return TripOptionSelection(
                tripOfferSelections = ArrayList(tripOffers),
                tripOptionId = goingSelectedTrip?.id ?: "",
                seatSelections = createSeatSelectionRequest(tripsList),
                addOnSelections = createAddOnSelection(addOnSelection,goingSelectedTrip?.tripGroups))
        }
        return null
    }

    private fun createReturnTripOptionSelection(): TripOptionSelection? {

        // Mirrors the outbound builder, using the return option and its offers.
        val tripOffers = returnSelectedTripOffers.map { it.toTripOfferselection() }
        if (tripOffers.isNotEmpty()) {
            val tripsList = returnSelectedTrip?.tripGroups?.toSimpleTripList()
            return TripOptionSelection(
                tripOfferSelections = ArrayList(tripOffers),
                tripOptionId = returnSelectedTrip?.id ?: "",
                seatSelections = createSeatSelectionRequest(tripsList),
                addOnSelections = createAddOnSelection(addOnSelection,returnSelectedTrip?.tripGroups))
        }
        return null
    }

    /**
     * Builds outbound and return add-on lists from the same shared set, each filtered by that
     * leg's trip groups. A leg with no option or no positive add-ons yields null.
     */
    fun createAddonSelectionRequest() = SelectAddOnsRequest(
        createAddOnSelection(addOnSelection, goingSelectedTrip?.tripGroups),
        createAddOnSelection(addOnSelection, returnSelectedTrip?.tripGroups))

    fun createSeatSelectionRequest (tripList : List<Trip>?, ) : ArrayList<SeatSelection>? {
        val listOfSeats = mutableListOf<SeatSelection>()
        // Keeps seatSelectedList order. A seat is added once per trip in tripList that has its
        // tripId, and a null tripList leaves this empty.
        val seatsSelectedWithSelectedTripId = mutableListOf<TripoSeatSelected>()

        // Estraggo dalla lista dei posti tutti quei posti il cui tripId è compreso negli id associati alla option selezionata (tripsList)
        seatSelectedList.forEach { seatSelected ->
            tripList?.forEach { trip ->
                if (seatSelected.tripId == trip.id) seatsSelectedWithSelectedTripId.add(seatSelected)
            }
        }

        //Permette di iterare i posti assegnati a ogni passeggero. Necessario per assegnare i seatId giusti
        val counts = if (passengers.isEmpty()) 0 else seatSelectedList.size / passengers.size
        // counts divides all stored seats, both legs, by the passenger count with integer
        // division. The repeated passenger list is then at least as long as the filtered seats
        // when each trip has one seat per passenger.
        val paxListModified = mutableListOf<TripPassenger>()
        repeat(counts) {
            paxListModified.addAll(passengers.toTripPassenger())
        }

        // Pairing is by position: seat i goes to passenger i modulo the passenger count, so seats
        // must be stored trip by trip in passenger order. Example: P1, P2 with outbound seats [T1
        // P1, T1 P2, T2 P1, T2 P2] plus two return seats give counts 6 / 2 = 3, and the outbound
        // seats go to P1, P2, P1, P2. A converted passenger with a null id makes the !! throw.
        paxListModified.forEachIndexed() { i, passenger ->
            seatsSelectedWithSelectedTripId.getOrNull(i)?.let { seatSelected ->
                listOfSeats.add(
                    SeatSelection(
                        passengerId = passenger.id!!,
                        tripId = seatSelected.tripId,
                        seat = seatSelected.seatNumber,
                        wagon = seatSelected.wagon,
                        seatAlt = seatSelected.progressiveSeat
                    )
                )
            }
        }
        // Null rather than an empty list when nothing matched.
        return if (listOfSeats.isEmpty()) null else ArrayList(listOfSeats)
    }

    fun setSelectTripResponse(data: SelectTripResponse) {
        selectTripResponse = data
    }

    fun getSelectTripResponse() = selectTripResponse

    /**
     * Appends. Earlier seats for the same trips remain unless removed beforehand with
     * resetSeatSelectedListForTripId or resetSeatSelectedList.
     */
    fun setSeatSelectedList(tripoSeatSelectedList: ArrayList<TripoSeatSelected>) {
        seatSelectedList.addAll(tripoSeatSelectedList)
        Helper.traceD(SEATSELECTION + " : " + "finalList :", seatSelectedList, HelperNetwork.DEV)
    }

    fun resetSeatSelectedListForTripId(tripsId : List<String>) {
        for (s in tripsId) {
            seatSelectedList.removeAll { it.tripId ==  s}
        }
    }

    /**
     * With isReturn false every seat of both legs is cleared. With true only seats whose tripId is
     * in the given offers' tripsId lists are removed; the offers default to the current return
     * offers.
     */
    fun resetSeatSelectedList(isReturn : Boolean, returnSelectedTripOffers: List<TripOfferWithId> = this.returnSelectedTripOffers) {
        if (isReturn) {
            for (id in returnSelectedTripOffers) {
                resetSeatSelectedListForTripId(id.tripsId)
            }
        } else seatSelectedList.clear()
    }

    /**
     * Used only as a log tag prefix in setSeatSelectedList.
     */
    private val SEATSELECTION = "SEATSELECTION ITABUS"


    //service e groupId del groupoid che preceede il serviceId
    fun thereIsSavedOfferForThisService(isGoing : Boolean, serviceId: String, groupId: String): Boolean {
        // True when that leg has an offer for the group, compared ignoring case, whose service id
        // equals serviceId exactly.
        val thereIsService =  if (isGoing)
            goingSelectedTripOffers.any { it.tripOffer.service?.id == serviceId && it.groupId.equals(groupId, true) }
        else
            returnSelectedTripOffers.any { it.tripOffer.service?.id == serviceId && it.groupId.equals(groupId, true)  }
        return thereIsService
    }

    /**
     * The stored ticket is what setDateTimeChangeInfo reads; of the reset methods, only
     * resetTicketToshow clears it.
     */
    fun setTicketToShow(ticketObj: TicketAndVoyageRecap) {
        ticketToShow = ticketObj
    }

    fun getTicketToshow() = ticketToShow

    fun resetTicketToshow() {
        ticketToShow = null
    }

    //PASSENGERS
    fun getAllTripPassengersNoId(): List<TripoPassenger> {
        // The copies carry a null id; the stored passengers keep theirs.
        return passengers.map { it.copy(id = null) }
    }

    /**
     * Returns the mutable backing list itself; setDateTimeChangeInfo clears and refills it through
     * this reference.
     */
    fun getAllTripPassengers() = passengers

    /**
     * Matches by id case-sensitively and removes only the first match, returning the live list. If
     * the main traveler is removed, no passenger is flagged and getAccountOwner throws.
     */
    fun removePassenger(passenger: TripoPassenger) : ArrayList<TripoPassenger> {
        passengers.firstOrNull { it.id.equals(passenger.id, ignoreCase = false) }?.apply {
            passengers.remove(this)
        }
        return passengers
    }

    /**
     * An unknown id leaves the list unchanged and still returns it converted. A match goes through
     * setPassengersList, which may flag the first passenger as main traveler if none is flagged.
     */
    private fun updatePaxData(passenger: TripoPassenger): List<TripPassenger> {
        passengers.firstOrNull { it.id == passenger.id }?.also {
            setPassengersList(
                list = passengers.replace(
                    oldValue = it,
                    newValue = passenger,
                )
            )
        }
        return passengers.toTripPassenger()
    }

    fun getAccountOwner(): TripPassenger {
        // Throws NoSuchElementException when no passenger is flagged isMainTraveler, including
        // when the list is empty.
        return passengers.first { it.isMainTraveler }.let {
            it.toTripPassenger()
        }
    }

    fun getTripGroupFromId (choosenTripGroupId : String?, goingTrip: Boolean): TripGroup? {
        // Null when that leg has no selected option or none of its groups has the given id.
        return when (goingTrip) {
            true -> {
                goingSelectedTrip?.tripGroups?.firstOrNull {
                    it.id == choosenTripGroupId
                }
            }
            false -> {
                returnSelectedTrip?.tripGroups?.firstOrNull {
                    it.id == choosenTripGroupId
                }
            }
        }
    }

    fun savePostSaleTripType(type : PostSaleTripType) {
        postSaleTripType = type
    }
    fun readPostSaleTripType() = postSaleTripType


    fun setDateTimeChangeInfo(postSaleTripType: PostSaleTripType, paxesForChangeTrip : List<TripoPassenger>) {
        // Does nothing when no ticket is stored. With a groupId, only that group is used and the
        // method returns right after, even when no group has that id; otherwise the ANDATA,
        // ANDATARITORNO and RITORNO subtypes decide how the whole option is read.
        ticketToShow?.also { ticket ->

            postSaleTripType.groupId?.also { groupId ->
                ticket.tripOption.tripGroups.find { it.id == postSaleTripType.groupId }?.also { group ->
                    departurePlace = group.trips.first().departureLocation
                    arrivalPlace = group.trips.last().arrivalLocation
                    setPassengersList(
                        list = paxesForChangeTrip,
                    )
                    // Overwrites what setPassengersList just stored, so the final list is
                    // paxesForChangeTrip exactly as passed, with no main traveler added when none
                    // is flagged.
                    getAllTripPassengers().also { list ->
                        list.clear()
                        list.addAll(paxesForChangeTrip)
                    }
                    // Date takes milliseconds, so departureTime is multiplied by 1000 and read as
                    // seconds; a departureTime of 60 gives 60000 ms after the epoch.
                    goingDateTime = Date(group.trips.first().departureTime * 1000)
                }
                return
            }
            // ANDATA sets the places from the first group's first departure to the last group's
            // last arrival, with that departure as the outbound date, and leaves the return date
            // alone. first() and last() throw on an empty group or trip list.
            if (postSaleTripType is PostSaleTripType.ANDATA) ticketToShow?.tripOption?.let { tripOption ->
                departurePlace = tripOption.tripGroups.first().trips.first().departureLocation
                arrivalPlace = tripOption.tripGroups.last().trips.last().arrivalLocation
                goingDateTime = Date(tripOption.tripGroups.first().trips.first().departureTime * 1000)
            }
            else if (postSaleTripType is PostSaleTripType.ANDATARITORNO) ticketToShow?.tripOption?.also { tripOption ->
                departurePlace = tripOption.tripGroups.first().trips.first().departureLocation
                arrivalPlace = tripOption.tripGroups.last().trips.last().arrivalLocation
                goingDateTime = Date(tripOption.tripGroups.first().trips.first().departureTime * 1000)

                // The return date comes from the first other option in shopItemTripOptions,
                // compared with equals, using its first departure; if none is found,
                // returnDateTime is unchanged.
                val otherTripOption = ticketToShow?.shopItemTripOptions?.find { it != tripOption }

                otherTripOption?.also { tr ->
                    returnDateTime = Date(tr.tripGroups.first().trips.first().departureTime * 1000)
                }
            }
            else if (postSaleTripType is PostSaleTripType.RITORNO) ticketToShow?.tripOption?.also { tripOption ->
                departurePlace = tripOption.tripGroups.last().trips.last().arrivalLocation
                // RITORNO reverses the places: departure becomes the option's final arrival and
                // arrival its first departure. goingDateTime is not touched, and the return date
                // again comes from the other option.
                arrivalPlace = tripOption.tripGroups.first().trips.first().departureLocation

                val otherTripOption = ticketToShow?.shopItemTripOptions?.find { it != tripOption }

                otherTripOption?.also { tr ->
                    returnDateTime = Date(tr.tripGroups.first().trips.first().departureTime * 1000)
                }
            }
        }
    }

    /**
     * A null tripId returns the live list of all seats; a non-null one returns a filtered copy.
     */
    fun getSeatSelectedList(tripId: String?) = tripId?.let {seatSelectedList.filter { it.tripId ==tripId }} ?: seatSelectedList

    fun getRtTripsInfo(isGoing: Boolean): List<RTTripInfo> = if(isGoing) rtGoingTrips else rtReturnTrips

    /**
     * Replaces that leg's entries, so an empty list clears them.
     */
    fun setRtTripsInfo(rtList: List<RTTripInfo>, isGoing: Boolean) {
        if (isGoing) {
            rtGoingTrips.clear()
            rtGoingTrips.addAll(rtList)
        } else {
            rtReturnTrips.clear()
            rtReturnTrips.addAll(rtList)
        }
    }

    /**
     * Only entries with the same addOnId and tripGroupId are replaced; other add-ons of the group
     * stay. A quantity of 0 or less removes the existing entry and adds nothing, so saving
     * quantity 2 then 0 for one add-on leaves no entry for it.
     */
    fun saveAddOnSelection(selection: QuantifiedAddOnSelection) {
        if (addOnSelection.any { it.addOn.tripGroupId == selection.addOn.tripGroupId }) {
            addOnSelection.removeAll { it.addOn.addOnId == selection.addOn.addOnId && it.addOn.tripGroupId == selection.addOn.tripGroupId}
        }
        if(selection.quantity > 0)
            addOnSelection.add(selection)
    }

    /**
     * Removes every add-on of the group, whatever its quantity.
     */
    fun resetAddonSelection(tripGroupId: String) {
        addOnSelection.removeAll { it.addOn.tripGroupId == tripGroupId}
    }

    /**
     * Without a group, returns the live set; with one, returns a filtered copy, which may be
     * empty.
     */
    fun readAddOnSelection(tripGroupId: String? = null) : Set<QuantifiedAddOnSelection>{
        tripGroupId?.also{ id ->
            return addOnSelection.filter { it.addOn.tripGroupId == id }.toSet()
        }
        return addOnSelection
    }

    /**
     * Matches addOnId only, across all groups, so the first group holding that add-on wins; 0 when
     * none matches.
     */
    fun readQuantityFromAddOnSelection(id: String): Int =
        addOnSelection.firstOrNull { it.addOn.addOnId == id }?.quantity ?: 0

    fun saveTripSearchIdAndStatus(id: String, status: MetaTripSearchResponse.TripSearchStatus) {
        tripSearch = TripSearchInfo(id, status)
    }

    fun readTripSearchInfo(): TripSearchInfo = tripSearch

    /**
     * Back to a null id with FINISHED status, the same value the field starts with.
     */
    fun resetTripSearchInfo() {
        tripSearch = TripSearchInfo(null, MetaTripSearchResponse.TripSearchStatus.FINISHED)
    }


    fun saveMetaCreateSaleOrderResponse(response: MetaCreateSaleOrderResponse) {
        metaCreateSaleOrderResponse = response
    }

    fun readMetaCreateSaleOrderResponse() = metaCreateSaleOrderResponse

    /**
     * Falls back to the saved main traveler for the current user when no passenger is flagged, and
     * may return null.
     */
    fun takeMaintraveler(): TripoPassenger? =
        passengers.firstOrNull { it.isMainTraveler } ?: sharedPreferenceProvider.encryptedSharedPref
            .getMainTraveler(userProvider?.loggedInUser)

    fun updatePassenger(passenger: TripoPassenger) {
        // The id match is case-sensitive, and an unknown id changes nothing. The main-traveler
        // flag is taken from the new passenger as given.
        passengers.firstOrNull { it.id.equals(passenger.id, ignoreCase = false) }?.let {
            passengers.replace(it, passenger).let {
                passengers.clear()
                passengers.addAll(it)
            }
        }
    }

    /** set new passengers list
     *  if mainTraveler not present force set first person in list as mainTraveler
     *  @param list pazsenger list
     *  @param needSetMainTravelIfMissing true if you want force set first passenger as mainTraveler if missing, false instead*/
    fun setPassengersList(list: List<TripoPassenger>, needSetMainTravelIfMissing: Boolean = true) {
        list.firstOrNull { it.isMainTraveler }?.also {
            passengers.clear()
            passengers.addAll(list)
        } ?: kotlin.run {
            // With an empty list, or with needSetMainTravelIfMissing false, the list is stored
            // unchanged, so an empty list empties passengers. Example: [A, B] with no main
            // traveler and the default flag becomes [A flagged, B].
            if (list.isNotEmpty() && needSetMainTravelIfMissing) {
                passengers.clear()
                passengers.addAll(
                    list.replace(
                        list.first(),
                        list.first().copy(
                            isMainTraveler = true
                        )
                    )
                )
            } else {
                passengers.clear()
                passengers.addAll(list)
            }
        }
    }

    /** return pair with discountCode applied for going and return trip
     *  Return pair<going, return>
     * */
    fun getAppliedDiscountCodesName(): Pair<String?, String?> {
        // A result that exists but was not applied gives null for that leg, the same as having no
        // result.
        val discountAppliedResult = getDiscountCodesResult()
        return Pair(
            discountAppliedResult.first?.takeIf { it.applied }?.discountCode,
            discountAppliedResult.second?.takeIf { it.applied }?.discountCode
        )
    }

    /** return pair with DiscountCodeApplicationResult from going and return trip
     *  Return pair<going, return>
     * */
    fun getDiscountCodesResult(): Pair<DiscountCodeApplicationResult?, DiscountCodeApplicationResult?> {
        // Per leg, takes the first result of the first selected offer that has any results; offers
        // are in the order setSelectedOffer last left them.
        val goingResult = goingSelectedTripOffers.firstOrNull {
            it.tripOffer.discountCodeApplicationResults.isNullOrEmpty().not()
        }?.tripOffer?.discountCodeApplicationResults?.firstOrNull()
        val returnResult = returnSelectedTripOffers.firstOrNull {
            it.tripOffer.discountCodeApplicationResults.isNullOrEmpty().not()
        }?.tripOffer?.discountCodeApplicationResults?.firstOrNull()
        return Pair(
            goingResult,
            returnResult
        )
    }
}

/**
 * Expands each quantified add-on into one AddOnSelection per unit, only for groups in tripGroups.
 * Quantity 3 for group G gives three identical entries with G's id, while other groups and
 * quantity 0 are dropped. Returns null instead of an empty list, including when tripGroups is
 * null.
 */
fun createAddOnSelection(quantifiedAddOns: Set<QuantifiedAddOnSelection>, tripGroups: List<TripGroup>?): ArrayList<AddOnSelection>? {
    val addOnSelections = arrayListOf<AddOnSelection>()

    tripGroups?.forEach { tripGroup ->
        quantifiedAddOns.forEach { quantifiedAddOn ->
            if (quantifiedAddOn.addOn.tripGroupId == tripGroup.id) {
                if (quantifiedAddOn.quantity > 0) {
                    for (i in 1..quantifiedAddOn.quantity) {
                        addOnSelections.add(AddOnSelection(quantifiedAddOn.addOn.addOnId, tripGroup.id, quantifiedAddOn.addOn.passengerId, quantifiedAddOn.addOn.tripId))
                    }
                }
            }
        }
    }
    return if (addOnSelections.isNullOrEmpty()) null else addOnSelections
}

/**
 * Carries the offer id, the groupId the offer was stored under, and the service id, which may be
 * null.
 */
fun TripOfferWithId.toTripOfferselection() =
        TripOfferSelection(offerId = tripOffer.offer.id, tripGroupId = groupId, serviceId = tripOffer.service?.id)

/*
 * Runs the passenger step of a booking: it builds the adapter row lists for choosing passenger
 * counts, confirming travellers and picking saved passengers, and it validates and sends the
 * result. Stepper and form edits change an in-memory working list (tripoPassengersList) copied
 * from reservationRepo, and makePaxListPermanent writes that list back. The account's saved
 * passengers are cached in savedPaxList, which PassengerUseCase calls fill and keep in sync.
 * Discount codes and setRemotePassengers go through SelectionUseCase and store the returned order
 * in reservationRepo, while booking contact and invoice requests go through repo. Each async
 * result reaches the UI through a SingleLiveEvent, and the isSelection flag switches most list and
 * save methods between the working list and the reservation's passengers.
 */
package co.fendetor.android.tripo.ui.common.passengers

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.livedata.SingleLiveEvent
import co.fendetor.android.tripo.livedata.toSiLiveData
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.Passengerconf
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.createEmptyTripoPassenger
import co.fendetor.android.tripo.models.sealedclassadapter.DividerType
import co.fendetor.android.tripo.models.sealedclassadapter.InsertDataType
import co.fendetor.android.tripo.models.sealedclassadapter.LinkType
import co.fendetor.android.tripo.models.sealedclassadapter.PassengerSelectionEvent
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelection
import co.fendetor.android.tripo.models.sealedclassadapter.PaxHeadLineType
import co.fendetor.android.tripo.models.sealedclassadapter.StepperAction
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.InvoiceProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.providers.UserProvider
import co.fendetor.android.tripo.repository.ReservationRepository
import co.fendetor.android.tripo.repository.TripoRepositories
import co.fendetor.android.tripo.usecases.PassengerResponseData
import co.fendetor.android.tripo.usecases.PassengerUseCase
import co.fendetor.android.tripo.usecases.PassengersResponseData
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.usecases.SelectionUseCase
import co.fendetor.android.tripo.util.TripUtil
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.getOutwardTripOption
import co.fendetor.android.tripo.util.getReturnTripOption
import co.fendetor.android.tripo.util.getTripsIdList
import co.fendetor.android.tripo.util.isAccountOwnerValid
import co.fendetor.android.tripo.util.isBirthDateMandatory
import co.fendetor.android.tripo.util.isBirthDateValid
import co.fendetor.android.tripo.util.isFirstNameMandatory
import co.fendetor.android.tripo.util.isLastNameMandatory
import co.fendetor.android.tripo.util.isLoyaltyCardMandatory
import co.fendetor.android.tripo.util.isValid
import co.fendetor.android.tripo.util.replace
import co.fendetor.android.tripo.util.saveMainTraveler
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.BookingContact
import com.quaderio.android.model.v3.DiscountCodeApplication
import com.quaderio.android.model.v3.DiscountCodeApplicationResult
import com.quaderio.android.model.v3.InvoiceProfile
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.SetBookingContactRequest
import com.quaderio.android.model.v3.SetBookingContactResponse
import com.quaderio.android.model.v3.SetInvoiceProfileRequest
import com.quaderio.android.model.v3.SetInvoiceProfileResponse
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All screen state (working list, saved-passenger cache, selection, invoice and discount choices)
 * lives only in this instance's fields, so it is lost when the ViewModel is cleared unless it is
 * first written to reservationRepo or sent to the backend.
 */
class PassengersViewModel @Inject constructor(
    private val repo: TripoRepositories.Repository,
    private val reservationRepo: ReservationRepository,
    private val sharedPreferenceProvider: SharedPreferenceProvider,
    @Named("TripoCompositeDisposable") private val compositeDisposable: CompositeDisposable,
    val provider: ProviderForTripoProvider,
    private val passengerUseCase: PassengerUseCase,
    val selectionUseCase: SelectionUseCase,
    val gotoProvider: GotoProvider,
    private val invoiceProvider: InvoiceProvider
) : ViewModel() {

    /**
     * Created on first access. Only savePax reads it, to compare the edited passenger's id with
     * the current profile's userId.
     */
    private val userProvider: UserProvider by lazy { PassengersViewModelUserProvider() }

    /**
     * The UI switch value. It has an effect only while a profile is also available: both
     * createConfirmPaxViewList and setBookingContactOrBoth require a non-null local or initial
     * profile as well.
     */
    private var invoiceSwitchState = false
    /**
     * Read once at construction and never refreshed. A profile later stored through
     * saveLocalInvoiceProfile takes precedence over it wherever both are checked.
     */
    private val invoiceProfileFromInit = invoiceProvider.getInvoice()
    /**
     * Null until saveLocalInvoiceProfile is called. Every reader prefers it over
     * invoiceProfileFromInit.
     */
    private var localInvoiceProfile: InvoiceProfile? = null

    /**
     * The flag defaults to true, so callers on the confirm screen must set it to false before
     * building lists or saving. Otherwise createPassengerSelectionList, getPaxListByIsSelection
     * and savePax keep using the local working list.
     */
    fun setIsSelection(isSelection: Boolean) {
        this.isSelection = isSelection
    }

    /**
     * Working copy of the reservation's passengers, taken once at construction. Steppers, savePax
     * and tryDeletePax mutate it, and the reservation sees the changes only after
     * makePaxListPermanent.
     */
    private val tripoPassengersList = arrayListOf<TripoPassenger>().apply {
        addAll(reservationRepo.getPassengers())
    }

    /**
     * Evaluated once when the ViewModel is built, so later edits to the working list do not change
     * it. It is null when no passenger is flagged as main traveler, and that value is what
     * readTravelersList passes to retrieveSavedPax.
     */
    val getMainTravelFromPassengerList = (tripoPassengersList.firstOrNull { it.isMainTraveler })

    /**
     * The contact comes from reservationRepo's main traveler, not from the working list. When
     * there is no main traveler every contact field is null, and the first constructor argument is
     * always null.
     */
    private fun getBookingContact(): BookingContact {
        val maintraveler = reservationRepo.takeMaintraveler()
        return BookingContact(
            null,
            maintraveler?.email,
            maintraveler?.firstName,
            maintraveler?.lastName,
            maintraveler?.phone
        )
    }

    /**
     * Cache of the account's saved passengers. readTravelersList replaces it, and the save, update
     * and delete calls patch it. listPassengerSuggest reads it to build suggestions.
     */
    private val savedPaxList = arrayListOf<TripoPassenger>()

    val travelersListEvent = SingleLiveEvent<PassengersResponseData>()
    val passengerSelectionEvent = SingleLiveEvent<PassengerSelectionEvent>()

    /**
     * Shared by save, update and delete. Each one emits Loading synchronously and then its result,
     * so an observer cannot tell which operation a result belongs to.
     */
    val savePaxListEvent = SingleLiveEvent<PassengerResponseData>()
    /**
     * Built from repo.postSetBookingOutcome through toSiLiveData on first access, with
     * compositeDisposable passed along. Nothing is wired up until an observer first reads this
     * property.
     */
    val setBookingContactOutcome: SingleLiveEvent<Outcome<SetBookingContactResponse>> by lazy {
        repo.postSetBookingOutcome.toSiLiveData(compositeDisposable)
    }

    /**
     * Built lazily the same way from repo.setInvoiceAndBookingProfileOutcome.
     */
    val setInvoiceAndBookingProfileOutcome: SingleLiveEvent<Outcome<SetInvoiceProfileResponse>> by lazy {
        repo.setInvoiceAndBookingProfileOutcome.toSiLiveData(compositeDisposable)
    }

    /**
     * Receives Loading and then the final result of setRemotePassengers.
     */
    val selectTripLiveData = SingleLiveEvent<SelectTripResponseData>()

    /**
     * Recomputed on every read from the provider currently stored in reservationRepo.
     */
    val paxConf: Passengerconf?
        get() = provider.paxConf(selectedProvider)

    /**
     * Loading is emitted before the coroutine starts. On Error the cache is emptied, so no stale
     * suggestions are shown. viewModelScope already runs on the main dispatcher, so the
     * withContext switch only ensures the event value is set on the main thread.
     */
    fun readTravelersList() {
        travelersListEvent.value = PassengersResponseData.Loading
        viewModelScope.launch {
            val pax = passengerUseCase.retrieveSavedPax(getMainTravelFromPassengerList, provider.getProvidersIdList())
            when (pax) {
                is PassengersResponseData.Error -> {
                    savedPaxList.clear()
                }
                PassengersResponseData.Loading -> {
                }
                is PassengersResponseData.Response -> {
                    savedPaxList.clear()
                    savedPaxList.addAll(pax.paxList)
                }
            }
            withContext(Dispatchers.Main) {
                travelersListEvent.value = pax
            }
        }
    }

    /**
     * Selection mode gives the count steppers. Otherwise it gives the confirmation form built from
     * the reservation's passengers.
     */
    fun createPassengerSelectionList(context: Context): List<PassengersSelection> {
        return if (isSelection)
            createPaxSelectionList(context)
        else
            createConfirmPaxViewList()
    }

    /**
     * For each type the configuration marks selectable, the rows are a stepper, that type's
     * passenger rows and a divider. Infants get only a stepper plus a note. For example, with 2
     * adults and 1 child the adult stepper shows quantity 2 of total 3, followed by two adult
     * rows, and the child stepper shows 1 of 3. The list is empty when provider.paxConf() returns
     * null; that call has no argument, unlike the paxConf property.
     */
    private fun createPaxSelectionList(context: Context): List<PassengersSelection> {
        val list = arrayListOf<PassengersSelection>()
        val conf = provider.paxConf()
        conf?.let {
            if (it.adult.isSelectable) {
                list.add(
                    PassengersSelection.StepperSelection(
                        type = TripoPassenger.PassengerType.ADULT,
                        conf = conf,
                        quantity = tripoPassengersList.count { pax -> pax.passengerType == TripoPassenger.PassengerType.ADULT },
                        totalQuantity = tripoPassengersList.size
                    )
                )
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.ADULT, isSelection))
                list.add(PassengersSelection.Divider(DividerType.Ukko))
            }
            if (it.senior.isSelectable) {
                list.add(
                    PassengersSelection.StepperSelection(
                        type = TripoPassenger.PassengerType.SENIOR,
                        conf = conf,
                        quantity = tripoPassengersList.count { pax -> pax.passengerType == TripoPassenger.PassengerType.SENIOR },
                        totalQuantity = tripoPassengersList.size
                    )
                )
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.SENIOR, isSelection))
                list.add(PassengersSelection.Divider(DividerType.Ukko))
            }
            if (it.child.isSelectable) {
                list.add(
                    PassengersSelection.StepperSelection(
                        type = TripoPassenger.PassengerType.CHILD,
                        conf = conf,
                        quantity = tripoPassengersList.count { pax -> pax.passengerType == TripoPassenger.PassengerType.CHILD },
                        totalQuantity = tripoPassengersList.size
                    )
                )
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.CHILD, isSelection))
                list.add(PassengersSelection.Divider(DividerType.Ukko))
            }
            // No per-passenger rows are added for infants. Only the stepper, the optional note and
            // the divider appear.
            if (it.infant.isSelectable) {
                list.add(
                    PassengersSelection.StepperSelection(
                        type = TripoPassenger.PassengerType.INFANT,
                        conf = conf,
                        quantity = tripoPassengersList.count { pax -> pax.passengerType == TripoPassenger.PassengerType.INFANT },
                        totalQuantity = tripoPassengersList.size
                    )
                )
                // The infant note appears only when at least one infant is already in the working
                // list.
                if (tripoPassengersList.any { pax -> pax.passengerType == TripoPassenger.PassengerType.INFANT })
                    list.add(
                        PassengersSelection.Message(
                            context.getString(R.string.tripo_passenger_infant_desc), R.style.Micro_Uma,
                            context.getColorIdFromAttr(R.attr.dsColorUkko)
                        )
                    )
                list.add(PassengersSelection.Divider(DividerType.Ukko))
            }
            // The provider argument here is null, while the passenger rows pass selectedProvider.
            if (provider.showPassengerLoyaltyCardForm(null)) {
                list.add(
                    PassengersSelection.Message(
                        context.getString(R.string.tripo_passengers_message),
                        R.style.Micro_Uma
                    )
                )
            }
        }
        return list
    }

    /**
     * Selection mode reads the local working list. Confirm mode reads the reservation's stored
     * trip passengers, so unsaved stepper changes are not visible there.
     */
    private fun getPaxListByIsSelection(paxType: TripoPassenger.PassengerType): List<TripoPassenger> {
        val list: List<TripoPassenger> = if (isSelection) {
            tripoPassengersList.filter { it.passengerType == paxType }
        } else {
            reservationRepo.getAllTripPassengers().filter {
                it.passengerType == paxType
            }

        }
        return list
    }

    /**
     * The isSelection parameter is only forwarded to each row. Which list is read is still decided
     * by the field, through getPaxListByIsSelection. isLast is true for every entry equal to the
     * last element, so with distinct passengers only the final row gets it.
     */
    private fun createPaxSelectionList(
        paxType: TripoPassenger.PassengerType,
        isSelection: Boolean
    ): List<PassengersSelection> {
        val paxList = getPaxListByIsSelection(paxType)
        val list = arrayListOf<PassengersSelection>()
        list.addAll(paxList.mapIndexed { index, pax ->
            PassengersSelection.PaxSelector(
                pax,
                paxList[index] == paxList.last(),
                isSelection,
                provider.paxConf(selectedProvider),
                false,
                provider.showPassengerLoyaltyCardForm(selectedProvider)
            )
        })
        return list
    }

    /**
     * Returns an empty list when no provider is selected. Otherwise the rows are, in order:
     * passengers (only the main traveler, or adults, seniors and children grouped by type, never
     * infants), the discount code row, the invoice section, and the terms and privacy links, each
     * gated by the provider's configuration.
     */
    private fun createConfirmPaxViewList(): List<PassengersSelection> {
        val list = arrayListOf<PassengersSelection>()
        val allTripPassengers = reservationRepo.getAllTripPassengers()
        selectedProvider?.let { provider ->
            if (!this.provider.formConf(provider).showAllPassengersForm) {
                // Falls back to the first passenger when nobody is flagged main traveler. This
                // needs at least one trip passenger, because first() throws NoSuchElementException
                // on an empty list.
                val maintraveler = allTripPassengers.firstOrNull { pax -> pax.isMainTraveler } ?: allTripPassengers.first()
                // indexOf finds the first equal element, so haveLine is true when that passenger
                // is also the last in the list, for example when there is only one passenger.
                val haveLine = allTripPassengers[allTripPassengers.indexOf(maintraveler)] == allTripPassengers.last()
                list.add(
                    PassengersSelection.PaxSelector(maintraveler, haveLine, isSelection, paxConf, false,
                        this.provider.showPassengerLoyaltyCardForm(selectedProvider)))
            } else {
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.ADULT, isSelection))
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.SENIOR, isSelection))
                list.addAll(createPaxSelectionList(TripoPassenger.PassengerType.CHILD, isSelection))
            }
            if (this.provider.generalConf(provider).showDiscountCode) {
                list.add(PassengersSelection.DiscountCode(reservationRepo.getAppliedDiscountCodesName()))
                list.add(PassengersSelection.Line)
            }

            if (this.provider.formConf(provider).showInvoiceForm) {
                list.add(PassengersSelection.PaxHeadLine(PaxHeadLineType.Invoice))
                // The switch renders as on only when the user turned it on and a profile exists.
                // With no profile it always shows off, whatever invoiceSwitchState holds.
                val invoiceProfile = localInvoiceProfile != null ||
                        invoiceProfileFromInit != null
                list.add(
                    PassengersSelection.SwitchSelector(invoiceSwitchState && invoiceProfile)
                )
                // The invoice data row is shown whenever any profile exists, even with the switch
                // off. It passes both profiles so the row can choose between them.
                if (localInvoiceProfile != null || invoiceProfileFromInit != null) {
                    list.add(
                        PassengersSelection.InsertDataInvoiceItem(
                            InsertDataType.InvoiceDataType(
                                localInvoiceProfile = localInvoiceProfile,
                                invoiceProfileFromInit = invoiceProfileFromInit
                            )
                        )
                    )
                }
            }
            // The separator line is added only together with the terms link and goes before it.
            // The privacy link gets no separator of its own.
            this.provider.generalConf(provider).tAndCLink?.let { link ->
                list.add(PassengersSelection.Line)
                list.add(
                    PassengersSelection.LinkItem(
                        LinkType.TEC, link, provider
                    )
                )
            }

            this.provider.generalConf(provider).privacyInfo?.let { link ->
                list.add(
                    PassengersSelection.LinkItem(
                        LinkType.Privacy, link, provider
                    )
                )
            }
        }
        return list
    }

    /**
     * Passengers a discount code will be applied to. applyDiscountCodesFinal sends one application
     * per entry, so duplicates here become duplicate applications.
     */
    private val discountCodeSelectedPassengers = arrayListOf<TripoPassenger>()
    /**
     * Clears the previous choice and preselects every trip passenger, so each checkbox starts as
     * applying to everyone. The row list and the selection set are filled in the same pass.
     */
    fun getPaxListForDiscountCode(): List<PassengersSelection> {
        discountCodeSelectedPassengers.clear()
        val list = arrayListOf<PassengersSelection>()
        val allTripPassengers = reservationRepo.getAllTripPassengers()
        list.addAll(allTripPassengers.mapIndexed { _, pax ->
            discountCodeSelectedPassengers.add(pax)
            PassengersSelection.PaxSelectionCheckbox(pax)
        })
        return list
    }

    /**
     * Adding a passenger already in the set adds a second entry, and removal drops only the first
     * equal entry. Once the set is empty the UI is asked to select everyone again.
     */
    fun setDiscountCodeForPax(pax: TripoPassenger, apply: Boolean) {
        if (apply)
            discountCodeSelectedPassengers.add(pax)
        else
            discountCodeSelectedPassengers.remove(pax)
        if (discountCodeSelectedPassengers.isEmpty())
            passengerSelectionEvent.value =
                PassengerSelectionEvent.SelectAllPassengersForDiscountCode
    }

    /**
     * DiscountCodeLoading(true) is emitted inside the coroutine before the request starts. The
     * matching false comes from applyDiscountCodesFinal after the request ends.
     */
    fun applyDiscountCodes(outwardCode: String?, returnCode: String?) {
        viewModelScope.launch {
            passengerSelectionEvent.value = PassengerSelectionEvent.DiscountCodeLoading(true)
            applyDiscountCodesFinal(outwardCode, returnCode)
        }
    }

    /**
     * Builds one application per selected passenger for each non-null code. For example, 2
     * selected passengers with both codes give 4 applications: 2 outward-only and 2 return-only.
     * With both codes null the request carries an empty list.
     */
    private suspend fun applyDiscountCodesFinal(outwardCode: String?, returnCode: String?) {
        val applications = arrayListOf<DiscountCodeApplication>()
        outwardCode?.let { code ->
            discountCodeSelectedPassengers.forEach {
                applications.add(DiscountCodeApplication(applyToOutward = true, applyToReturn = false, discountCode = code, passengerId = it.id))
            }
        }
        returnCode?.let { code ->
            discountCodeSelectedPassengers.forEach {
                applications.add(DiscountCodeApplication(applyToOutward = false, applyToReturn = true, discountCode = code, passengerId = it.id))
            }
        }
        // On success the new order is stored before the trips are refreshed. return@apply leaves
        // only its own block, and apply returns its receiver, so a missing outward option still
        // lets the return option update.
        when(val outcome: SelectTripResponseData = selectionUseCase.applyDiscountCode(reservationRepo.orderUuid, ApplyDiscountCodesRequest(applications))) {
            is SelectTripResponseData.Response -> {
                outcome.selectTripResponse.apply {
                    reservationRepo.setSelectTripResponse(this)
                    updateTrip(true, getOutwardTripOption() ?: return@apply)
                }.apply {
                    updateTrip(false, getReturnTripOption() ?: return@apply)
                }
                passengerSelectionEvent.value = PassengerSelectionEvent.DiscountCodeApplied
            }
            is SelectTripResponseData.Error -> {
                passengerSelectionEvent.value = PassengerSelectionEvent.DiscountCodeError(outcome.error)
            }
            is SelectTripResponseData.Loading -> {
            }
        }
        // Runs after every branch, so the loading indicator is cleared after the applied or error
        // event has been sent.
        passengerSelectionEvent.value = PassengerSelectionEvent.DiscountCodeLoading(false)
    }

    /**
     * Replaces the stored options for that direction with just this one, then picks offers for it.
     * The order matters because updateOfferSelected looks the option up in the repository by id.
     */
    private fun updateTrip(isGoingTrip: Boolean, tripoOption: TripOption) {
        reservationRepo.setTrips(listOf(tripoOption), isGoing = isGoingTrip)
        updateOfferSelected(isGoingTrip, tripoOption.id)
    }

    /**
     * Nothing happens when no stored option has that id. For each group, the sellable offer with
     * the smallest totalAmount is stored as selected. For example, offers of 30 (sellable), 20
     * (not sellable) and 25 (sellable) select 25. A group with no sellable offer is skipped,
     * because return@forEach acts as continue.
     */
    private fun updateOfferSelected(isGoingTrip: Boolean, tripOptionId: String?) {
        reservationRepo.getTripsOption(goingTrip = isGoingTrip).firstOrNull {
            it.id == tripOptionId
        }?.let { tripOption ->
            tripOption.tripGroups?.forEach { tripGroup ->
                // cheapest sellable offer of the group
                val selectedTrip = tripGroup.tripOffers.filter {
                    it.sellability == TripOffer.Sellability.SELLABLE
                }.sortedWith(compareBy { it.totalAmount }).firstOrNull() ?: return@forEach
                val offerWithId = TripOfferWithId(
                    groupId = tripGroup.id,
                    tripOffer = selectedTrip,
                    tripsId = tripGroup.getTripsIdList(),
                    tripOptionId = tripOption.id
                )
                Helper.traceD("SelectedTripOffers","setSelectedOffer - tripOfferWithId : ${offerWithId} - goingTrip : $isGoingTrip" + "\n", HelperNetwork.DEV)
                reservationRepo.setSelectedOffer(isGoingTrip, offerWithId)
            }
        }
    }

    /**
     * Read from reservationRepo on every access, so each method sees the current provider,
     * including the null case.
     */
    val selectedProvider: TripoProvider?
        get() = reservationRepo.selectedProvider

    /**
     * The locally entered profile wins. The profile loaded at construction is used only when none
     * was entered.
     */
    val invoiceProfile: InvoiceProfile?
        get() = localInvoiceProfile ?: invoiceProfileFromInit

    val appliedDiscountCodes: Pair<DiscountCodeApplicationResult?, DiscountCodeApplicationResult?>?
        get() = reservationRepo.getDiscountCodesResult()

    fun isReturnSelected(): Boolean {
        return reservationRepo.isReturnDateNotNull()
    }
    //*********Invoice*********/
    fun saveInvoiceSwitchState(isActive: Boolean) {
        invoiceSwitchState = isActive
    }

    fun retriveInvoiceSwitchState(): Boolean {
        return invoiceSwitchState
    }

    /**
     * Does nothing when no provider is selected. With the invoice form enabled, it sends the
     * contact and an invoice request in one call. The request carries a profile only when the
     * switch is on and a profile exists; otherwise it carries null. Without the invoice form, only
     * the contact is sent.
     */
    fun setBookingContactOrBoth() {
        selectedProvider?.let {
            if (provider.formConf(it).showInvoiceForm) {
                val reqInvoiceProfile = if (invoiceSwitchState && (localInvoiceProfile != null || invoiceProfileFromInit != null)) {
                    SetInvoiceProfileRequest(invoiceProfile = localInvoiceProfile ?: invoiceProfileFromInit)
                } else SetInvoiceProfileRequest(invoiceProfile = null)
                repo.setBookingContactAndInvoiceProfile(
                    SetBookingContactRequest(
                        bookingContact = getBookingContact()
                    ), orderUuid = reservationRepo.orderUuid, reqInvoiceProfile
                )
            } else {
                setBookingContact()
            }
        }
    }

    /**
     * Sends the main traveler's contact for the current order without any invoice data.
     */
    fun setBookingContact() {
        repo.setBookingContact(
            SetBookingContactRequest(
                bookingContact = getBookingContact()
            ), orderUuid = reservationRepo.orderUuid
        )
    }

    /**
     * Position ids are the type name plus a 1-based index, such as ADULT1 and ADULT2. Minus
     * removes the passenger whose id ends in the current count: with three adults it removes
     * ADULT3. If the ids are not contiguous, nothing is removed.
     */
    fun saveLocalSelection(type: TripoPassenger.PassengerType, action: StepperAction) {
        Helper.traceD("PASSENGERSELECTION", "model.saveLocalSelection: $type-$action", HelperNetwork.DEV)
        when (action) {
            is StepperAction.MinusAction -> {
                val list = tripoPassengersList
                    .filter { it.passengerType == type }

                list.firstOrNull { it.positionId == "${type.name}${list.size}" }?.let {
                    tripoPassengersList.remove(it)
                }
            }
            is StepperAction.PlusAction -> {
                // The first adult added is a copy of the reservation's main traveler, not an empty
                // passenger. If takeMaintraveler returns null, no passenger is added at all.
                if (type == TripoPassenger.PassengerType.ADULT && !tripoPassengersList.any { it.passengerType == TripoPassenger.PassengerType.ADULT }) {
                    reservationRepo
                        .takeMaintraveler()
                        ?.copy(positionId = "${type.name}${tripoPassengersList.filter { pax -> pax.passengerType == type }.size + 1}")
                        ?.let { tripoPassengersList.add(it) }
                } else {
                    // Every later passenger is an empty one with the next index. With two seniors
                    // already present, the new one becomes SENIOR3, and it is never flagged main
                    // traveler.
                    createEmptyTripoPassenger(
                        type,
                        positionId = "${type.name}${tripoPassengersList.filter { it.passengerType == type }.size + 1}"
                    ).copy(isMainTraveler = false).apply { tripoPassengersList.add(this) }

                    // The alert fires only on a single-step plus, and only until the flag is
                    // stored. Within this class, only setSeniorModalAlreadyShown writes that flag.
                    if (type == TripoPassenger.PassengerType.SENIOR && action.plusQuantity == 1 && !isSeniorModalAlreadyShown()) {
                        passengerSelectionEvent.value = PassengerSelectionEvent.ShowSeniorAlert
                    }
                }
            }
        }
    }

    /**
     * Returns true when no previous response is stored, or when the due amounts differ by equals.
     * For example, a stored 40.0 against a new 40.0 gives false, and a stored null always gives
     * true.
     */
    fun checkIfPricehasChanged(newResponse: SelectTripResponse): Boolean {
        val dueAmount =  reservationRepo.getSelectTripResponse()?.dueAmount
        val newDueAmount =  newResponse.dueAmount

        return dueAmount == null || dueAmount != newDueAmount
    }

    /**
     * The selected passenger, if it has an id, comes first. Then come saved passengers whose
     * passengerTypes include the selected passenger's type and whose id is not already in the
     * working list. All rows are editable and none is flagged as last.
     */
    fun listPassengerSuggest(isSelection: Boolean): java.util.ArrayList<PassengersSelection> {
        val list = arrayListOf<PassengersSelection>()
        if (selectedPax?.id != null) {
            selectedPax?.let {
                list.add(
                    PassengersSelection.PaxSelector(
                        it,
                        isLast = false,
                        isSelection = isSelection,
                        conf = paxConf,
                        haveEdit = true,
                        showLoyaltyCard = provider.showPassengerLoyaltyCardForm(selectedProvider),
                    )
                )
            }
        }

        val selectedPaxType = this.selectedPax?.passengerType
        val selectorList = savedPaxList.filter { passenger ->
            passenger.passengerTypes?.any { type -> type == selectedPaxType } == true
        }
            .filterNot { passenger -> tripoPassengersList.any { pax -> pax.id.equals(passenger.id) } }
            .map { PassengersSelection.PaxSelector(it, isLast = false, isSelection = isSelection, conf = paxConf, haveEdit = true, provider.showPassengerLoyaltyCardForm(selectedProvider)) }

        list.addAll(selectorList)
        return list
    }

    /**
     * The first three rows (new passenger, divider, headline) are always present.
     * listPassengerSuggest is evaluated twice, once for the emptiness check and once for the rows.
     * The placeholder row replaces both the suggestions and the hint message when there is nothing
     * to suggest.
     */
    fun createSavedPassengerList(
        isSelection: Boolean,
        context: Context
    ): List<PassengersSelection> {
        val list = arrayListOf<PassengersSelection>()
        list.add(PassengersSelection.NewPax)
        list.add(PassengersSelection.Divider(DividerType.Ughina))
        list.add(PassengersSelection.HeadLine)
        if (listPassengerSuggest(isSelection).isNotEmpty()) {
            list.addAll(listPassengerSuggest(isSelection))
            list.add(
                PassengersSelection.Message(
                    context.getString(R.string.doScrollForEditAndDelete),
                    R.style.Micro_Ughina
                )
            )
        } else {
            list.add(PassengersSelection.EmptyPAx)
        }
        return list
    }

    /**
     * A selected passenger with a single passengerType is checked directly. When that type is
     * null, the passengerTypes list is checked instead. With no selected passenger, the result is
     * false.
     */
    fun checkSelectPaxIsAdultOrSenior(): Boolean {
        if (selectedPax?.passengerType  != null) {
            if(selectedPax?.passengerType == TripoPassenger.PassengerType.ADULT) return true
            if(selectedPax?.passengerType == TripoPassenger.PassengerType.SENIOR) return true
        } else {
            return selectedPax?.passengerTypes?.any { it == TripoPassenger.PassengerType.SENIOR || it == TripoPassenger.PassengerType.ADULT } == true
        }
        return false
    }


    /**
     * The passenger currently being edited. It is set by the UI, cleared when it is deleted, and
     * swapped for the refreshed object after setRemotePassengers.
     */
    private var selectedPax: TripoPassenger? = null
    private var isSelection: Boolean = true
    fun setSelectedPax(pax: TripoPassenger) {
        selectedPax = pax
    }

    fun getSelectedPax(): TripoPassenger? {
        return selectedPax
    }

    /**
     * A flag that is only stored and returned here: setToSavePax, resetToSavePax and
     * isSavePaxSelect are its only users in this class.
     */
    private var savePax: Boolean = false

    /**
     * These four helpers delegate to the selected passenger's own rules and return false when no
     * passenger is selected.
     */
    fun isFirstNameMandatory(): Boolean = selectedPax?.isFirstNameMandatory() == true

    fun isLastNameMandatory(): Boolean = selectedPax?.isLastNameMandatory() == true

    fun isBirthDateMandatory(): Boolean = selectedPax?.isBirthDateMandatory() == true

    fun isLoyaltyCardMandatory(): Boolean = selectedPax?.isLoyaltyCardMandatory() == true

    /**
     * In selection mode the slot to overwrite is found by the input's positionId, then by the
     * selected passenger's positionId, and then by the first passenger of the same type whose
     * positionId contains the type's text. The slot keeps its type and positionId, and its id is
     * kept only when the input has none. If no slot matches, the working list is left unchanged.
     */
    fun savePax(tripPassengerFromUiInput: TripoPassenger) {
        if (isSelection) {
            val passenger: TripoPassenger? =
                if (tripPassengerFromUiInput.positionId != null) {
                    tripoPassengersList.firstOrNull { it.positionId == tripPassengerFromUiInput.positionId }
                } else
                    if (getSelectedPax()?.positionId != null) {
                        tripoPassengersList.firstOrNull { it.positionId == getSelectedPax()?.positionId }
                    } else
                        tripoPassengersList.firstOrNull { it.positionId != null && it.positionId!!.contains(tripPassengerFromUiInput.passengerType.toString()) && tripPassengerFromUiInput.passengerType == it.passengerType }

            passenger?.let {
                val passengerId = if (!tripPassengerFromUiInput.id.isNullOrEmpty()) {
                    tripPassengerFromUiInput.id
                } else {
                    passenger.id
                }

                val list = tripoPassengersList.replace(passenger, tripPassengerFromUiInput.copy(
                    passengerType = passenger.passengerType,
                    id = passengerId,
                    positionId = passenger.positionId
                ))
                tripoPassengersList.clear()
                tripoPassengersList.addAll(list)
            }
        } else {
            // In confirm mode the edit goes straight to the reservation.
            reservationRepo.updatePassenger(tripPassengerFromUiInput)
        }

        // Only the account owner editing themselves as main traveler is persisted locally. The
        // encrypted preferences are written first, and then missing profile data is filled when
        // the profile is a UserMobility.
        if (tripPassengerFromUiInput.isMainTraveler && tripPassengerFromUiInput.id.equals(userProvider.getUserProfile()?.userId)) {
            sharedPreferenceProvider.encryptedSharedPref.saveMainTraveler(tripPassengerFromUiInput)
            if (userProvider.getUserProfile() is UserMobility) {
                TripUtil.saveMissingProfileData(userProvider.getUserProfile() as UserMobility, tripPassengerFromUiInput)
            }
        }


    }

    /**
     * A null id means the passenger is new. Any non-null id, including an empty string, is sent as
     * an update.
     */
    fun saveOrUpdatePax(pax: TripoPassenger) {
        if (pax.id != null) {
            tryUpdatePax(pax)
        } else {
            trySaveNewPax(pax)
        }
    }

    /**
     * On success the returned passenger is appended to the cache. On Error the cache is left as it
     * was, and the result is still emitted.
     */
    private fun trySaveNewPax(pax: TripoPassenger) {
        savePaxListEvent.value = PassengerResponseData.Loading
        viewModelScope.launch {
            val passengerResponse = passengerUseCase.savePaxList(pax)
            when (passengerResponse) {
                is PassengerResponseData.Error -> {
                }
                PassengerResponseData.Loading -> {
                }
                is PassengerResponseData.Response -> {
                    savedPaxList.add(passengerResponse.pax)
                }
                else -> {
                }
            }
            withContext(Dispatchers.Main) {
                savePaxListEvent.value = passengerResponse
            }
        }
    }

    /**
     * Removes every cached entry with the same id and appends the returned passenger, so an
     * updated passenger moves to the end of the suggestion order.
     */
    private fun tryUpdatePax(pax: TripoPassenger) {
        savePaxListEvent.value = PassengerResponseData.Loading
        viewModelScope.launch {
            val passengerResponse = passengerUseCase.updatePax(pax)
            when (passengerResponse) {
                is PassengerResponseData.Error -> {
                }
                PassengerResponseData.Loading -> {
                }
                is PassengerResponseData.Response -> {
                    passengerResponse.let {
                        val index = savedPaxList.filterNot { value ->
                            value.id.equals(pax.id)
                        }
                        savedPaxList.clear()
                        savedPaxList.addAll(index)
                        savedPaxList.add(passengerResponse.pax)
                    }
                }
                else -> {
                }
            }
            withContext(Dispatchers.Main) {
                savePaxListEvent.value = passengerResponse
            }
        }
    }

    /**
     * On success the passenger is removed from the reservation and the cache using the response's
     * passenger, and from the working list by the argument's positionId when it has one. The
     * selection is cleared if it is this passenger. Error leaves all lists untouched.
     */
    fun tryDeletePax(pax: TripoPassenger) {
        savePaxListEvent.value = PassengerResponseData.Loading
        viewModelScope.launch {
            val passengerResponse = passengerUseCase.deletePaxFromList(pax)
            when (passengerResponse) {
                is PassengerResponseData.Error -> {
                }
                PassengerResponseData.Loading -> {
                }
                is PassengerResponseData.ResponseDelete -> {
                    passengerResponse.let {
                        reservationRepo.removePassenger(it.pax)

                        savedPaxList.firstOrNull { passenger -> passenger.id.equals(it.pax.id) }
                            ?.let { savedPaxList.remove(it) }

                        if(!pax.positionId.isNullOrEmpty()) {
                            tripoPassengersList.firstOrNull { passenger -> passenger.positionId.equals(pax.positionId) }?.let {
                                tripoPassengersList.remove(it)
                            }
                        }

                        if (selectedPax?.id != null && selectedPax?.id == pax.id) {
                            removeSelectedPax()
                        }
                    }
                }
                else -> {
                }
            }
            withContext(Dispatchers.Main) {
                savePaxListEvent.value = passengerResponse
            }
        }
    }

    /**
     * Requests are built from the reservation before Loading is emitted. Only a valid response is
     * stored. With a provider selected, its passengers replace the reservation list, and
     * selectedPax is rebound to the new object with the same id, or kept if none matches. Errors
     * are only logged, and every outcome is posted.
     */
    fun setRemotePassengers() {
        val passengers = reservationRepo.createSetPassengerRequests()

        selectTripLiveData.value = SelectTripResponseData.Loading
        viewModelScope.launch {
            val orderResponse =
                selectionUseCase.setPassenger(reservationRepo.orderUuid, passengers)
            when (orderResponse) {
                is SelectTripResponseData.Error -> {
                    Helper.traceE(
                        "setRemotePassengers",
                        Log.getStackTraceString(orderResponse.error),
                        true
                    )
                }
                is SelectTripResponseData.Response -> {
                    if (orderResponse.selectTripResponse.valid) {
                        reservationRepo.setSelectTripResponse(orderResponse.selectTripResponse)
                        selectedProvider?.let {
                            val pax = orderResponse.selectTripResponse.passengers.toTripoPassenger(
                                reservationRepo.takeMaintraveler()
                            )
                            reservationRepo.setPassengersList(pax)
                            selectedPax = pax.firstOrNull { it.id == selectedPax?.id } ?: selectedPax
                        }

                        saveMainTravelerData()
                    } else {
                    }
                }
                SelectTripResponseData.Loading -> {
                }
            }.exhaustive
            withContext(Dispatchers.Main) {
                selectTripLiveData.value = orderResponse
            }
        }
    }

    fun saveMainTravelerData() {
    }

    fun removeSelectedPax() {
        selectedPax = null
    }

    fun setToSavePax(activated: Boolean) {
        savePax = activated
    }

    fun resetToSavePax() {
        savePax = false
    }

    fun isSavePaxSelect(): Boolean {
        return savePax
    }

    fun isSavePaxSelectMainTravel(): Boolean {
        return selectedPax?.isMainTraveler == true
    }

    /**
     * This is the only point where stepper and form edits to the working list reach the
     * reservation.
     */
    fun makePaxListPermanent() {
        reservationRepo.setPassengersList(tripoPassengersList, false)
    }

    /**
     * Returns the first passenger in working-list order that fails a check, or null when every
     * passenger passes. Email and phone are required only for the main traveler and only when its
     * mandatoryFields ask for them, and the birth date is checked only when age is mandatory.
     */
    fun checkIfAllPassengersAreGood(): TripoPassenger? {
        tripoPassengersList.forEach { passenger ->
            val firstNameOk: Boolean =
                if (passenger.isFirstNameMandatory() == true) !passenger.firstName.isNullOrEmpty() else true
            val lastNameOk: Boolean =
                if (passenger.isLastNameMandatory() == true) !passenger.lastName.isNullOrEmpty() else true
            val mainTravelerHasEmail = if (passenger.isMainTraveler && passenger.mandatoryFields.email)
                (passenger.email?.length ?: 0) > 0
            else true
            val doYouHavePhoneNumberIfMandatory = if (passenger.isMainTraveler && passenger.mandatoryFields.phone)
                !passenger.phone.isNullOrEmpty()
            else true
            val ageIsCorrect =
                if (passenger.isAgeMandatory()) passenger.isBirthDateValid(provider.paxConf(selectProvider = selectedProvider)) else true

            if (!firstNameOk || !lastNameOk || !mainTravelerHasEmail || !ageIsCorrect || !doYouHavePhoneNumberIfMandatory) return passenger
        }
        return null
    }

    /**
     * From now on this profile is preferred over the initial one in every invoice check and
     * request.
     */
    fun saveLocalInvoiceProfile(invoiceProfile: InvoiceProfile) {
        localInvoiceProfile = invoiceProfile
    }

    /**
     * True only when a main traveler exists in the provider-based list and at least one of its
     * cards has an empty number. A null or empty card list gives false.
     */
    fun isLoyaltyCardNotInsertedForAccountOwner(): Boolean {
        val maintraveler = getPaxListBasedOnProviderConf().firstOrNull { it.isMainTraveler }
        return if (maintraveler != null) {
            when (maintraveler.loyaltyCards) {
                null -> {
                    false
                }

                else -> maintraveler.loyaltyCards.any { loyaltyCard -> loyaltyCard.number.isNullOrEmpty() }
            }
        } else false
    }

    /**
     * With no provider, every trip passenger is returned. With the main-traveler-only form, the
     * list holds just the main traveler, or is empty when none is flagged. Otherwise every trip
     * passenger is returned; the inner return exits the function directly.
     */
    private fun getPaxListBasedOnProviderConf(): List<TripoPassenger> {
        return selectedProvider?.let {
            if (!provider.formConf(it).showAllPassengersForm) {
                reservationRepo.getAllTripPassengers().firstOrNull { pax -> pax.isMainTraveler }?.let { listOf(it) }
                    ?: emptyList()
            } else {
                return reservationRepo.getAllTripPassengers()
            }
        } ?: reservationRepo.getAllTripPassengers()
    }

    /**
     * An empty list yields true. The main traveler is judged only by the account-owner check,
     * which is false when no provider is selected, and every other passenger is judged by isValid.
     */
    fun checkDataPassengerAreOk(): Boolean {
        return getPaxListBasedOnProviderConf().all {
            if (it.isMainTraveler) {
                selectedProvider?.let { provider ->
                    it.isAccountOwnerValid(
                        it.email,
                        it.phone,
                        areBookingContactsMandatory = this.provider.formConf(provider).areBookingContactsMandatory,
                        conf = this.provider.paxConf(selectedProvider)
                    )
                }==true
            } else
                it.isValid(provider.paxConf(selectProvider = selectedProvider))
        }
    }

    /**
     * Returns null when no provider is selected. A main traveler is reported if either the
     * account-owner check or isValid fails, while the other passengers are checked with isValid
     * only.
     */
    fun getFirstPaxWithInfoMissed(): TripoPassenger? {
        val paxList = getPaxListBasedOnProviderConf()
        return selectedProvider?.let { selected ->
            paxList.firstOrNull {
                (it.isMainTraveler && !it.isAccountOwnerValid(
                    it.email,
                    it.phone,
                    areBookingContactsMandatory = this.provider.formConf(selected).areBookingContactsMandatory,
                    conf = provider.paxConf(selectedProvider)
                )) || !it.isValid(provider.paxConf(selectProvider = selectedProvider))
            }
        }
    }

    /**
     * SharedPreferences.apply writes asynchronously. Nothing is stored when sharedPref or the
     * editor is null.
     */
    fun setLoyaltyCardDialogIsShown() {
        sharedPreferenceProvider.sharedPref?.apply {
            edit()?.putBoolean("cartafreccia_shown", true)
                ?.apply()
        }
    }

    /**
     * An absent key or a missing preferences object counts as not shown.
     */
    fun isLoyaltyCardDialogAlreadyShown(): Boolean =
        sharedPreferenceProvider.sharedPref?.let {
            it.contains("cartafreccia_shown") && it.getBoolean(
                "cartafreccia_shown",
                false
            )
        } ?: false

    /**
     * Same asynchronous write as the loyalty-card flag. saveLocalSelection reads this key before
     * showing the senior alert.
     */
    fun setSeniorModalAlreadyShown() {
        sharedPreferenceProvider.sharedPref?.apply {
            edit()?.putBoolean("SENIOR_MODAL_SHOWN", true)
                ?.apply()
        }
    }

    /**
     * Returns false until setSeniorModalAlreadyShown has stored the key as true.
     */
    fun isSeniorModalAlreadyShown(): Boolean =
        sharedPreferenceProvider.sharedPref?.let {
            it.contains("SENIOR_MODAL_SHOWN") && it.getBoolean("SENIOR_MODAL_SHOWN", false)
        } ?: false
}

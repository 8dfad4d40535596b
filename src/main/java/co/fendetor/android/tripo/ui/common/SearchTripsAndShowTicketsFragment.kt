/*
 * Runs the first step of trip booking: a list built by the activity-scoped view model, with a
 * search button that checks the inputs before starting a trip search. The button and every list
 * row send their actions to getAdapterActionDone, which opens station dialogs, date and time
 * pickers, the passengers screen or a ticket recap, and most actions end by rebuilding the list
 * through setView. When the view is created, a user who is not logged in is sent through a login
 * action first, and a logged-in user gets their local active tickets loaded. Four LiveData streams
 * from the view model switch the progress bar, rebuild the list or move on to
 * VoyageSolutionSelectionFragment. An on-draw listener is created in setView, attached in onResume
 * and removed in onPause, and it hides the search button once the first row is gone.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoSearchtripsAndShowticketsBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripAndSaleOrder
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.conf.Searchconf
import co.fendetor.android.tripo.models.init.TripoAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingOption
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.TripBookingStartAdapter
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import co.fendetor.android.tripo.usecases.ActiveTicketResponseData
import co.fendetor.android.tripo.usecases.SearchTripsResponseData
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.getDayOfMonthFromDate
import co.fendetor.android.tripo.util.getMonthValueFromDate
import co.fendetor.android.tripo.util.getYearFromDate
import co.fendetor.android.tripo.util.showDialogFragRightLeft
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.isVisible
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The host context must implement TripoFragmentListener, which onAttach checks. The fragment also
 * acts as the back-press handler, as the dismiss listener for the station dialogs and as the
 * listener for error dialogs.
 */
@AndroidEntryPoint
class SearchTripsAndShowTicketsFragment : Hilt_SearchTripsAndShowTicketsFragment(), OnBackPressedListener, DialogInterface.OnDismissListener, ShowDialogListener {

    /**
     * Back navigation clears the reservation repository held by the shared view model, so the next
     * search starts from an empty reservation.
     */
    override fun runOnbackPressed() {
        model.resetReservationRepository()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses a safe call, so observer
     * or dialog callbacks that arrive after the view is gone do nothing to the UI.
     */
    private var binding: TripoSearchtripsAndShowticketsBinding? = null
    @Inject
    lateinit var configUtility: ConfigUtility
    /**
     * Assigned in onAttach, before any lifecycle method that navigates, and used for every screen
     * change through goTo.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Created lazily on the first setView call and then reused. This keeps add and remove in
     * onResume and onPause working on the same instance. onResume calls setView before adding it,
     * so the instance exists by then.
     */
    private var listener: ViewTreeObserver.OnDrawListener? = null
    /**
     * Scoped to the host activity, so the stations, dates, passengers and outcomes set here are
     * still there after navigating to other fragments of the same activity that request this view
     * model.
     */
    private val model: SearchTripsAndShowTicketsViewModel by activityViewModels()
    /**
     * Starts true. It is set back to true when the button finds the stations missing and set to
     * false after a station is picked, unless the search type is FIXED. It is passed to
     * ChooseStationDialogFragment and decides whether onViewCreated restores the stations from the
     * flow.
     */
    private var showReturnStation = true


    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so a fixed literal is used as the
         * fallback tag.
         */
        val TAG = SearchTripsAndShowTicketsFragment::class.java.canonicalName ?: "SearchTripsAndShowTicketsFragment"

        fun newInstance(): SearchTripsAndShowTicketsFragment {
            return SearchTripsAndShowTicketsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            // Failing fast here means fragmentListener is never read while still uninitialised.
            throw RuntimeException("$context must implement fragmentListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
        UAnalyticsTracker.logSimpleScreenViewEvent(listOf(AppName.urbi), "Ticketing_tripo")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = TripoSearchtripsAndShowticketsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks run in a fixed order and only the first match acts. Missing stations open the
        // departure dialog, identical stations show a toast, a round trip with a date opens the
        // return date picker, missing passengers open the passengers screen, and only then is the
        // trip searched.
        binding?.button?.let {
            it.setSafeOnClickListener {

                when {
                    !model.stationsArePresent() -> {
                        showReturnStation = true
                        getAdapterActionDone(TripBookingStartAction.DeparturePlaceAction)
                    }
                    model.stationsAreSame() -> context?.let {
                        Helper.showToast(it, getString(R.string.tripo_stations_are_the_same))
                    }
                    model.isGoingAndReturnTripWithDate() -> {

                        // The going date is used both as the initial value and as the minimum, so
                        // the return date cannot come before the going date.
                        showDatePicker(
                            selectedDate = model.getDateSelected(false),
                            isReturn = true,
                            goingTripDate = model.getDateSelected(false)
                        )
                    }
                    !model.arePaxPresent() -> getAdapterActionDone(TripBookingStartAction.OptionSelectedAction(TripBookingOption.Pax))
                    else -> {
                        // The stations are saved before the search starts, so they are kept even
                        // if the search fails.
                        model.saveStationForFutureSearch(TripoStart.providerForTripoProvider)
                        model.searchTrip()
                    }
                }

            }
        }

        configureToolbar()
        manageObserver()
        // If the action provider returns no action, nothing happens: no progress is shown and no
        // tickets are loaded.
        if (!HelperKotlinNetwork.isUserLogged(configUtility.useMockApi())) {
            activity?.let { activity ->
                model.actionProvider.makeAction()?.let { tripoAction ->
                    showProgressbar(true)
                    // The progress bar stays visible until the login callback reports a result.
                    tripoAction.invoke(
                        TripoAction.Login(
                            activity
                        ) { wantedAction ->
                            showProgressbar(false)
                            getPostLoginActionDone(wantedAction)
                        }
                    )
                }
            }
        } else {
            getTickets()
        }
        // The stations from the flow are applied only when both exist and showReturnStation is
        // still true. In every other case the view model fills in the stations of a prefilled
        // search.
        if(model.flowProvider.getFlow().arrivalLocation != null &&
            model.flowProvider.getFlow().departureLocation != null &&
            showReturnStation){
            model.setDepartureStation(model.flowProvider.getFlow().departureLocation!!)
            model.setArrivalStation(model.flowProvider.getFlow().arrivalLocation!!)
        } else {
            model.setStationsForPrefilledSearch()
        }

    }

    private fun getTickets() {
        model.getLocalActiveTickets()
    }

    /**
     * Postlogin loads the active tickets. PostErrorlogin shows an error dialog whose
     * FinishActivity action closes the activity in onDialogDismissWithAction. Any other action
     * only hides the progress bar.
     */
    private fun getPostLoginActionDone(tripoAction: TripoAction){

        showProgressbar(false)
        if (tripoAction == TripoAction.Postlogin) {
            // user logged successfully
            getTickets()
        }else if (tripoAction == TripoAction.PostErrorlogin){
            activity?.let {
                it.showErrorDialog(getString(R.string.tripo_error_login), this,
                    DialogAction.FinishActivity)
            }
        }
    }

    /**
     * The list is rebuilt on every resume, so changes made on other screens through the shared
     * view model show up when coming back.
     */
    override fun onResume() {
        super.onResume()

        UAnalyticsTracker.logScreenViewEvent(
            listOf(
                AppName.tclub,
                AppName.tpay,
                AppName.tevo
            ),
            "treno_destinazione",
            javaClass.kotlin.simpleName.toString(),
            "treni"
        )

        setView()
        addHideShowButtonListener()
    }

    override fun onPause() {
        super.onPause()
        removeHideShowButtonListener()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again on the next onViewCreated. Each handler catches and logs exceptions instead
     * of letting them propagate.
     */
    private fun manageObserver() {
        // Loading locks the screen, a response rebuilds the list, and an error only unlocks the
        // screen.
        model.getProvidersShopItemsForUser.observe(viewLifecycleOwner, Observer{ options ->
            Helper.traceD("LIVEDATA", "getShopItemsForUser: $options", HelperNetwork.DEV)
            try{
                when(options){
                    is ActiveTicketResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    is ActiveTicketResponseData.Response -> {
                        showProgressbar(false)
                        setView()
                    }
                    is ActiveTicketResponseData.Error ->{
                        Helper.traceD("LIVEDATA", "getShopItemsForUser - $options", HelperNetwork.DEV)
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "getShopItemsForUser - Error - $options", HelperNetwork.DEV)
                    }
                    else -> {}
                }.exhaustive
            }catch (e: Exception){
                showProgressbar(false)
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }

        })

        // Active tickets follow the same pattern: Success rebuilds the list from the model, and a
        // failure only hides the progress bar. This catch block does not hide the progress bar.
        model.getLocalActiveTicketForUser.observe(viewLifecycleOwner, Observer { options ->
            Helper.traceD("LIVEDATA", "getLocalActiveTicketForUser: $options", HelperNetwork.DEV)
            try{

                when(options){
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success<List<TicketAndVoyageRecap>> -> {
                        showProgressbar(false)
                        setView()
                    }
                    is Outcome.FailureEx<List<TicketAndVoyageRecap>> ->{
                        Helper.traceD("LIVEDATA", "getLocalActiveTicketForUser - ${options.data}", HelperNetwork.DEV)
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "getLocalActiveTicketForUser - Error - ${options.data}", HelperNetwork.DEV)
                    }
                    else -> {}
                }
            }catch (e: Exception){
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })

        // Success always stores the order UUID. Trips and passengers are stored and navigation
        // happens only when the trip option list is not empty. An empty list shows the no-trip
        // dialog instead.
        model.tripSearchOutcome.observe(viewLifecycleOwner, Observer { tripOutcome ->
            Helper.traceD("LIVEDATA", "tripSearchOutcome: $tripOutcome", HelperNetwork.DEV)
            try{
                when(tripOutcome){
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success<TripAndSaleOrder> -> {
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - ${tripOutcome.data}", HelperNetwork.DEV)
                        model.setOrderUuid(tripOutcome.data.orderUuid)
                        if(tripOutcome.data.tripsAndPax.trips.tripOptionList.isNotEmpty()){
                            model.setGoingTrips(tripOutcome.data.tripsAndPax.trips.tripOptionList)
                            model.setPassengersList(tripOutcome.data.tripsAndPax.passengers)
                            // The page index is shifted by one before it is passed on. For
                            // example, a pageIndex of 0 becomes 1 and is passed with nPages.
                            val pageIndex: Int = tripOutcome.data.tripsAndPax.trips.pageIndex + 1
                            // The same string serves as the log message and as the back-stack tag
                            // of the solution screen.
                            val LOG = VoyageSolutionSelectionFragment::class.java.canonicalName + " isGoingTrip=true"
                            Helper.traceD("TRIPOSOLUTIONSELECTION", LOG, HelperNetwork.DEV)
                            fragmentListener.goTo(
                                VoyageSolutionSelectionFragment.newInstance(true, pageIndex, tripOutcome.data.tripsAndPax.trips.nPages),
                                tag = LOG
                            )

                        } else {
                            val message = getString(R.string.tripo_no_trip_available)
                            activity?.let { it.showErrorDialog(message) }
                        }


                    }
                    is Outcome.FailureEx<TripAndSaleOrder> ->{
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${tripOutcome.data}", HelperNetwork.DEV)
                        showProgressbar(false)

                        // The failure is mapped by manageError, using the selected provider, into
                        // a dialog. This fragment is passed as the dialog listener, so a
                        // FinishActivity action closes the activity.
                        activity?.let { activity ->
                            val errorService = tripOutcome.data.manageError(activity, model.selectedProvider)
                            activity.showDialogForNetError(errorService, this)
                        }

                    }
                    else -> {}
                }
            }catch (e: Exception){
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })

        // Handles the meta search, which can still be running when results arrive.
        model.tripMetaSearch.observe(viewLifecycleOwner, Observer{ tripOutcome ->
            Helper.traceD("LIVEDATA", "tripSearchOutcome: $tripOutcome", HelperNetwork.DEV)
            try{
                when(tripOutcome){
                    is SearchTripsResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    is SearchTripsResponseData.Response -> {
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - $tripOutcome", HelperNetwork.DEV)

                        // An empty result counts as final only when the status is FINISHED or
                        // CANCELLED. For example, empty options with IN_PROGRESS skip this branch
                        // and navigate, while empty options with FINISHED show the dialog. Any
                        // other combination only hides the progress bar.
                        if (tripOutcome.response.tripOptions.isEmpty() && (tripOutcome.response.tripSearchStatus == MetaTripSearchResponse.TripSearchStatus.FINISHED || tripOutcome.response.tripSearchStatus == MetaTripSearchResponse.TripSearchStatus.CANCELLED)) {
                            val message = getString(R.string.tripo_no_trip_available)
                            activity?.let { it.showErrorDialog(message) }
                        } else if(tripOutcome.response.tripOptions.isNotEmpty() || tripOutcome.response.tripSearchStatus == MetaTripSearchResponse.TripSearchStatus.IN_PROGRESS){
                            val LOG = VoyageSolutionSelectionFragment::class.java.canonicalName + " isGoingTrip=true"
                            Helper.traceD("TRIPOSOLUTIONSELECTION", LOG, HelperNetwork.DEV)
                            // The meta variant of the solution screen is opened without the page
                            // data that the non-meta path passes.
                            fragmentListener.goTo(VoyageSolutionSelectionFragment.newInstanceMeta(true), tag = LOG)

                        }


                    }
                    is SearchTripsResponseData.Error ->{
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${tripOutcome.error}", HelperNetwork.DEV)
                        showProgressbar(false)

                        activity?.let { activity ->
                            val errorService = tripOutcome.error.manageError(activity, model.selectedProvider)
                            activity.showDialogForNetError(errorService, this)
                        }

                    }
                    else -> {}
                }
            }catch (e: Exception){
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })
    }

    /**
     * Receives every action from the list adapter and from the search button, and turns each one
     * into a dialog, a picker, a navigation step or a model update.
     */
    private fun getAdapterActionDone(tripBookingStartAction: TripBookingStartAction) {
        Helper.traceD("TRIPDATECONTAINER", tripBookingStartAction.toString(), HelperNetwork.DEV)
        Helper.traceD("TRIPDATECONTAINER", "------------------------------------", HelperNetwork.DEV)
        when (tripBookingStartAction) {
            is TripBookingStartAction.DeparturePlaceAction -> {
                // The first argument is true for the departure picker and false for the arrival
                // picker in the branch below.
                activity?.supportFragmentManager?.let {
                    it.showDialogFragRightLeft(
                        ChooseStationDialogFragment.newInstance(
                            true,
                            chooseTripFragmentListener,
                            showReturnStation
                        )
                    )
                }
            }
            is TripBookingStartAction.ArrivalPlaceAction -> {
                // The arrival station can be chosen only after a departure station is set.
                // Otherwise an alert asks for the departure first.
                if (model.isDepartureStationSetted()) activity?.supportFragmentManager?.let {
                    it.showDialogFragRightLeft(
                        ChooseStationDialogFragment.newInstance(
                            false,
                            chooseTripFragmentListener,
                            showReturnStation
                        )
                    )
                } else {
                    val message = this.getString(R.string.tripo_alert_slect_departure_first)
                    activity?.let { it.showErrorDialog(message) }
                }
            }
            is TripBookingStartAction.SwitchPlacesAction -> {
                // After swapping, the stations are saved so a later prefilled search uses the
                // swapped order.
                model.switchStationsPlaces()
                model.saveStationForFutureSearch(TripoStart.providerForTripoProvider)
                setView()
            }
            is TripBookingStartAction.GoingAndReturn -> {
                model.setGoingAndReturnTrip(true)
                setView()
            }
            is TripBookingStartAction.OnlyGoing -> {
                // Switching to a one-way trip also clears any return date.
                model.setGoingAndReturnTrip(false)
                model.deleteReturnDate()
                setView()
            }
            is TripBookingStartAction.DateSelectedAction -> {
                // The picker opens on the chosen leg's current date, and the going date is the
                // minimum when a return date is picked.
                showDatePicker(model.getDateSelected(tripBookingStartAction.isReturn), tripBookingStartAction.isReturn, model.getDateSelected(false))
            }
            is TripBookingStartAction.TimeSelectedAction -> {
                try {
                    // Any exception while opening the time picker is logged and the action is
                    // dropped.
                    showTimePicker(model.getDateSelected(tripBookingStartAction.isReturn), tripBookingStartAction.isReturn)
                } catch (e: Exception){
                    Helper.traceE(TAG, Log.getStackTraceString(e), false)
                }
            }
            is TripBookingStartAction.OptionSelectedAction -> {
                when (tripBookingStartAction.type) {
                    is TripBookingOption.Pax,
                    is TripBookingOption.Passenger -> {
                        fragmentListener.goTo(
                            PassengersSelectionFragment.newInstance(),
                            tag = PassengersSelectionFragment.TAG
                        )
                    }
                    else -> {}
                }
            }
            is TripBookingStartAction.SwitchSeletedAction -> model.setNoChange(tripBookingStartAction.isActivated)
            is TripBookingStartAction.BookedTripSelectedAction -> {
                // The ticket is stored in the model before navigating, so TicketRecapFragment can
                // read it. The back-stack tag is TAG followed by "false".
                model.setTicketToShow(tripBookingStartAction.bookedTrip)
                fragmentListener.goTo(
                    TicketRecapFragment.newInstance(false),
                    tag = TicketRecapFragment.TAG+false
                )
            }
        }
    }

    /**
     * Falls back to the current moment when no date is set. The minimum is the going date when
     * picking a return date that has a going date, and today otherwise.
     */
    private fun showDatePicker(
        selectedDate: Calendar?,
        isReturn: Boolean,
        goingTripDate: Calendar?
    ) {
        val date = selectedDate ?: Calendar.getInstance()
        val dmpd = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->

                val calendarDateSelected = Calendar.getInstance()
                // Copying the old time first keeps its hour and minute. For example, 5 March at
                // 14:30 changed to 9 April becomes 9 April at 14:30.
                calendarDateSelected.time = date.time
                calendarDateSelected.set(year, monthOfYear, dayOfMonth)
                checkSelectedDateAndSet(calendarDateSelected, isReturn)
                setView()
            },
            date.time.getYearFromDate(),
            date.time.getMonthValueFromDate() - 1, // getMonthValueFromDate is 1 based, DatePickerDialog expects 0 based
            date.time.getDayOfMonthFromDate()
        )
        context?.let { dmpd.setAccentColor(ContextCompat.getColor(it, it.getColorIdFromAttr(R.attr.dsColorBrand))) }
        dmpd.setTitle(getString(R.string.tripo_date_title))
        dmpd.firstDayOfWeek = Calendar.MONDAY
        if(isReturn && goingTripDate != null){
            dmpd.setMinDate(goingTripDate)
        }else{
            dmpd.setMinDate(Calendar.getInstance())
        }
        activity?.let { dmpd.show(it.supportFragmentManager, "DATEPICKER") }
    }

    private fun showTimePicker(selectedDate: Calendar?, isReturn: Boolean) {
        try {
            // With no date set, the picker starts at the current time, so the fallback below
            // reverts to that time.
            val date = selectedDate ?: Calendar.getInstance()
            val h = date.get(Calendar.HOUR_OF_DAY)
            val m = date.get(Calendar.MINUTE)

            // The last argument selects 24-hour mode.
            val dmpd = TimePickerDialog.newInstance(
                { view, hourOfDay, minute, second ->

                    date.set(
                        date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH),
                        hourOfDay,
                        minute,
                        second
                    )
                    val selectedStartDateCompare =
                        date
                    val currentDateCompare = Calendar.getInstance()

                    // a time in the past falls back to the previously selected hour and minute
                    if(currentDateCompare.compareTo(selectedStartDateCompare) > 0){
                        date.set(
                            date.get(Calendar.YEAR),
                            date.get(Calendar.MONTH),
                            date.get(Calendar.DAY_OF_MONTH),
                            h,
                            m,
                            second
                        )
                    }
                    // The time change is written back through the same date checks as a date
                    // change.
                    checkSelectedDateAndSet(date, isReturn)
                    TimeUnit.MILLISECONDS.toSeconds(10000L)
                    setView()
                },
                h,
                m,
                true
            )

            context?.let { dmpd.setAccentColor(ContextCompat.getColor(it, it.getColorIdFromAttr(R.attr.dsColorBrand))) }
            dmpd.setTitle(getString(R.string.tripo_time_title))
            activity?.let { dmpd.show(it.supportFragmentManager, "TIMEPICKER") }
        }catch (e: Exception){
            // Failures while building or showing the picker are logged and reported to the user
            // with a generic error toast.
            Helper.traceE("ADDRESS_UTILS", Log.getStackTraceString(e), true)
            context?.let { Helper.showToast(it, it.getString(R.string.error)) }
        }
    }

    /**
     * The selected date is compared with getDateSelected(true), the date used for the return leg.
     * When a going date is set later than that return date on a round trip, the return date is
     * moved to the same moment first. For example, going 10 May with return 8 May gives both 10
     * May. Equal dates are left alone because compareTo returns 0.
     */
    private fun checkSelectedDateAndSet(selectedDate: Calendar, isReturn: Boolean) {
        var dateGoingIsAfterDateReturn = false
        val dateGoing = model.getDateSelected(true)
        if (dateGoing != null) {
            dateGoingIsAfterDateReturn = selectedDate.compareTo(dateGoing) > 0
        }
        if (!isReturn && dateGoingIsAfterDateReturn && model.goingAndRetunTrip) {
            model.setTripDate(selectedDate.time, true)
        }
        model.setTripDate(selectedDate.time, isReturn)
    }

    private fun setView() {

        // A new adapter is built from the current model list on every call, so the list always
        // reflects the latest model state rather than being patched row by row.
        val adapter = TripBookingStartAdapter(model.createViewList()) { action ->
            getAdapterActionDone(action)
        }
        context?.let {
            binding?.recyclerView?.let {
                // Both the layout manager and the adapter are replaced on each rebuild, and
                // nothing happens when context or binding is missing.
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
                Helper.traceD("STARTBOOKINGADAPTER", "adapter filled", HelperNetwork.DEV)

                // the button is shown only while the first item of the list is visible
                if (listener == null) listener = ViewTreeObserver.OnDrawListener {
                    // When row 0 is scrolled out and recycled, findViewByPosition returns null and
                    // the button keeps its last state.
                    binding?.recyclerView?.layoutManager?.findViewByPosition(0)?.let {
                        if (it.isVisible()) {
                            binding?.button?.visible(true)
                        } else {
                            binding?.button?.visible(false)
                        }
                    }
                }

            }
        }
    }

    /**
     * Does nothing until setView has created the listener.
     */
    private fun addHideShowButtonListener(){
        listener?.let {
            binding?.recyclerView?.viewTreeObserver?.addOnDrawListener(it)
        }
    }

    /**
     * Removing it in onPause stops the draw callback from running while the fragment is not in the
     * foreground.
     */
    private fun removeHideShowButtonListener(){
        listener?.let {
            binding?.recyclerView?.viewTreeObserver?.removeOnDrawListener(it)
        }
    }

    private fun configureToolbar() {
        // Locale.ROOT makes the uppercasing the same on every device locale.
        setToolbarTitle(this.getString(R.string.tripo_where_want_to_go).uppercase(Locale.ROOT))
    }

    /**
     * The home item triggers the activity's back handling and then clears the reservation, and it
     * is reported as handled. For any other item, super is called but its result is ignored, and
     * false is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity)?.onBackPressed()
                model.resetReservationRepository()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return false
    }

    /**
     * Also locks or unlocks the whole activity while the progress bar is shown. The cast requires
     * the fragment to be attached to a TripoActivity.
     */
    private fun showProgressbar(show: Boolean) {
        if (show) {
            binding?.progressbar?.visible(true)
            (activity as TripoActivity).lockView(true)
        } else {
            binding?.progressbar?.visible(false)
            (activity as TripoActivity).lockView(false)
        }
    }

    /**
     * Both callbacks store the station, save it for future searches and rebuild the list. Unless
     * the search type is FIXED, they also set showReturnStation to false, which stops
     * onViewCreated from restoring the flow's stations and is passed to later station dialogs.
     */
    private val chooseTripFragmentListener = object :
        ChooseStationDialogFragment.ChooseTripFragmentListener {
        override fun onDepartureStationSelected(
            station: BookingLocation
        ){
            model.setDepartureStation(station)
            model.saveStationForFutureSearch(TripoStart.providerForTripoProvider)
            setView()
            if(model.provider.searchMode().searchType != Searchconf.SearchType.FIXED){
                showReturnStation = false
            }
        }

        override fun onArrivalStationSelected(
            station: BookingLocation
        ){
            model.setArrivalStation(station)
            model.saveStationForFutureSearch(TripoStart.providerForTripoProvider)
            setView()
            if(model.provider.searchMode().searchType != Searchconf.SearchType.FIXED){
                showReturnStation = false
            }
        }

    }

    /**
     * The list is rebuilt whenever a dialog that reports to this fragment is dismissed, so choices
     * made in it show at once.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        setView()
    }

    /**
     * Only FinishActivity has an effect, and it closes the host activity. Every other dialog
     * action is ignored.
     */
    override fun onDialogDismissWithAction(action: DialogAction) {
        if(action is DialogAction.FinishActivity){
            activity?.finish()
        }
    }

    /**
     * Always returns true.
     */
    override fun backPressedManaged(): Boolean {
        return true
    }


}

/*
 * Lets the user pick new stations, dates and times for a post-sale change of a booked trip, then
 * runs a trip search and moves on to the solution-selection screen when trips are found. All form
 * state lives in the activity-scoped PostSaleChangeViewModel. The listener objects write station
 * and date choices into it, and setView re-renders the whole form from it after every change. The
 * search button calls searchTrip. Two outcome observers then handle progress, success and failure:
 * on success they store the trips and navigate, or ask for the next page when the current page is
 * empty.
 */
package co.fendetor.android.tripo.ui.common.postsale

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.fendetor.android.tripo.BaseFragment
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoFragmentPostSaleChangeDateTimeBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.getSearchData
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.ChooseStationDialogFragment
import co.fendetor.android.tripo.ui.common.VoyageSolutionSelectionFragment
import co.fendetor.android.tripo.util.convertDay
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import co.fendetor.android.tripo.util.formatNumber
import co.fendetor.android.tripo.util.getDayOfMonthFromDate
import co.fendetor.android.tripo.util.getHourStringFromDate
import co.fendetor.android.tripo.util.getMinuteStringFromDate
import co.fendetor.android.tripo.util.getMonthValueFromDate
import co.fendetor.android.tripo.util.getYearFromDate
import co.fendetor.android.tripo.util.showDialogFragRightLeft
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.components.SearchDouble
import com.quaderio.android.designsystem.components.listitem.ListItemButtonColumn
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.BookingLocation
import com.quaderio.android.model.v3.PostSaleOperation
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ShowDialogListener so that network-error dialogs opened from the observers can report
 * the user's chosen action back through onDialogDismissWithAction.
 */
class PostSaleChangeFragment : BaseFragment(), LifecycleOwner, ShowDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the same instance and its selections outlive this fragment's
     * view and are shared with any other fragment of that activity requesting this type.
     */
    private val model: PostSaleChangeViewModel by activityViewModels()

    /**
     * Assigned in onAttach; any use before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * callbacks arriving without a view leave the UI untouched.
     */
    private var binding: TripoFragmentPostSaleChangeDateTimeBinding? = null
    /**
     * Provider id read from the arguments in onCreate; null when the fragment was created without
     * arguments.
     */
    private var selectedProvider: String? = null

    override fun runOnbackPressed() {
        model.resetGoing()
    }

    companion object {
        /**
         * canonicalName is null for local and anonymous classes, hence the fallback to simpleName.
         */
        val TAG: String = PostSaleChangeFragment::class.java.canonicalName ?: PostSaleChangeFragment::class.java.simpleName
        val SELECTED_PROVIDER: String = "SELECTED_PROVIDER"
        fun newInstance(selectedProvider: TripoProvider): PostSaleChangeFragment =
                PostSaleChangeFragment().apply {
                    // Only the provider's id.id string is stored, under SELECTED_PROVIDER, and
                    // onCreate reads it back from there.
                    arguments = bundleOf(SELECTED_PROVIDER to selectedProvider.id.id)
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive navigation requests, rather than
        // later at the first goTo call.
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            throw RuntimeException("$context must implement fragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
        selectedProvider = arguments?.getString(SELECTED_PROVIDER, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TripoFragmentPostSaleChangeDateTimeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checkbox state is read at click time; with no binding it counts as unchecked and
        // false is passed to searchTrip.
        binding?.button?.setSafeOnClickListener {
            val noTripover = binding?.noChangeCheck?.isChecked() ?: false
            model.searchTrip(noTripover)
        }

        // configureToolbar reads the flow type from the shared model, so the model must already
        // hold it when the view is created.
        configureToolbar()
        manageObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-renders from the model, so selections made in dialogs or other screens while this one
        // was paused are shown.
        setView()
        lifecycleScope.launch {
            // Waits 500 ms, then call() sends tripSearchOutcome a null value, which the observer
            // ignores, so the last search result is not delivered again when the view is restored.
            delay(500)
            model.tripSearchOutcome.call()
        }
        // Runs right after the coroutine is launched, so the provider is saved before the delayed
        // call() executes.
        model.saveSelectedProvider(selectedProvider)
    }

    /**
     * Attached to the station selector only in the trip_change flow. In date_time_change the
     * selector is made non-clickable, so these callbacks are not wired.
     */
    val searchSelectorListener = object : SearchDouble.SearchDoubleListener {
        override fun onSearchOneClicked(id: Int) {
            activity?.supportFragmentManager?.let {
                it.showDialogFragRightLeft(
                    ChooseStationDialogFragment.newInstance(true, chooseTripFragmentListener, isFirstTime = false)
                )
            }
        }

        override fun onSearchTwoClicked(id: Int) {
            // The arrival picker opens only once a departure exists; otherwise an error dialog
            // asks for the departure first.
            if (model.isDepartureStationSetted()) {

                activity?.supportFragmentManager?.let {
                    it.showDialogFragRightLeft(
                        ChooseStationDialogFragment.newInstance(false, chooseTripFragmentListener, isFirstTime = false)
                    )
                }
            } else
                activity?.let {
                    it.showErrorDialog(getString(R.string.tripo_alert_slect_departure_first))
                }
        }
        override fun onSearchOneIconEndClicked(id: Int) {
            TODO("not implemented")
        }

        override fun onSearchTwoIconEndClicked(id: Int) {
            TODO("not implemented")
        }

        // Swaps the two stations in the model and re-renders so the fields reflect the swap.
        override fun onSwitchCLicked(id: Int) {
            model.switchStationsPlaces()
            setView()
        }
    }

    /**
     * Receives picks from ChooseStationDialogFragment; each pick is stored in the model and the
     * form is re-rendered at once.
     */
    val chooseTripFragmentListener = object : ChooseStationDialogFragment.ChooseTripFragmentListener {

        override fun onDepartureStationSelected(station: BookingLocation) {
            model.setDepartureStation(station)
            setView()
        }

        override fun onArrivalStationSelected(station: BookingLocation) {
            model.setArrivalStation(station)
            setView()
        }
    }

    /**
     * Recomputes the whole form from the model on each call, so it can be called after any single
     * change without tracking what changed.
     */
    private fun setView() {
        val type = model.flowType()

        // date_time_change keeps the stations fixed by hiding the switch and disabling clicks.
        // trip_change enables them and shows the no-change checkbox. Any other or null type shows
        // a generic error but rendering continues below.
        when (type?.type) {
            PostSaleOperation.ShopOrderType.date_time_change -> {
                binding?.searchStations?.setSwitchVisible(Visibility.GONE)
                binding?.searchStations?.setClickable(false)
            }
            PostSaleOperation.ShopOrderType.trip_change -> {
                binding?.searchStations?.setListener(searchSelectorListener)
                binding?.searchStations?.setSwitchVisible(Visibility.VISIBLE)
                binding?.searchStations?.setClickable(true)
                binding?.noChangeCheck?.visible(true)
            }
            else ->
                activity?.let {
                    it.showErrorDialog(getString(R.string.tripo_error_something_wrong))
                }
        }

        // Departure and arrival field data come from the same location set, with getSearchData
        // called with true for the first field and false for the second.
        binding?.searchStations?.setViews(model.getLocations().getSearchData(true, requireContext()),
                model.getLocations().getSearchData(false ,requireContext()))

        //going date
        binding?.goingChooseDate?.let {
            // When isOnlyReturn is true, this first row shows and edits the return date under the
            // return label; otherwise it shows the outbound date. The bold style differs by
            // whether a date is set, and a missing date shows the default no-value text.
            it.setTexts(
                    getDateText(model.getVoyageDate(model.isOnlyReturn())),
                    if (model.isOnlyReturn()) getString(R.string.tripo_date_return_label) else getString(
                            R.string.tripo_date_leaving_label
                    ),
                    getTimeText(model.getVoyageDate(model.isOnlyReturn())),
                    getString(R.string.tripo_time_label),
                    if (model.getVoyageDate(model.isOnlyReturn()) != null) {
                        R.style.Body_Bold_Uma
                    } else {
                        R.style.Body_Bold_Uto
                    },
                    R.style.Small_Uto
            )
        }

        binding?.goingChooseDate?.setListener(outboundDateListener)

        // Only the ANDATARITORNO type shows a second row bound to the return date; every other
        // type hides it.
        when (type) {
            is PostSaleTripType.ANDATARITORNO -> {
                binding?.returnChooseDate?.visible(true)
                binding?.returnChooseDate?.let {
                    it.setTexts(
                            getDateText(model.getVoyageDate(true)),
                            getString(R.string.tripo_date_return_label),
                            getTimeText(model.getVoyageDate(true)),
                            getString(R.string.tripo_time_label),
                            if (model.getVoyageDate(true) != null) {
                                R.style.Body_Bold_Uma
                            } else {
                                R.style.Body_Bold_Uto
                            },
                            R.style.Small_Uto
                    )
                }

                binding?.returnChooseDate?.setListener(returnDateListener)
            }
            else ->
                binding?.returnChooseDate?.visible(false)
        }
    }
    /**
     * Edits the same leg the first row displays, the return leg when isOnlyReturn is true. No
     * earlier-date bound is passed, so the picker's minimum is the current time.
     */
    val outboundDateListener = object : ListItemButtonColumn.ListItemButtonColumnListener {
        override fun onDoubleLabelOneClicked(id: Int) {
            showDatePicker(model.getDateSelected(model.isOnlyReturn()), model.isOnlyReturn(), null)
        }
        override fun onDoubleLabelTwoClicked(id: Int) {
            showTimePicker(model.getDateSelected(model.isOnlyReturn()), model.isOnlyReturn())
        }
    }

    val returnDateListener = object : ListItemButtonColumn.ListItemButtonColumnListener {
        override fun onDoubleLabelOneClicked(id: Int) {
            // Passes the outbound selection as goingTripDate, so the return date cannot be set
            // before the outbound date.
            showDatePicker(model.getDateSelected(true), true, model.getDateSelected(false))
        }
        override fun onDoubleLabelTwoClicked(id: Int) {
            showTimePicker(model.getDateSelected(true), true)
        }
    }


    /**
     * Builds weekday name, day/month/year from a Calendar. Calendar.MONTH is zero-based, so a
     * MONTH value of 2 is printed as 3. A null date yields the default no-value string.
     */
    private fun getDateText(date: Date?): String {
        val calendarDepartureOut = Calendar.getInstance()
        return if (date != null) {
            calendarDepartureOut.time = date
            requireContext().convertDay(calendarDepartureOut.get(Calendar.DAY_OF_WEEK)) + " " +
                    calendarDepartureOut.get(Calendar.DAY_OF_MONTH).formatNumber() + "/" + (calendarDepartureOut.get(Calendar.MONTH) + 1).formatNumber() + "/" +
                    calendarDepartureOut.get(Calendar.YEAR)
        } else
            requireContext().getString(R.string.tripo_default_no_value)
    }

    /**
     * Fills the tripo_time_selected template with the hour and minute strings of the date; a null
     * date yields the default no-value string.
     */
    private fun getTimeText(date: Date?): String {
        val calendarDepartureOut = Calendar.getInstance()
        return if (date != null) {
            calendarDepartureOut.time = date
            requireContext().getString(
                    R.string.tripo_time_selected,
                    getHourStringFromDate(requireContext(), calendarDepartureOut.time),
                    getMinuteStringFromDate(
                            requireContext(),
                            calendarDepartureOut.time
                    )
            )
        } else
            requireContext().getString(R.string.tripo_default_no_value)
    }

    private fun manageObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again on the next onViewCreated.
        model.tripSearchOutcome.observe(viewLifecycleOwner, { tripOutcome ->

            try {
                when (tripOutcome) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)

                        Helper.traceD("LIVEDATA", "tripSearchOutcome - ${tripOutcome.data}", HelperNetwork.DEV)
                        // A non-empty page stores trips and passengers, then opens the selection
                        // screen with pageIndex + 1 and the page count.
                        if (tripOutcome.data.trips.tripOptionList.isNotEmpty()) {
                            model.setGoingTrips(tripOutcome.data.trips.tripOptionList)
                            model.setPassengersList(tripOutcome.data.passengers)
                            fragmentListener.goTo(
                                VoyageSolutionSelectionFragment.newInstance(!model.isOnlyReturn(), tripOutcome.data.trips.pageIndex + 1, tripOutcome.data.trips.nPages),
                                tag = VoyageSolutionSelectionFragment.TAG + "true"
                            )
                        } else
                            if ((tripOutcome.data.trips.nPages ?: 0) > tripOutcome.data.trips.pageIndex + 1)
                                // The answer to this request arrives on
                                // tripSearchPaginatedOutcome, handled by the second observer, not
                                // on this one.
                                model.searchTripPaginated(tripOutcome.data.trips.pageIndex + 1, model.isOnlyReturn())
                            else
                                context?.let { it.showInfoDialog("", getString(R.string.tripo_no_trip_available)) }
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${tripOutcome.data}", HelperNetwork.DEV)
                        showProgressbar(false)
                        activity?.let {
                            // The error is mapped with the selected provider, and the dialog gets
                            // this fragment as listener, so a GotoEntryPoint action reaches
                            // onDialogDismissWithAction.
                            val errorData = tripOutcome.data.manageError(it, model.getSelectedProvider())
                            it.showDialogForNetError(errorData, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception thrown while handling an outcome is caught and only traced, so it
                // does not crash the screen.
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }

        })

        // Same flow as the first observer, but its data is the page object itself. Passengers are
        // not updated here, and an exhausted search ends in an error dialog rather than an info
        // dialog.
        model.tripSearchPaginatedOutcome.observe(viewLifecycleOwner, { tripOutcome ->

            try {
                when (tripOutcome) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)

                        Helper.traceD("LIVEDATA", "tripSearchOutcome - ${tripOutcome.data}", HelperNetwork.DEV)
                        if (tripOutcome.data.tripOptionList.isNotEmpty()) {
                            model.setGoingTrips(tripOutcome.data.tripOptionList)
                            fragmentListener.goTo(
                                VoyageSolutionSelectionFragment.newInstance(!model.isOnlyReturn(), tripOutcome.data.pageIndex + 1, tripOutcome.data.nPages),
                                tag = VoyageSolutionSelectionFragment.TAG + "true"
                            )
                        } else
                            if ((tripOutcome.data.nPages ?: 0) > tripOutcome.data.pageIndex + 1)
                                // Keeps paging forward through empty pages until one has trips or
                                // pageIndex + 1 reaches nPages.
                                model.searchTripPaginated(tripOutcome.data.pageIndex + 1, model.isOnlyReturn())
                            else
                                activity?.let { it.showErrorDialog(getString(R.string.tripo_no_trip_available)) }
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${tripOutcome.data}", HelperNetwork.DEV)
                        showProgressbar(false)
                        activity?.let {
                            val errorData = tripOutcome.data.manageError(it, model.getSelectedProvider())
                            it.showDialogForNetError(errorData, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })
    }
    private fun configureToolbar() {
        // The title depends on the flow type, so the model must hold that type before this runs.
        setToolbarTitle(getTitleForPostSaleAction(model.flowType()))
        showBack(true)
    }

    /**
     * Maps the three known operation types to their titles; any other or null type gets the
     * generic post-sale title.
     */
    private fun getTitleForPostSaleAction(flowType: PostSaleTripType?): String =
            when (flowType?.type) {
                PostSaleOperation.ShopOrderType.date_time_change -> requireContext().getString(R.string.tripo_change_date_time)
                PostSaleOperation.ShopOrderType.trip_change -> requireContext().getString(R.string.tripo_change_trip)
                PostSaleOperation.ShopOrderType.cancellation -> requireContext().getString(R.string.tripo_post_sale_action_cancellation)
                else -> requireContext().getString(R.string.tripo_post_sale)
            }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Navigates back first, then clears the reservation repository, and reports the
                // home item as consumed.
                activity?.onBackPressed()
                model.resetReservationRepository()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return false
    }

    /**
     * Shows or hides the progress bar and locks or unlocks the activity's view to match; the cast
     * requires the host activity to be a TripoActivity.
     */
    private fun showProgressbar(show: Boolean) {
        when (show) {
            true -> {
                binding?.progressBar?.visible(true)
                (activity as TripoActivity).lockView(true)
            }
            else -> {
                binding?.progressBar?.visible(false)
                (activity as TripoActivity).lockView(false)
            }
        }
    }

    private fun showDatePicker(
        selectedDate: Calendar?, isReturn: Boolean, goingTripDate: Calendar?
        ) {
        // Falls back to the current date when the leg has no date yet.
        val searchDate = selectedDate ?: Calendar.getInstance()
        val c = searchDate.time
        val year = c.getYearFromDate()
        val month = c.getMonthValueFromDate()
        val dayOfMonth = c.getDayOfMonthFromDate()


        // The month is passed as month - 1 because this picker, like Calendar, takes zero-based
        // months.
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->

                val localDate = Calendar.getInstance()
                // Starts from the opened date so its time of day is kept and only year, month and
                // day are replaced.
                localDate.time = searchDate.time
                localDate.set(year, monthOfYear, dayOfMonth)

                // Stores the new date, possibly moving the return date as well, then re-renders
                // both rows.
                checkSelectedDateAndSet(localDate, isReturn)

                setView()

            },
            year,
            month - 1,
            dayOfMonth
            )

        context?.let {
            datePickerDialog.accentColor = ContextCompat.getColor(
                    it,
                    it.getColorIdFromAttr(R.attr.dsColorBrand)
            )
        }

        datePickerDialog.setTitle(getString(R.string.tripo_date_title))
        datePickerDialog.firstDayOfWeek = Calendar.MONDAY

        val calendar = Calendar.getInstance()

        // The return leg cannot go before the chosen outbound date. In every other case the
        // minimum is the current moment, which blocks past days.
        datePickerDialog.minDate =
                if (isReturn && goingTripDate != null)
                    goingTripDate
                else
                    calendar
        activity?.let {
            datePickerDialog.show(it.supportFragmentManager, "DATEPICKER")
        }
    }

    private fun showTimePicker(selectedDate: Calendar?, isReturn: Boolean) {
        // Opens on the leg's stored time, or on the current time when none is set, in 24-hour
        // mode.
        val c: Calendar = selectedDate?: Calendar.getInstance()
        val hour: Int = c.get(Calendar.HOUR_OF_DAY)
        val minute: Int = c.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourPicker, minutePicker, second ->

                c.set(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH),  c.get(Calendar.DAY_OF_MONTH), hourPicker, minutePicker, second
                )

                // a time already in the past restores the previously selected hour and minute
                if (selectedDate != null && Calendar.getInstance() > selectedDate) {

                    c.set(
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH),  c.get(Calendar.DAY_OF_MONTH), hour, minute, second
                    )
                }
                // Applies the same outbound/return consistency rule as a date change before
                // storing the value.
                checkSelectedDateAndSet(c, isReturn)

                TimeUnit.MILLISECONDS.toSeconds(10*1000)
                setView()
            }, hour, minute, true
            )


        context?.let {
            timePickerDialog.accentColor = ContextCompat.getColor(
                    it,
                    it.getColorIdFromAttr(R.attr.dsColorBrand)
            )
        }
        timePickerDialog.setTitle(getString(R.string.tripo_time_title))
        activity?.let {
            timePickerDialog.show(it.supportFragmentManager, "TIMEPICKER")
        }
    }

    /**
     * Stores a date for one leg while keeping the return date from falling before the outbound
     * date.
     */
    private fun checkSelectedDateAndSet(selectedDate: Calendar, isReturn: Boolean) {
        val dateSelected = model.getDateSelected(isReturn)
        // When the outbound date of a round trip moves forward past the return date, the return
        // date is moved to match. The call after this stores the new date for this leg.
        if (dateSelected != null && selectedDate > dateSelected && !isReturn && model.getGoingAndReturnTrip()) {
            // Reached only when an outbound date was already stored. For example, outbound moved
            // from 09:00 to 17:00 on a day whose return is 12:00: 17:00 > 12:00, so the return
            // becomes 17:00. A return later than the new outbound is left alone.
            val returnDate = model.getDateSelected(true)
            if (returnDate != null && selectedDate > returnDate) {
                model.setTripDate(selectedDate.time, isReturn = true)
            }
        }
        model.setTripDate(selectedDate.time, isReturn = isReturn)
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        when (action) {
            // Only GotoEntryPoint is handled: the model's gotoProvider supplies the entry point,
            // which navigates through fragmentListener. All other dismiss actions are ignored.
            DialogAction.GotoEntryPoint -> {
                val entryPoint = model.gotoProvider.getPointOfEntrance()
                entryPoint.goto(fragmentListener, activity)
            }
            else -> {}
        }
    }
}

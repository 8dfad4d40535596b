/*
 * Shows the trip solutions for one leg of a booking, outbound or return, and takes the user's pick
 * forward through a ViewModel shared with the activity. The companion factories put the leg and
 * the search mode into the arguments, and onCreate reads them back. In paginated mode, pages are
 * appended and nextIndex/nPages track the cursor. In meta mode, a search is started or continued
 * by id and polled while its status is IN_PROGRESS. Observers registered in manageObserver react
 * to the model's LiveData: they toggle progress, rebuild the list through fillAdapter, and
 * navigate through fragmentListener. Taps from the list or the detail sheet all reach
 * voyageClicked, whose request result comes back to those observers.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoFragmentVoyageSolutionSelectionBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.VoyageSolutionsAdapter
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import co.fendetor.android.tripo.ui.common.support.VoyageDetailSupport
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageSolutionSelectionViewModel
import co.fendetor.android.tripo.usecases.CreateSaleOrderResponseData
import co.fendetor.android.tripo.usecases.SearchTripsResponseData
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.checkIfAreSameDay
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.formatDateForVoyageSelection
import co.fendetor.android.tripo.util.formatDateForVoyageSelectionWithTime
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.getLocationShortName
import co.fendetor.android.tripo.util.getPassengerDetailTitleText
import co.fendetor.android.tripo.util.hide
import co.fendetor.android.tripo.util.resolveProviderImage
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.ProviderType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements OnBackPressedListener so that back clears this leg's state in the model. Implements
 * ShowDialogListener so that a dismissed dialog can send the user back or to the provider's entry
 * point.
 */
@AndroidEntryPoint
internal class VoyageSolutionSelectionFragment : Hilt_VoyageSolutionSelectionFragment(),
    OnBackPressedListener, ShowDialogListener {
    private var _binding: TripoFragmentVoyageSolutionSelectionBinding? = null
    /**
     * Scoped to the activity, so trip options, selections and search state are shared by the
     * outbound instance, the return instance and the screens that follow.
     */
    private val model: VoyageSolutionSelectionViewModel by activityViewModels()
    /**
     * Set in onAttach, which throws unless the host implements TripoFragmentListener. All forward
     * navigation goes through it.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * True for the outbound leg and false for the return leg. It picks which options, locations,
     * date and toolbar title are shown, and it defaults to true when the argument is missing.
     */
    private var isGoingTrip = true
    private var useMeta: Boolean = false
    /**
     * Index of the next page to request. When a page with pageIndex 2 arrives, it becomes 3. It is
     * passed with nPages to createListForTripSolution each time the list is rebuilt.
     */
    private var nextIndex: Int = 0
    /**
     * Stays null unless a page count was put in the arguments or a paginated response supplied
     * one.
     */
    private var nPages: Int? = null
    /**
     * Meta-mode search id from the arguments. It is used only when the model does not already hold
     * a search id.
     */
    private var tripSearchId: String? = null
    /**
     * Trip option to select automatically once the meta search finishes; it needs providerId as
     * well. removeTriOptionId clears it before this instance opens the return leg.
     */
    private var tripOptionId: String? = null
    private var providerId: String? = null
    /**
     * Scroll state saved just before another page is requested. Every later fillAdapter restores
     * it, so the rebuilt list keeps its position.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * This is created in onViewCreated from the binding for each new view, and released in
     * onDestroyView. It needs voyageDetailBehaviour, which is set in onViewCreated.
     */
    private var voyageDetailSupport: VoyageDetailSupport? = null
    /**
     * Behaviour of the detail bottom sheet. It is set and hidden in onViewCreated before
     * voyageDetailSupport is built around it.
     */
    private lateinit var voyageDetailBehaviour: BottomSheetBehavior<LinearLayoutCompat>

    /**
     * Keys for the argument bundle written by the factories and read back in onCreate. The next
     * page index is stored under the "PAGEINDEX" key. TAG is the navigation tag used when a
     * return-leg instance is opened.
     */
    companion object {
        private const val GOINGTRIP = "GOINGTRIP"
        private const val USEMETA = "USEMETA"
        private const val NEXTINDEX = "PAGEINDEX"
        private const val NPAGES = "NPAGES"
        private const val TRIP_SEARCH_ID = "TRIP_SEARCH_ID"
        private const val TRIP_OPTION_ID = "TRIP_OPTION_ID"
        private const val TRIP_PROVIDER_SELECTED = "TRIP_PROVIDER_SELECTED"
        val TAG = VoyageSolutionSelectionFragment::class.java.canonicalName ?: "VoyageSolutionSelectionFragment"

        // Meta mode without a search id. checkUseMetaAndContinueSearch then only continues a
        // search the model already holds.
        fun newInstanceMeta(isGoing: Boolean): VoyageSolutionSelectionFragment {
            val fragment = VoyageSolutionSelectionFragment()
            val args = Bundle()
            args.putBoolean(GOINGTRIP, isGoing)
            args.putBoolean(USEMETA, true)
            fragment.arguments = args
            return fragment
        }

        // Paginated mode starting at nextIndex. The page count is stored only when it is not null,
        // so that onCreate can leave nPages null.
        fun newInstance(isGoing: Boolean, nextIndex: Int, nPages: Int?): VoyageSolutionSelectionFragment {
            val fragment = VoyageSolutionSelectionFragment()
            val args = Bundle()
            args.putBoolean(GOINGTRIP, isGoing)
            args.putInt(NEXTINDEX, nextIndex)
            if (nPages != null) args.putInt(NPAGES, nPages)
            args.putBoolean(USEMETA, false)
            fragment.arguments = args
            return fragment
        }

        // Meta mode with a search id to start if the model holds none. The option id and provider
        // id are stored even when null, which makes them read back as null.
        fun newInstance(
            tripSearchId: String,
            isGoing: Boolean,
            tripOptionId: String? = null,
            providerId: String? = null
        ): VoyageSolutionSelectionFragment {
            val fragment = VoyageSolutionSelectionFragment()
            val args = Bundle()
            args.putBoolean(GOINGTRIP, isGoing)
            args.putString(TRIP_SEARCH_ID, tripSearchId)
            args.putString(TRIP_OPTION_ID, tripOptionId)
            args.putString(TRIP_PROVIDER_SELECTED, providerId)
            args.putBoolean(USEMETA, true)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Resets only this leg, so leaving the return list does not clear the outbound choice.
     */
    override fun runOnbackPressed() {
        if (isGoingTrip) {
            model.resetGoing()
        } else {
            model.resetReturn()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TripoFragmentListener) {
            this.fragmentListener = context
        } else {
            throw RuntimeException("$context must implement fragmentListener")
        }
    }

    /**
     * Argument defaults match the field defaults. setHasOptionsMenu lets the toolbar home button
     * reach onOptionsItemSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isGoingTrip = it.getBoolean(GOINGTRIP, true)
            useMeta = it.getBoolean(USEMETA, false)
            nextIndex = it.getInt(NEXTINDEX, 0)
            // getInt returns 0 for a missing key. The key's presence is therefore checked first,
            // so that a missing page count stays null instead of becoming 0.
            if (it.get(NPAGES) != null) nPages = it.getInt(NPAGES)
            tripSearchId = it.getString(TRIP_SEARCH_ID, null)
            tripOptionId = it.getString(TRIP_OPTION_ID, null)
            providerId = it.getString(TRIP_PROVIDER_SELECTED, null)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here; the fragment manager adds it to the container.
        _binding = TripoFragmentVoyageSolutionSelectionBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet gets ::voyageClicked, so a selection made from the detail sheet follows
        // the same path as a tap in the list.
        _binding?.voyageSolutionTripDetail?.let {
            voyageDetailBehaviour = BottomSheetBehavior.from(it.bottomSheet)
            voyageDetailBehaviour.hide()
            voyageDetailSupport = VoyageDetailSupport(
                it,
                voyageDetailBehaviour,
                ::voyageClicked
            )
        }

        // Any exception is reported to the crash hook, shown as an error toast and traced, so the
        // screen stays open. If setView throws, manageObserver and configureToolbar are skipped
        // for this view, and no LiveData updates reach it.
        try {
            setView()
            manageObserver()
            configureToolbar()
        } catch (e: Exception) {
            Helper.crashReport?.invoke("VoyageSolutionSelectionFragment", e, null)
            activity?.let {
                Helper.showToast(it, getString(R.string.error))
            }
            val throwable = Log.getStackTraceString(e)
            Helper.traceE("VoyageSolutionSelectionFragment", throwable, true)
        }
    }

    /**
     * Called from onResume. In meta mode it continues the model's existing search, or else starts
     * one from the argument id; with neither, nothing is started. The search placeholder is then
     * shown only while this leg has no options.
     */
    private fun checkUseMetaAndContinueSearch() {
        if (useMeta) {
            if (model.isSearchTripIdSet()) {
                model.checkInfoTripSearchAndContinueSearch()
            } else if (tripSearchId.isNullOrEmpty().not()) {
                model.setTripSearchIdAndStart(tripSearchId!!)
            }
        }
        _binding?.searchSolution?.visible(model.getTripOptions(isGoingTrip).isEmpty())
    }

    /**
     * Reuses the search placeholder view, replacing its text with the no-trips message.
     */
    private fun showSearchSolutionWithNoResult() {
        _binding?.textSearch?.text = getString(R.string.tripo_no_trip_available)
        _binding?.searchSolution?.visible(true)
    }

    private fun configureToolbar() {
        // The title depends only on the leg.
        val name = getString(if (isGoingTrip) R.string.tripo_going_trip_label else R.string.tripo_return_label)
        Helper.traceD("URBITOOLBAR", name, HelperNetwork.DEV)
        setToolbarTitle(name)
    }

    /**
     * Runs on every return to this screen, so the header, the list and the meta search are
     * refreshed each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        UAnalyticsTracker.logScreenViewEvent(
            listOf(AppName.tclub, AppName.tpay, AppName.tevo),
            if (isGoingTrip) {
                "treno_scelta_andata"
            } else {
                "treno_scelta_ritorno"
            },
            this::class.simpleName.toString(),
            "treni"
        )
        // On the outbound screen, any return-leg state is dropped. Coming back from the return
        // list therefore forces a new return choice.
        if (isGoingTrip) {
            model.resetReturn()
        }

        setView()
        lifecycleScope.launch {
            // call() sends a null value, which the observer ignores, so a page already handled is
            // not delivered again when the view is recreated.
            model.tripSearchPaginatedOutcome.call()
            delay(500)
        }
        // Runs after setView, so the placeholder visibility set by setView is overridden according
        // to whether this leg has options.
        checkUseMetaAndContinueSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released in onDestroyView. Every access therefore goes through the nullable
        // _binding.
        _binding = null
        voyageDetailSupport = null
    }

    /**
     * The up button goes through the activity's back dispatcher, the same way as a system back
     * press. Other items return false even after calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
            false
        }
    }

    /**
     * Fills the header from the model: the provider icon tinted with the theme's dsColorUlisse
     * attribute, the date and passenger line, the route, and the vehicle background. It then
     * rebuilds the list. Each block is skipped when the fragment has no context.
     */
    private fun setView() {
        context?.let {
            _binding?.tripbookingIconService?.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    model.getSelectedProvider().resolveProviderImage()
                )
            )
        }
        context?.let {
            _binding?.tripbookingIconService?.setColorFilter(
                ContextCompat.getColor(
                    it,
                    it.getColorIdFromAttr(R.attr.dsColorUlisse)
                )
            )
        }

        context?.let {
            _binding?.tripbookingTripDateTextview?.text = getSummaryInfo(isGoingTrip, it)
            _binding?.tribookingDeparturePlaces?.text =
                Html.fromHtml(
                    getString(
                        R.string.tripo_from_to,
                        it.getLocationShortName(
                            if (isGoingTrip) model.getSelectedLocation(true) else model.getSelectedLocation(
                                false
                            )
                        ),
                        it.getLocationShortName(
                            if (isGoingTrip) model.getSelectedLocation(false) else model.getSelectedLocation(
                                true
                            )
                        )
                    )
                )
            // The route and date lines appear only once a departure location is set in the model.
            _binding?.tribookingDeparturePlaces?.visible(model.isDepartedLocationSet())
            _binding?.tripbookingTripDateTextview?.visible(model.isDepartedLocationSet())
            _binding?.vehicleBackgroundImage?.setImageResource(
                if (model.provider.getTypeFirstProvider() == ProviderType.bus) {
                    R.drawable.ic_tripo_bus_empty
                } else {
                    R.drawable.ic_tripo_train_symbol
                }
            )
        }

        if (model.getTripOptions(isGoingTrip).isNotEmpty()) {
            _binding?.searchSolution?.visible(true)
        }
        fillAdapter()
    }

    /**
     * Builds "date, passengers" for the header. getVoyageDate takes the negated leg flag: false
     * for the outbound leg and true for the return leg. For example, with a non-selectable hour
     * and a date that is not today, the text is the formatted date, then tripo_time_selected
     * filled with "00" and "00", then a comma and the passenger title.
     */
    private fun getSummaryInfo(goingTrip: Boolean, context: Context): String {
        val dateText = if (model.provider.isTripHourSelectable()) {
            formatDateForVoyageSelectionWithTime(context, model.getVoyageDate(!goingTrip))
        } else {
            // without a selectable hour, only today's trips show their time; other days show midnight
            val voyageDate = model.getVoyageDate(!goingTrip)
            if (voyageDate != null && voyageDate.checkIfAreSameDay(Date())) {
                formatDateForVoyageSelectionWithTime(
                    context,
                    model.getVoyageDate(!goingTrip)
                )
            } else {
                formatDateForVoyageSelection(
                    context,
                    model.getVoyageDate(!goingTrip)
                ) + " " + context.getString(
                    R.string.tripo_time_selected,
                    "00",
                    "00"
                )
            }
        }
        // The passenger title is built from the model's total passenger count.
        val personPl = context.getPassengerDetailTitleText(model.getPaxTotalAmount())
        return "$dateText, $personPl"
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each new view registers again and none
     * outlives its view. Each handler catches its own exceptions and only traces them.
     */
    private fun manageObserver() {
        // Receives the result of searchReturnTrip, which is started from the selectTripLiveData
        // handler. When options are found, they are stored and the return list opens. An empty
        // result shows an error dialog and keeps the user on this screen.
        model.tripReturnSearchOutcome.observe(viewLifecycleOwner) { tripOutcome ->
            Helper.traceD("LIVEDATA", "tripSearchOutcome: $tripOutcome", HelperNetwork.DEV)
            try {
                when (tripOutcome) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - ${tripOutcome.data}", HelperNetwork.DEV)
                        if (tripOutcome.data.trips.tripOptionList.isNotEmpty()) {
                            model.setReturnTrips(tripOutcome.data.trips.tripOptionList)
                            // Cleared before navigating. When this outbound instance resumes, the
                            // meta observer then refreshes the list and no longer selects the same
                            // option again.
                            removeTriOptionId()
                            Helper.traceD(
                                "TRIPOSOLUTIONSELECTION",
                                VoyageSolutionSelectionFragment::class.java.canonicalName + " isGoingTrip=false",
                                HelperNetwork.DEV
                            )
                            // The return leg opens as a new non-meta instance with the paging
                            // cursor of the return search's own page.
                            fragmentListener.goTo(
                                newInstance(false, tripOutcome.data.trips.pageIndex + 1, tripOutcome.data.trips.nPages),
                                tag = TAG
                            )
                        } else {
                            val errorMessage = getString(R.string.tripo_no_trip_available)
                            activity?.let { activity ->
                                activity.showErrorDialog(
                                    errorMessage
                                )
                            }
                        }
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD(
                            "LIVEDATA",
                            "tripSearchOutcome - Error - ${tripOutcome.data}",
                            HelperNetwork.DEV
                        )
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = tripOutcome.data.manageError(
                                activity,
                                tripoProvider = model.getSelectedProvider()
                            )
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        // Handles paginated pages for this leg. A non-empty page is appended to the model's list,
        // the cursor moves past it, the placeholder is hidden, and the list is rebuilt.
        model.tripSearchPaginatedOutcome.observe(viewLifecycleOwner) { tripOutcome ->
            try {
                when (tripOutcome) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)
                        if (tripOutcome.data.tripOptionList.isNotEmpty()) {
                            Helper.traceD(
                                "VoyageSolutionSelectionFragment",
                                "tripSearchOutcome - ${tripOutcome.data}",
                                HelperNetwork.DEV
                            )
                            model.addMoreTrips(tripOutcome.data.tripOptionList, isGoingTrip)
                            // For example, pageIndex 2 with nPages 5 gives nextIndex 3.
                            nextIndex = tripOutcome.data.pageIndex
                            nextIndex += 1
                            nPages = tripOutcome.data.nPages
                            _binding?.searchSolution?.visible(false)
                            fillAdapter()
                        } else {
                            // empty page: search the next one if there are more pages
                            if ((tripOutcome.data.nPages ?: 0) > tripOutcome.data.pageIndex + 1) {
                                // searchTripPaginated takes the negated leg flag, as in the
                                // MoreResult branch.
                                val goExchange = isGoingTrip.not()
                                model.searchTripPaginated(tripOutcome.data.pageIndex + 1, goExchange)
                            } else {
                                val errorMessage = getString(R.string.tripo_no_more_trip_available)
                                activity?.let { activity ->
                                    activity.showErrorDialog(
                                        errorMessage,
                                        this,
                                        DialogAction.Back
                                    )
                                }
                                // The cursor still moves past the last page, and the list is
                                // rebuilt, so the list reflects the final page reached.
                                nextIndex = tripOutcome.data.pageIndex
                                nextIndex += 1
                                nPages = tripOutcome.data.nPages
                                showSearchSolutionWithNoResult()
                                fillAdapter()
                            }
                        }
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD(
                            "LIVEDATA",
                            "tripSearchOutcome - Error - ${tripOutcome.data}",
                            HelperNetwork.DEV
                        )
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = tripOutcome.data.manageError(
                                activity,
                                tripoProvider = model.getSelectedProvider()
                            )
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        // Drives the meta search. Errors show a dialog only when this leg has nothing listed yet.
        // Responses refresh the list, keep polling while the search runs, and, once it is
        // finished, either report that nothing was found or select the pending option.
        model.tripMetaSearch.observe(viewLifecycleOwner) { responseData ->
            try {
                when (responseData) {
                    is SearchTripsResponseData.Error -> {
                        Helper.traceD(
                            "LIVEDATA",
                            "tripSearchOutcome - Error - ${responseData.error}",
                            HelperNetwork.DEV
                        )
                        _binding?.linearProgress?.visible(false)
                        if (model.getTripOptions(isGoingTrip).isEmpty()) {
                            context?.let {
                                val message = responseData.error.message ?: it.getString(R.string.error)
                                // Dismissing the dialog with the negative action leads to
                                // onDialogDismissWithAction with Back, which leaves the screen.
                                it.showInfoDialog("", message, listener = this, negativeDialogAction = DialogAction.Back)
                            }
                        }
                    }
                    is SearchTripsResponseData.Loading -> {
                        _binding?.linearProgress?.visible(true)
                    }
                    is SearchTripsResponseData.Response -> {
                        if (responseData.response.tripOptions.isNotEmpty()) {
                            // with a pending trip option the list is not refreshed, it is selected once the search ends
                            if (tripOptionId.isNullOrEmpty()) {
                                _binding?.searchSolution?.visible(false)
                                fillAdapter()
                            }
                        }
                        // Each in-progress response asks the model for the next status, so polling
                        // continues until a response with another status arrives.
                        if (responseData.response.tripSearchStatus == MetaTripSearchResponse.TripSearchStatus.IN_PROGRESS) {
                            model.checkInfoTripSearchAndContinueSearch()
                        } else {
                            _binding?.linearProgress?.visible(false)
                            // Finished with nothing listed for this leg: the no-result placeholder
                            // and an info dialog whose negative action goes back.
                            if (model.isSearchInFinish() && model.getTripOptions(isGoingTrip).isEmpty()) {
                                showSearchSolutionWithNoResult()
                                val errorMessage = getString(R.string.tripo_no_trip_available)
                                context?.let {
                                    it.showInfoDialog("", errorMessage, listener = this, negativeDialogAction = DialogAction.Back)
                                }
                            } else if (model.isSearchInFinish()) {
                                // Both ids are required. The pending option is selected through
                                // voyageClicked, just like a tap.
                                if (tripOptionId.isNullOrEmpty().not() && providerId.isNullOrEmpty().not()) {
                                    voyageClicked(tripOptionId!!, providerId!!)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        // Result of selectTrips in non-meta mode. A response leads to one of three next steps. The
        // offer details screen opens when the provider's configuration allows offer selection.
        // Otherwise, a return search starts when a return date exists and no return offer is
        // selected yet. In all remaining cases, passenger selection opens.
        model.selectTripLiveData.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    is SelectTripResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = it.error.manageError(
                                activity,
                                tripoProvider = model.getSelectedProvider()
                            )
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    SelectTripResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    is SelectTripResponseData.Response -> {
                        if (model.provider.generalConf(model.getSelectedProvider()).offerSelectionAllowed) {
                            // The tag includes the leg flag, so the outbound and return details
                            // screens get different tags.
                            fragmentListener.goTo(
                                VoyageDetailsSelectionFragment.newInstance(isGoingTrip),
                                tag = VoyageDetailsSelectionFragment.TAG + isGoingTrip
                            )
                        } else if (model.getReturnDate() != null && model.isReturnOfferSelected().not()) {
                            // The result of this search arrives in the tripReturnSearchOutcome
                            // observer, which opens the return list.
                            model.searchReturnTrip(false)
                        } else {
                            fragmentListener.goTo(
                                PassengersSelectionFragment.newInstance(false),
                                tag = PassengersSelectionFragment.TAG
                            )
                        }
                        showProgressbar(false)
                    }
                    else -> {}
                }.exhaustive
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }
        // Result of createMetaSaleOrder started in voyageClicked. A response only hides the
        // progress bar; this observer does not navigate.
        model.createMetaSaleOrder.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    is CreateSaleOrderResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let { act ->
                            val error = it.error.manageError(
                                act,
                                tripoProvider = model.getSelectedProvider()
                            )
                            act.showDialogForNetError(error, this)
                        }
                    }
                    CreateSaleOrderResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    is CreateSaleOrderResponseData.Response -> {
                        showProgressbar(false)
                    }
                    else -> {}
                }.exhaustive
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        // A success rebuilds the list from the model's current data. A failure only hides the
        // progress bar and shows no dialog.
        model.realTimeOutcome.observe(viewLifecycleOwner) { tripOutcome ->
            Helper.traceD("LIVEDATA", "tripSelectOutcome: $tripOutcome", HelperNetwork.DEV)
            try {
                when (tripOutcome) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "tripSelectOutcome - ${tripOutcome.data}", HelperNetwork.DEV)
                        fillAdapter()
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD(
                            "LIVEDATA",
                            "tripSearchOutcome - Error - ${tripOutcome.data}",
                            HelperNetwork.DEV
                        )
                        showProgressbar(false)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }
    }

    /**
     * The argument is removed too. A recreated fragment rereads its arguments in onCreate, so this
     * keeps it from restoring the option.
     */
    private fun removeTriOptionId() {
        tripOptionId = null
        arguments?.remove(TRIP_OPTION_ID)
    }

    /**
     * Builds a new adapter on every call from the model's list for this leg, the page cursor and
     * the page count. Adapter actions are routed to getActionDone. Saved scroll state is restored
     * afterwards so the rebuilt list keeps its place.
     */
    private fun fillAdapter() {
        val adapter = VoyageSolutionsAdapter(
            model.createListForTripSolution(isGoingTrip, nextIndex, nPages)
        ) { action ->
            getActionDone(action)
        }
        _binding?.tripbookingVoyageSolutionsRv?.adapter = adapter
        recyclerViewState?.let {
            (_binding?.tripbookingVoyageSolutionsRv?.layoutManager as LinearLayoutManager)
                .onRestoreInstanceState(
                    it
                )
        }
    }

    /**
     * Dispatches the three adapter actions: selecting a trip, showing its details in the bottom
     * sheet, or loading another page.
     */
    private fun getActionDone(action: TripBookingVoyageSolutionAction) {
        when (action) {
            is TripBookingVoyageSolutionAction.SelectVoyage -> {
                voyageClicked(action.tripId, action.providerId)
            }
            is TripBookingVoyageSolutionAction.ShowDetail -> {
                val paxTotalAmount = model.getPaxTotalAmount()
                // The plural label is used only for more than one passenger; for example, 2
                // passengers use tripo_total_for_pax_plural with "2".
                val text = if (paxTotalAmount > 1) {
                    requireContext().getString(
                        R.string.tripo_total_for_pax_plural,
                        paxTotalAmount.toString()
                    )
                } else {
                    requireContext().getString(
                        R.string.tripo_total_for_pax,
                        paxTotalAmount.toString()
                    )
                }
                voyageDetailSupport?.showBottomSheetDialog(
                    action.tripId,
                    action.price.fromCentToEuro(requireContext()).formatTextWithEuro(),
                    text,
                    isGoingTrip,
                    model.getTripsListForSelectedTripOption(
                        tripId = action.tripId,
                        goingTrip = isGoingTrip
                    ),
                    action.providerId
                )
            }
            is TripBookingVoyageSolutionAction.MoreResult -> {
                // Scroll position is saved before the request, so the fillAdapter that runs when
                // the page arrives can restore it.
                recyclerViewState =
                    (_binding?.tripbookingVoyageSolutionsRv?.layoutManager as LinearLayoutManager)
                        .onSaveInstanceState()
                model.searchTripPaginated(action.page, isGoingTrip.not())
            }
        }
    }

    /**
     * Records the trip and the offer for this leg before any request, so the request works on the
     * new selection. Meta mode also saves the provider and creates a sale order; paginated mode
     * selects trips. Each result arrives at its matching observer.
     */
    private fun voyageClicked(tripOptionId: String, providerId: String) {
        model.setVoyage(isGoingTrip, tripOptionId)
        model.setOfferSelected(isGoingTrip, tripOptionId)
        if (useMeta) {
            model.saveProvider(providerId)
            model.createMetaSaleOrder()
        } else {
            model.selectTrips()
        }
    }

    /**
     * The spinner and the activity's view lock always change together, so every show(true) needs a
     * later show(false) to unlock the screen. The host must be a TripoActivity for the cast to
     * succeed.
     */
    private fun showProgressbar(show: Boolean) {
        if (show) {
            _binding?.tripbookingVoyageSolutionsProgressbar?.visible(true)
            (activity as TripoActivity).lockView(true)
        } else {
            _binding?.tripbookingVoyageSolutionsProgressbar?.visible(false)
            (activity as TripoActivity).lockView(false)
        }
    }

    /**
     * GotoEntryPoint sends the user to the selected provider's entry point, and Back leaves
     * through the activity. Other actions do nothing here.
     */
    override fun onDialogDismissWithAction(action: DialogAction) {
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        } else if (action == DialogAction.Back) {
            activity?.onBackPressed()
        }
    }

    override fun backPressedManaged(): Boolean = true
}

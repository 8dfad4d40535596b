/*
 * Shows a full-screen dialog where the user picks a departure or an arrival station. newInstance
 * puts two flags in the arguments and the selection listener in a field. onCreate reads the flags
 * and observes two outcomes of an activity-scoped view model. onCreateView binds the views, then
 * setSearch requests stations according to the provider's search type. Each outcome that arrives
 * rebuilds the list adapter. A station click may save history, then reports to the listener and
 * either switches in place to arrival selection or dismisses.
 */
package co.fendetor.android.tripo.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.KeyboardDismissingRecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.LocationContainer
import co.fendetor.android.tripo.models.conf.Searchconf.SearchType
import co.fendetor.android.tripo.ui.common.adapters.StationsAdapter
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import co.fendetor.android.tripo.usecases.SearchLocationResponseData
import co.fendetor.android.tripo.util.addTo
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.showKeyboardImplicit
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.BookingLocation
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class ChooseStationDialogFragment : Hilt_ChooseStationDialogFragment(), ShowDialogListener {
    /**
     * Starts from the arguments and is flipped to false by setForReturn; click handling reads it
     * at click time, so the flip reroutes later clicks to arrival.
     */
    private var isDeparture: Boolean = false
    /**
     * When true, choosing a departure keeps the dialog open for the arrival instead of dismissing.
     */
    private var isFirstTime: Boolean = false
    /**
     * Set in onAttach, which throws if the host does not implement TripoFragmentListener.
     */
    private var fragmentListener : TripoFragmentListener? = null

    companion object {
        private const val GOINGTRIP = "GOINGTRIP"
        private const val ISFIRSTTIME = "ISFIRSTTIME"

        // isGoingTrip chooses whether the departure or the arrival station is being selected
        fun newInstance(isGoingTrip: Boolean, fragmentListener: ChooseTripFragmentListener, isFirstTime : Boolean) : ChooseStationDialogFragment =
                ChooseStationDialogFragment().apply {
                    val bundle = Bundle()
                    bundle.putBoolean(GOINGTRIP, isGoingTrip)
                    bundle.putBoolean(ISFIRSTTIME, isFirstTime)
                    // The listener is held only in a field, not in the arguments bundle, so an
                    // instance recreated by the framework has it uninitialised and a station click
                    // just closes the dialog.
                    chooseTripFragmentListener = fragmentListener
                    arguments = bundle
                }            }

    private lateinit var routeRecyclerView : KeyboardDismissingRecyclerView
    private lateinit var stationAdapter: StationsAdapter
    /**
     * Scoped to the activity, so departureStationId and selectedProvider set outside this dialog
     * are visible here.
     */
    private val model: SearchTripsAndShowTicketsViewModel by activityViewModels<SearchTripsAndShowTicketsViewModel>()
    @Inject
    @Named("TripoCompositeDisposable")
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept the
     * subscription of a later view.
     */
    private val searchDisposables = CompositeDisposable()
    private lateinit var searchInput : AppCompatEditText
    private lateinit var chooseTripFragmentListener: ChooseTripFragmentListener
    private lateinit var searchLayout: View
    private lateinit var toolbar: Toolbar
    /**
     * Nullable and accessed with safe calls in the observers.
     */
    private var linearProgress: LinearProgressIndicator? = null
    private lateinit var emptyState : LinearLayout
    private lateinit var cancelText : ImageView

    /**
     * Scrolling the list drops focus from the search field.
     */
    private val recyclerViewListener = object : KeyboardDismissingRecyclerView.RecyclerViewListener {
        override fun clearFocusWhileScroll() {
            searchInput.clearFocus()
        }
    }

    /**
     * Back press dismisses the dialog directly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme){
        override fun onBackPressed() {
            dismiss()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        TripoStart.initCheckIsOk(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without TripoFragmentListener fails with a RuntimeException.
        if (context is TripoFragmentListener) {
            this.fragmentListener = context
        } else throw RuntimeException("$context must implement fragmentListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both flags stay false, which means arrival selection with no follow-up
        // step.
        arguments?.let {
            isDeparture = it.getBoolean(GOINGTRIP)
            isFirstTime = it.getBoolean(ISFIRSTTIME)

        }
        // Must run before the dialog is created for the style to apply.
        setStyle(STYLE_NORMAL, getStyle())
        // Registered once per fragment instance with the fragment as lifecycle owner. LiveData
        // delivers only once the fragment is started, which is after onCreateView has bound the
        // lateinit views.
        manageObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.tripo_choose_stations, container, false)
        routeRecyclerView = root.findViewById(R.id.stations_recycler_view)
        routeRecyclerView.setListener(recyclerViewListener)
        searchLayout = root.findViewById(R.id.stations_search_layout)
        searchInput = root.findViewById(R.id.search_stations_editText)
        searchInput.requestFocus()
        emptyState = root.findViewById(R.id.search_station_empty_state)
        linearProgress = root.findViewById(R.id.linearProgress)
        cancelText = root.findViewById(R.id.cancel_text)
        cancelText.visible(false)
        // Clearing the text emits a change, so after the debounce a search with an empty query
        // runs in FREE and MIXED modes.
        cancelText.setOnClickListener{
            searchInput.setText("")
        }
        // Must follow the view lookups, because setSearch uses searchLayout and searchInput.
        setSearch()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done here rather than in onCreateView because configureToolbar reads view, which is null
        // until onCreateView returns.
        configureToolbar(isDeparture)
    }

    override fun onDestroyView() {
        searchDisposables.clear()
        super.onDestroyView()
    }

    private fun setSearch() {
        when(model.provider.searchMode().searchType ) {
            // FIXED loads the whole list with an empty query and hides the search field. For an
            // arrival, the chosen departure id narrows the results.
            SearchType.FIXED -> {
                if (isDeparture) {
                    model.getStations("", isDeparture, null)
                }
                else {
                    val departure = model.departureStationId
                    model.getStations("", isDeparture, departure)
                }
                searchLayout.visible(false)
            }
            // FREE loads saved stations only when no provider is selected. Otherwise the list
            // stays empty until the user types.
            SearchType.FREE -> {
                searchLayout.visible(true)
                searchInput.requestFocus()
                context?.let { it.showKeyboardImplicit(searchInput) }
                if (model.selectedProvider == null)
                    model.getSavedStations(isDeparture)
                addSearchCapabilities()
            }
            // MIXED requests both saved and searched stations. Both observers call fillAdapter, so
            // whichever outcome arrives last decides what the list shows.
            SearchType.MIXED -> {
                searchLayout.visibility = View.VISIBLE
                model.getSavedStations(isDeparture)
                if (isDeparture) {
                    model.getStations("", isDeparture, null)
                }
                else {
                    val departure = model.departureStationId
                    model.getStations("", isDeparture, departure)
                }
                addSearchCapabilities()
            }
        }
    }

    /**
     * Switches the open dialog to arrival selection. It relies on toolbar having been set by
     * configureToolbar, and clearing the text also schedules an empty-query search once the
     * debounce ends.
     */
    private fun setForReturn() {
        isDeparture = false
        toolbar.title = getString(R.string.tripo_arrival_label).uppercase(Locale.ROOT)
        searchInput.text?.clear()
        // In FREE and MIXED this calls addSearchCapabilities again, adding a second subscription
        // on the same field to the dialog's disposable.
        setSearch()
    }

    /**
     * Builds a new adapter on every outcome. The click lambda reads isDeparture when invoked, not
     * when the adapter is built.
     */
    private fun fillAdapter(locations : LocationContainer) {
        stationAdapter = StationsAdapter(locations) {
            locationClicked(isDeparture, it)
        }
        routeRecyclerView.layoutManager = LinearLayoutManager(context)
        routeRecyclerView.adapter = stationAdapter

    }

    /**
     * Does nothing when the view is null, which leaves toolbar uninitialised.
     */
    private fun configureToolbar(isGoingTrip: Boolean) {
        view?.let {
            toolbar = it.findViewById<Toolbar>(R.id.choose_station_toolbar)
            if (isGoingTrip)
                toolbar.title = getString(R.string.tripo_departure_station_label).uppercase(Locale.getDefault())
            else
                toolbar.title = getString(R.string.tripo_arrival_label).uppercase(Locale.getDefault())
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Implemented by the caller of newInstance to receive the chosen stations.
     */
    interface ChooseTripFragmentListener {
        fun onDepartureStationSelected(station : BookingLocation)
        fun onArrivalStationSelected(station : BookingLocation)
    }

    /**
     * skipInitialValue stops a query for the current text at subscription time. With a one-second
     * debounce, typing "Rom" quickly sends a single query for "Rom" one second after the last key.
     * debounce emits on a background scheduler, so observeOn brings results back to the main
     * thread before the model and views are touched.
     */
    private fun addSearchCapabilities() {
        Helper.traceD("SEARCHSTATION", "----------------", HelperNetwork.DEV)
        val disposable =
            searchInput.textChanges()
                .skipInitialValue()
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An arrival search passes the departure id; a departure search passes null.
                    model.getStations(it.toString(), isDeparture, if (isDeparture) null else
                        model.departureStationId)
                    Helper.traceD("SEARCHSTATION", it.toString(), HelperNetwork.DEV)
                }
        // The subscription is held by this dialog and cleared when its view is destroyed; a new
        // view subscribes again through setSearch.
        disposable.addTo(searchDisposables)
    }

    private fun manageObserver() {
        model.searchLocationOutcome.observe(this) {
            Helper.traceD("LIVEDATA", "searchLocationOutcome: $it", HelperNetwork.DEV)
            try {
                // An error hides the progress bar and shows a network-error dialog with this
                // fragment as listener. Dismissing that dialog ends up in
                // onDialogDismissWithAction.
                when (it) {
                    is SearchLocationResponseData.Error -> {
                        activity?.let { activity ->
                            linearProgress?.visible(false)
                            val messageViewHolder = it.error.manageError(context = activity, model.selectedProvider)
                            activity.showDialogForNetError(messageViewHolder, this)
                        }
                    }
                    is SearchLocationResponseData.Loading -> {
                        linearProgress?.visible(true)
                    }
                    is SearchLocationResponseData.Response -> {
                        // Search results are wrapped with no icon, while saved stations get a
                        // clock drawable.
                        routeRecyclerView.visible(true)
                        linearProgress?.visible(false)
                        fillAdapter(LocationContainer(it.locations, null))
                        emptyState.visibility = View.GONE
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        model.getSavedLocationOutcome.observe(this) {
            Helper.traceD("LIVEDATA", "searchLocationOutcome: $it", HelperNetwork.DEV)
            try {
                // A null or empty history shows the empty state in place of the list.
                if (it.isNullOrEmpty()) {
                    emptyState.visibility = View.VISIBLE
                    routeRecyclerView.visibility = View.GONE
                } else {
                    routeRecyclerView.visibility = View.VISIBLE
                    fillAdapter(LocationContainer(it, R.drawable.ic_clock))
                    emptyState.visibility = View.GONE
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }
    }

    private fun locationClicked(isGoing: Boolean, station: BookingLocation) {
        // History is saved only when the provider enables it and no provider is selected in the
        // model.
        if (model.provider.showHistory()) {
            if (model.selectedProvider == null)
                model.saveSelectedStationToHistory(station)
        }
        onLocationClickedAction(isGoing, station)

    }

    private fun onLocationClickedAction(isGoing: Boolean, station: BookingLocation) {
        // Guards the lateinit listener so an instance without one never calls it.
        if (!::chooseTripFragmentListener.isInitialized) {
            dismiss()
            return
        }
        if (isGoing) {
            chooseTripFragmentListener.onDepartureStationSelected(station)
            // isFirstTime is not reset. setForReturn sets isDeparture to false, so the next click
            // takes the arrival branch and dismisses.
            if (isFirstTime) setForReturn()
            else dismiss()
        }
        else {
            chooseTripFragmentListener.onArrivalStationSelected(station)
            dismiss()
        }
    }

    private fun getStyle(): Int {
        return R.style.DialogFragmentTheme
    }

    /**
     * GotoEntryPoint finishes the host activity; every other action is ignored.
     */
    override fun onDialogDismissWithAction(action: DialogAction) {
        when(action) {
            DialogAction.GotoEntryPoint -> {
                activity?.finish()
            }
            else -> {
            }
        }
    }

}

/*
 * Shows a full-screen dialog where the user picks train seats wagon by wagon on an HTML seat map
 * shown in a WebView. Once its view exists it observes two LiveData streams of the activity-scoped
 * view model and requests the seat maps. A successful result stores them, loads the first wagon's
 * page and fills the trip summary card. After each page load a bundled script is injected, and
 * seat picks arrive in urbiCallback as comma-separated wagon-seat and availability lists, which
 * are saved in the view model and gate the confirm button. Confirming submits the selection, a
 * successful response dismisses the dialog, and dismissal clears the view model and notifies the
 * listener given to newInstance.
 */
package co.fendetor.android.tripo.ui.trenitalia

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels

import co.fendetor.android.tripo.HorizontalPicker
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripRecap
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.ui.SeatSelectionDismissListener
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaSeatSelectionViewModel
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.formatDateForVoyageSelection
import co.fendetor.android.tripo.util.toDate
import co.fendetor.android.tripo.util.getVoyageDetails
import co.fendetor.android.tripo.util.composeRouteTrip
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.showDialogFragRightLeft
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.ShowDialogListener

import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.components.CardCardOverView
import com.quaderio.android.designsystem.components.controls.StandardButton
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements HorizontalPicker.OnItemSelected so that picking a wagon reloads the seat map, and
 * ShowDialogListener so that error dialogs opened with this as listener report back to
 * onDialogDismissWithAction.
 */
@AndroidEntryPoint
internal class TrenitaliaSeatSelectionDialogFragment : Hilt_TrenitaliaSeatSelectionDialogFragment(), HorizontalPicker.OnItemSelected,
  ShowDialogListener {

  private lateinit var progressBar: ProgressBar
  private lateinit var tripRecapView: CardCardOverView
  private lateinit var webView: WebView
  private lateinit var fragmentListener: TripoFragmentListener
  private lateinit var dismissListener: SeatSelectionDismissListener
  private lateinit var wagonSelector: HorizontalPicker
  private lateinit var seatSelectionHeadline: AppCompatTextView
  private lateinit var wagonSelection: TextView
  private lateinit var seatSelection: TextView
  private lateinit var seatSelectionTotalPrice: TextView
  private lateinit var confirmSeatSelection: StandardButton
  private var totalPrice: String = ""
  /**
   * Chooses the direction used for the seat map request, the trip group lookup, the trip option id
   * and the seat submission; it is true when the argument is missing.
   */
  private var goingTrip: Boolean = true
  private var offerId: String? = null
  /**
   * Assigned only when a non-empty seat map result arrives, which is why urbiCallback checks
   * isInitialized before reading it.
   */
  private lateinit var tripId: String
  private var tripGroupId: String? = null

  /**
   * Scoped to the host activity, so its state outlives this dialog; onDestroy and onDismiss
   * therefore clear it explicitly.
   */
  private val model: TrenitaliaSeatSelectionViewModel by activityViewModels()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement TripoFragmentListener because onDialogDismissWithAction passes it to
    // the navigation target; any other host makes attaching throw.
    if (context is TripoFragmentListener) fragmentListener = context
    else throw RuntimeException("$context must implement fragmentListener")
  }

  /**
   * Back press simply dismisses the dialog, which runs onDismiss and so clears the view model and
   * notifies the dismiss listener.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    object : Dialog(requireActivity(), theme) {
      override fun onBackPressed() = dismiss()
    }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    Helper.traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
    TripoStart.initCheckIsOk(activity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      totalPrice = it.getString(TOTALPRICE, "")
      goingTrip = it.getBoolean(GOINGTRIP, true)
      offerId = it.getString(OFFERID, null)
      tripGroupId = it.getString(TRIPGROUPID, null)
    }
    // The options menu is enabled so that onCreateOptionsMenu gets the chance to remove the
    // new_search item.
    setStyle(STYLE_NORMAL, getStyle())
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = inflater.inflate(
      R.layout.tripo_trenitalia_fragment_seat_selection,
      container, false
    )
    tripRecapView = rootView.findViewById(R.id.seat_selection_trip_recap)
    seatSelectionHeadline = rootView.findViewById(R.id.seat_selection_headline)
    webView = rootView.findViewById(R.id.seat_selection_webview)
    wagonSelector = rootView.findViewById(R.id.wagon_picker)
    wagonSelection = rootView.findViewById(R.id.trenitalia_wagon_selection)
    seatSelectionTotalPrice = rootView.findViewById(R.id.trenitalia_seat_selection_total_price)
    seatSelection = rootView.findViewById(R.id.trenitalia_seat_selection)
    confirmSeatSelection = rootView.findViewById(R.id.trenitalia_save_seat_selection)
    progressBar = rootView.findViewById(R.id.trenitalia_seatSelection_progressbar)

    // Stays disabled until setSeatSelectionViews enables it according to the view model's check on
    // the number of chosen seats.
    confirmSeatSelection.isEnabled = false
    // Runs before any seat map has arrived, so the headline, wagon picker and trip card first show
    // what the view model already holds; the success branch of the observer calls it again to
    // refresh them.
    setView()
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureToolbar()
    wagonSelector.setOnItemSelectedListener(this)
    manageObserver()
    // The request is issued after the observers are attached, so the Progress state is received
    // and the spinner is shown.
    model.getSeatMaps(goingTrip, tripGroupId)
  }

  override fun onDestroy() {
    super.onDestroy()
    model.clearData()
  }

  private fun manageObserver() {
    // Progress shows the spinner and locks the activity; Success with at least one seat map stores
    // the maps, keeps the trip id and loads the first wagon; an empty list shows a generic error
    // instead. Any exception thrown inside is logged and otherwise ignored.
    model.seatMapOutcome.observe(viewLifecycleOwner, { outcome ->
      try {
        when (outcome) {
          is Outcome.Progress -> {

            showProgressbar(true)
          }
          is Outcome.Success -> {
            showProgressbar(false)
            Helper.traceD("LIVEDATA", "seatMapOutcome - ${outcome.data}", HelperNetwork.DEV)

            if (outcome.data.seatMap.seatMaps.isNotEmpty()) {
              model.saveSeatMaps(outcome.data.seatMap.seatMaps)
              tripId = outcome.data.tripId
              // The first wagon's page is loaded before setView refreshes the picker values from
              // the newly saved maps.
              fillWebView(model.getFirstWagon())
              setView()
            } else activity?.let { it.showErrorDialog(getString(R.string.tripo_error_something_wrong)) }
          }
          is Outcome.FailureEx -> {
            Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${outcome.data}", HelperNetwork.DEV)

            showProgressbar(false)
            activity?.let {
              // The error is turned into a dialog mode using the selected provider; passing this
              // as listener routes the user's choice to onDialogDismissWithAction.
              val errorMode = outcome.data.manageError(it, model.getSelectedProvider())
              it.showDialogForNetError(errorMode, this)
            }
          }
            else -> {}
        }
      } catch (e: Exception) {
        Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
      }
    })

    // A Response means the selection was accepted, and dismissing then runs onDismiss; an Error
    // leaves the dialog open and shows the error dialog.
    model.selectSeatsLiveData.observe(viewLifecycleOwner, { response ->
      try {
        when (response) {
          is SelectTripResponseData.Loading -> {
            showProgressbar(true)
          }
          is SelectTripResponseData.Response -> {
            showProgressbar(false)
            dismiss()
          }
          is SelectTripResponseData.Error -> {
            showProgressbar(false)
            activity?.let {
              val errorMode = response.error.manageError(it, model.getSelectedProvider())
              it.showDialogForNetError(errorMode, this)
            }
          }
            else -> {}
        }.exhaustive
      } catch (e: Exception) {
        Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
      }
    })
  }

  private fun showInfoCost() {
    // Opens the info dialog through the activity's fragment manager; if the fragment is detached
    // and there is no activity, nothing happens.
    val supportFragmentManager = activity?.supportFragmentManager
    supportFragmentManager?.run {
      showDialogFragRightLeft(TrenitaliaSeatSelectionInfoDialogFragment())
    }
  }


  @SuppressLint("SetTextI18n")
  private fun setView() {
    // One passenger gets the singular label and more than one the plural, so 3 passengers produce
    // "3 " followed by the plural label text.
    val totalPax = model.getTotalPax()
    val stringTotalPax = if (totalPax > 1) {
      "$totalPax ${requireContext().getString(R.string.tripo_passengers)}"
    } else {
      "$totalPax ${requireContext().getString(R.string.tripo_passenger_label)}"
    }
    seatSelectionHeadline.text = getString(R.string.tripo_seat_selection_number, stringTotalPax)
    wagonSelector.setValues(model.getWagonList())
    seatSelectionTotalPrice.visibility = View.GONE
    // The trip group may be null; every field read from it below goes through safe calls, and the
    // stop names fall back to the default no-value string.
    val tripGroup = model.getTripGroup(goingTrip, tripGroupId)

    val travelDate = formatDateForVoyageSelection(requireContext(), tripGroup?.trips?.first()?.departureTime.toDate())

    val travelTime =
      DateUtils.getRouteDateAndTime(travelDate, tripGroup?.trips?.first()?.departureTime.toDate(), tripGroup?.trips?.last()?.arrivalTime.toDate())

    val voyageContainer = tripGroup.getVoyageDetails(requireContext())
    val firstStop = tripGroup?.trips?.first()?.departureLocation?.name ?: requireContext().getString(R.string.tripo_default_no_value)
    val lastStop = tripGroup?.trips?.last()?.arrivalLocation?.name ?: requireContext().getString(R.string.tripo_default_no_value)
    // The route is built from the first leg's departure and the last leg's arrival, so legs A to B
    // and B to C give a route from A to C.
    val tripRoute = firstStop.composeRouteTrip(lastStop)
    setValueForTripCard(
      TripRecap(
        voyageContainer,
        tripRoute,
        travelTime
      )
    )

    // Submits the stored selection for the current direction; the outcome comes back through
    // selectSeatsLiveData.
    confirmSeatSelection.setSafeOnClickListener {
      model.selectSeats(goingTrip)
    }

    // Because setView runs more than once, the WebView client and the JavaScript interface are
    // installed again on each call.
    setWebView()
  }

  private fun setValueForTripCard(tripRecap: TripRecap?) {
    tripRecapView.setVectorInfo(
      logoOneId = tripRecap?.voyageContainer?.logoOne,
      vectorOneName = tripRecap?.voyageContainer?.vectorOne,
      vectorTwoName = tripRecap?.voyageContainer?.vectorTwo,
      logoTwoId = tripRecap?.voyageContainer?.logoTwo,
      change = tripRecap?.voyageContainer?.moreChanges?.toString(),
      style = if (tripRecap?.voyageContainer?.moreChanges != null) {
        // A non-null change count switches the card to the bold style and is shown as text.
        R.style.Body_Bold_Uma
      } else {
        R.style.Body_Uto
      }
    )
    tripRecapView.addTitle(tripRecap?.tripRoute ?: getString(R.string.tripo_default_no_value))
    tripRecapView.addSubtitle(tripRecap?.travelTime ?: getString(R.string.tripo_default_no_value))

    val totalPax = model.getTotalPax()
    val stringTotalPax = if (totalPax > 1) {
      "$totalPax ${requireContext().getString(R.string.tripo_passengers)}"
    } else {
      "$totalPax ${requireContext().getString(R.string.tripo_passenger_label)}"
    }
    // When the context is gone, the colour attribute cannot be resolved and -1 is passed instead.
    tripRecapView.addMoreInfo(stringTotalPax, R.drawable.ic_passenger, colorId = context?.getColorIdFromAttr(R.attr.dsColorUto) ?: -1)
  }

  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  private fun setWebView() {
    webView.webViewClient = object : WebViewClient() {
      // Every finished page load injects the script again, so each wagon page that fillWebView
      // loads gets its own copy.
      override fun onPageFinished(view: WebView, request: String) {
        injectScriptFile()
        super.onPageFinished(view, request)
      }
    }
    webView.settings.run {
      javaScriptEnabled = true
      setSupportZoom(false)
      domStorageEnabled = true
      allowContentAccess = true
      allowFileAccess = true
    }
    // The receiver is exposed to the page's scripts under this name and holds the fragment only
    // weakly, so it does not keep a destroyed fragment in memory.
    webView.addJavascriptInterface(
      TrenitaliaJavascriptReceiver(requireContext(), WeakReference(this)),
      "TrenitaliaJavascriptReceiver"
    )
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (::dismissListener.isInitialized) dismissListener.onSeatSelectionDismiss()
    // Clearing the data here as well as in onDestroy leaves no seat maps or selections behind when
    // the dialog closes.
    model.clearData()
  }

  /**
   * Shows the message that a seat must be deselected first, and does nothing without an activity.
   */
  fun urbiShowMustDeselectDialog() {
    activity?.let {
      it.showErrorDialog(getString(R.string.tripo_deselect_seat_message))
    }
  }

  fun urbiCallback(text: String, code: String) {
    // For text "3-12,3-13" and code "A,B" the seats become wagon 3 seat 12 with availability A and
    // wagon 3 seat 13 with availability B. Availability is matched by position. Entries without a
    // dash are skipped but still use up a position, and no entries are added when the view model
    // has no trip option id.
    val seatList = arrayListOf<TripoSeatSelected>()
    val seats = arrayListOf<String>()
    val availableSeat = arrayListOf<String>()

    if (text.contains(",")) seats.addAll(text.split(","))
    else seats.add(text)

    if (code.contains(",")) availableSeat.addAll(code.split(","))
    else availableSeat.add(code)

    seats.forEachIndexed { index, seat ->
      if (seat.contains("-")) {
        val wagon = seat.split("-")
        val wagonId = wagon[0]
        val seatNumber = wagon[1]
        val availability = availableSeat[index]
        model.getTripOptionId(goingTrip)?.let {
          seatList.add(
            TripoSeatSelected(
              wagonId, seatNumber, availability,
              if (this::tripId.isInitialized) tripId else "", it
            )
          )
        }
      }
    }
    setSeatSelectionViews(seatList)
    // save seat selection
    model.saveSeatSelection(seatList, tripId)
  }

  private fun setSeatSelectionViews(seatList: ArrayList<TripoSeatSelected>) {
    // The view updates are posted to the main thread, whatever thread calls this method.
    activity?.runOnUiThread {
      if (seatList.isNotEmpty()) {
        wagonSelection.text = " ${seatList.first().wagon}"
        var stringSeatNumberList = ""
        // Each loop pass also adds a leading space, so seats 12 and 13 produce "  12,13", with one
        // space per seat. A single seat gives " 12".
        if (seatList.size > 1) seatList.forEach {
          stringSeatNumberList = if (it == seatList.last()) "$stringSeatNumberList${it.seatNumber}"
          else "$stringSeatNumberList${it.seatNumber},"
          stringSeatNumberList = " $stringSeatNumberList"
        }
        else stringSeatNumberList = " ${seatList.first().seatNumber}"
        seatSelection.text = stringSeatNumberList
      } else {
        wagonSelection.text = ""
        seatSelection.text = ""
      }
      // An empty list passes a count of 0 to the view model's check, which decides whether
      // confirming is allowed.
      confirmSeatSelection.isEnabled = model.checkIfAllSeatsAreSelected(seatList.size)
    }
  }

  private fun configureToolbar() {
    // Called from onViewCreated, so the view exists; the menu listener returns false after opening
    // the info dialog for the FAQ item.
    val toolbar = view?.findViewById<Toolbar>(R.id.seat_selection_details_toolbar) as Toolbar
    toolbar.title = getString(R.string.tripo_seat_selection_title).uppercase(Locale.getDefault())
    toolbar.inflateMenu(R.menu.tripo_menu_faq)
    toolbar.setOnMenuItemClickListener {
      if (it.itemId == R.id.action_faq) {
        showInfoCost()
      }
      false
    }
    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationOnClickListener { dismiss() }
  }

  override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    // Removes the new_search entry that the host's menu adds, since a new search is not offered
    // inside this dialog.
    menu.removeItem(R.id.new_search)
    super.onCreateOptionsMenu(menu, menuInflater)
  }

  private fun fillWebView(number: Int?) {
    // The view model gets the app's private files directory and returns the URL of the page built
    // for the requested wagon; the number is null when the picker is null.
    val openFileOutput = requireContext().filesDir
    val webUrl = model.getHtmlForSelectedWagon(number, openFileOutput)
    webView.loadUrl(webUrl)
  }

  private fun injectScriptFile() {
    try {
      // The whole asset is read into one buffer sized by available() and encoded as Base64 with no
      // line breaks. It can then sit inside a JavaScript string literal without escaping, and the
      // page decodes it with atob and appends it as a script element to the head.
      activity?.assets?.open("trenitaliaSeatSelectionScript.js")?.let {
        val buffer = ByteArray(it.available())
        it.read(buffer)
        it.close()

        val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
        val urlScript = "javascript:(function (){" +
            "var parent = document.getElementsByTagName(\"HEAD\")[0];" +
            "var script = document.createElement(\"script\");" +
            "script.type = \"text/javascript\";" +
            "script.innerHTML = window.atob(\"$encoded\");" +
            "parent.appendChild(script);" +
            "})()"
        webView.loadUrl(urlScript)
      }
    } catch (e: IOException) {
      e.printStackTrace()
      Log.e("INJECTION", Unit.toString())
    }
  }

  override fun onItemSelected(picker: HorizontalPicker?, index: Int) {
    // Switching wagons reloads the map and clears the chosen seats both on screen and in the view
    // model, so no selection is carried from one wagon to another.
    fillWebView(picker?.valueForSelectedItem?.toInt())
    setSeatSelectionViews(arrayListOf())
    model.saveSeatSelection(arrayListOf(), tripId)
  }

  override fun onItemStartScrolling(picker: HorizontalPicker?) {
  }

  private fun getStyle(): Int = R.style.DialogFragmentTheme

  /**
   * Besides the spinner, the host is cast to TripoActivity and locked or unlocked, so the dialog
   * can only run inside that activity.
   */
  private fun showProgressbar(show: Boolean) {
    if (show) {
      progressBar.setVisible(Visibility.VISIBLE)
      (activity as TripoActivity).lockView(true)
    } else {
      progressBar.setVisible(Visibility.GONE)
      (activity as TripoActivity).lockView(false)
    }
  }

  override fun onDialogDismissWithAction(action: DialogAction) {
    // GotoEntryPoint navigates straight to the provider's entry point; NewSearch first resets the
    // view model and then navigates there too; any other action is ignored.
    if (action == DialogAction.GotoEntryPoint) model.gotoProvider.getPointOfEntrance().goto(
      fragmentListener,
      activity
    )
    else if (action == DialogAction.NewSearch) {
      model.resetForNewSearch()
      model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
    }
  }

  companion object {
    private const val TOTALPRICE = "TOTALPRICE"
    private const val GOINGTRIP = "GOINGTRIP"
    private const val OFFERID = "OFFERID"
    private const val TRIPGROUPID = "TRIPGROUPID"

    /**
     * Everything except the listener goes into the arguments bundle, which onCreate reads back and
     * which survives recreation by the system.
     */
    fun newInstance(
      listener: SeatSelectionDismissListener,
      seatSelectionTotalPrice: String,
      goingTrip: Boolean,
      offerId: String,
      tripGroupId: String
    ) = TrenitaliaSeatSelectionDialogFragment().apply {
      // dismissListener is not part of the arguments bundle, so a fragment recreated by the system
      // has it uninitialized and onDismiss skips notifying it.
      this.dismissListener = listener
      arguments = Bundle().apply {
        putString(TOTALPRICE, seatSelectionTotalPrice)
        putBoolean(GOINGTRIP, goingTrip)
        putString(OFFERID, offerId)
        putString(TRIPGROUPID, tripGroupId)
      }
    }
  }
}

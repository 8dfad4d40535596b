/*
 * Shows the Itabus seat map for one leg of a trip, either going or return, and lets the user pick
 * and confirm seats. Arguments from newInstance are read in onCreate. onCreateView builds the
 * toolbar, the list and the observers, then asks the activity-scoped view model for seat maps.
 * Each adapter action saves the chosen seats into the model, then refreshes the summary labels and
 * the confirm button. A successful select-seats response dismisses the dialog, and onDismiss
 * notifies the listener and clears the shared model data.
 */
package co.fendetor.android.tripo.ui.itabus

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoItabusFragmentSeatSelectionBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionAction
import co.fendetor.android.tripo.models.sealedclassadapter.ItabusSeatSelectionItem
import co.fendetor.android.tripo.ui.SeatSelectionDismissListener
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.itabus.adapter.ItabusSeatSelectionAdapter
import co.fendetor.android.tripo.ui.itabus.viewmodel.ItabusSeatSelectionViewModel
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.exhaustive
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.Outcome
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements ShowDialogListener so that network-error dialogs shown with this as listener report
 * the user's choice to onDialogDismissWithAction. Implements OnBackPressedListener so the host can
 * hand back presses to this fragment.
 */
@AndroidEntryPoint
internal class ItabusSeatSelectionDialogFragment: Hilt_ItabusSeatSelectionDialogFragment(), ShowDialogListener, OnBackPressedListener {

    companion object {
        /**
         * Bundle keys written by newInstance and read back in onCreate.
         */
        private const val TOTALPRICE = "TOTALPRICE"
        private const val GOINGTRIP = "GOINGTRIP"
        private const val OFFERID = "OFFERID"
        private const val TRIPGROUPID = "TRIPGROUPID"

        /**
         * The listener is set on the instance, not in the arguments, so a fragment recreated by
         * the system has no dismissListener and onDismiss skips notifying it.
         */
        fun newInstance(listener: SeatSelectionDismissListener,
                        seatSelectionTotalPrice: String,
                        goingTrip: Boolean,
                        offerId: String,
                        tripGroupId: String): ItabusSeatSelectionDialogFragment {
            val seatSelectionFragment = ItabusSeatSelectionDialogFragment()
            seatSelectionFragment.dismissListener = listener
            val args = Bundle()
            args.putString(TOTALPRICE, seatSelectionTotalPrice)
            args.putBoolean(GOINGTRIP, goingTrip)
            args.putString(OFFERID, offerId)
            args.putString(TRIPGROUPID, tripGroupId)
            seatSelectionFragment.arguments = args
            return seatSelectionFragment
        }
    }

    /**
     * Shared with the hosting activity, so seat map and selection state outlive this dialog; that
     * is why clearData runs in both onDismiss and onDestroy.
     */
    val model: ItabusSeatSelectionViewModel by activityViewModels()

    /**
     * Assigned only by newInstance, so onDismiss checks isInitialized before calling it.
     */
    private lateinit var dismissListener: SeatSelectionDismissListener
    private lateinit var binding: TripoItabusFragmentSeatSelectionBinding
    /**
     * Always the host activity, because onAttach throws otherwise; onDialogDismissWithAction
     * passes it to the point-of-entrance navigation.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Null when missing from the arguments; tripGroupId is passed to both getSeatMaps and
     * createSeatMapListToShow.
     */
    private var offerId: String? = null
    private var tripGroupId: String? = null
    private var totalPrice =""
    /**
     * Selects the leg for every model call that takes a boolean: getSeatMaps, selectSeats,
     * getTripOptionId, getTripSelectionString and checkIfAllSeatsAreSelected.
     */
    private var goingTrip = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else throw RuntimeException("$context must implement fragmentListener")
    }

    /**
     * The dialog's own back key resets the model's seat map list before dismissing, in the same
     * way as the toolbar navigation icon.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                model.resetSeatMapsList()
                dismiss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Helper.traceD("TRIPO","INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        // Repeats the Tripo init check each time view state is restored, including after the
        // system recreates the fragment.
        TripoStart.initCheckIsOk(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: empty price, going trip, and null
        // offer and group ids.
        arguments?.let {
            totalPrice = it.getString(TOTALPRICE, "")
            goingTrip = it.getBoolean(GOINGTRIP, true)
            offerId = it.getString(OFFERID, null)
            tripGroupId = it.getString(TRIPGROUPID, null)
        }
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, getStyle())
        // Needed so that onCreateOptionsMenu is called and can drop the new_search item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before configureToolbar, initView and manageObserver touch its
        // views.
        binding = TripoItabusFragmentSeatSelectionBinding.inflate(inflater, container, false)
        configureToolbar()
        initView()
        manageObserver()
        // Requested each time the view is created, so a recreated view fetches the seat maps again
        // for the same leg and group.
        model.getSeatMaps(goingTrip, tripGroupId)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs half a second after every resume: call() sends both outcomes a null value, which
        // their observers ignore, so a seat map or select-seats result already handled is not
        // delivered again when the view is recreated.
        Handler().postDelayed( {
            model.seatMapOutcome.call()
            model.selectSeatsLiveData.call()
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears the shared model when the fragment is destroyed without a dismiss.
        model.clearData()
    }

    private fun initView() {
        // Stays disabled until setSeatSelectionViews finds that checkIfAllSeatsAreSelected is true
        // for this leg.
        binding.confirmSeatSelection.isEnabled = false
        binding.confirmSeatSelection.setSafeOnClickListener {
            model.selectSeats(goingTrip)
        }
        // An empty list keeps the RecyclerView attached until the seat map arrives.
        setView(listOf<ItabusSeatSelectionItem>())
    }

    private fun setView(list: List<ItabusSeatSelectionItem>) {
        // Each call replaces the adapter and layout manager instead of updating the current ones,
        // so every seat map result rebuilds the whole list.
        val adapter = ItabusSeatSelectionAdapter(list) { actionDone ->
            getActionDone(actionDone)
        }
        binding.seatSelectionRV.layoutManager = LinearLayoutManager(context)
        binding.seatSelectionRV.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.seatSelectionRV, false)
    }

    private fun getActionDone(actionDone: ItabusSeatSelectionAction) {
        // SeatSelected carries the full set of seats now chosen for one trip; MustDeselectSeat
        // only shows an error dialog and saves nothing.
        when(actionDone) {
            is ItabusSeatSelectionAction.SeatSelected -> {
                saveSelection(actionDone.list, actionDone.tripId)
            }
            ItabusSeatSelectionAction.MustDeselectSeat -> {
                activity?.let {
                    it.showErrorDialog(getString(R.string.tripo_deselect_seat_message))
                }
            }
        }
    }

    private fun saveSelection(list: List<String>, tripId: String) {
        // If the model has no option id for this leg, an empty list is saved for the trip.
        // Example: seats ["12","13"], trip "T1" and option "O" give
        // TripoSeatSelected("1","12","12","T1","O") and TripoSeatSelected("1","13","13","T1","O").
        val optionId = model.getTripOptionId(goingTrip)
        val listToSave = optionId?.let{
            list.map {seat ->
                TripoSeatSelected(
                    "1",
                    seat,
                    seat,
                    tripId,
                    optionId
                )
            }
        } ?: emptyList()
        model.saveSeatSelection(listToSave, tripId)
        setSeatSelectionViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A fragment recreated by the system never gets a listener and is skipped here; the model
        // is cleared in either case.
        if (::dismissListener.isInitialized) dismissListener.onSeatSelectionDismiss()
        model.clearData()
    }

    private fun manageObserver() {
        // Progress shows the spinner. Success rebuilds the list only when seatMaps is not empty;
        // otherwise it shows a generic error and keeps the current list. FailureEx maps the error
        // for the Itabus provider and shows a network-error dialog that reports back through
        // onDialogDismissWithAction. The null sent by call() falls into else, and exceptions are
        // only logged.
        model.seatMapOutcome.observe(viewLifecycleOwner, Observer {
            try {
                when (it) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)
                        Helper.traceD("LIVEDATA", "seatMapOutcome - ${it.data}", HelperNetwork.DEV)
                        if (it.data.seatMap.seatMaps.isNotEmpty())
                            setView(model.createSeatMapListToShow(it.data, tripGroupId))
                        else {
                            activity?.let { activity ->
                                activity.showErrorDialog(
                                    getString(R.string.tripo_error_something_wrong)
                                )
                            }
                        }
                    }
                    is Outcome.FailureEx -> {
                        Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${it.data}", HelperNetwork.DEV)
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = it.data.manageError(activity, TripoProvider.Itabus)
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - ${e} - date",HelperNetwork.DEV)
            }
        })

        // Response closes the dialog through dismiss, which in turn notifies the listener and
        // clears the model in onDismiss. Error shows the mapped network-error dialog, and Loading
        // shows the spinner.
        model.selectSeatsLiveData.observe(viewLifecycleOwner, Observer {
            try {
                when(it) {
                    is SelectTripResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = it.error.manageError(activity, TripoProvider.Itabus)
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    is SelectTripResponseData.Response -> {
                        showProgressbar(false)
                        dismiss()
                    }
                    SelectTripResponseData.Loading -> showProgressbar(true)
                    else -> {}
                }.exhaustive
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - ${e} - date",HelperNetwork.DEV)
            }
        })
    }

    private fun showProgressbar(it: Boolean) {
        // Locks the activity view while the spinner shows and unlocks it when the spinner hides,
        // so the lock always follows the spinner state.
        if (it) {
            binding.progressBar.setVisible(Visibility.VISIBLE)
            (activity as TripoActivity).lockView(true)
        } else {
            binding.progressBar.setVisible(Visibility.GONE)
            (activity as TripoActivity).lockView(false)
        }
    }

    private fun setSeatSelectionViews() {
        // Summarises at most the first two seat maps; any further maps get no labels. Example:
        // three saved seats, two of them on the first map's trip, with 2 passengers, fill the
        // first label's format with "2" and "2".
        val list = model.getSeatSelection()
        val seatMapsList = model.getSeatMaps()
        Helper.traceD("SEATSELECTION : seatSelectedListForView:", list.toString(), true)
        // Posted to the UI thread so the labels and the confirm button are updated there.
        activity?.runOnUiThread {
            if (list.isNotEmpty()){
                val seatMapOne = seatMapsList.first()
                model.getTripSelectionString(seatMapOne.tripId, goingTrip)?.let { tripString ->
                    binding.tripSelection.text = tripString
                } ?: binding.tripSelection.setText(requireContext().getString(R.string.tripo_default_no_value))
                val seatsForSeatMapOne = list.filter { it.tripId == seatMapOne.tripId }
                binding.seatSelection.text = requireContext().getString(R.string.tripo_seat_selected, seatsForSeatMapOne.size.toString(), model.getPaxAmount().toString())

                if (seatMapsList.size > 1) {
                    val seatMapTwo = seatMapsList[1]
                    model.getTripSelectionString(seatMapTwo.tripId, goingTrip)?.let { tripString ->
                        binding.tripSelectionTwo.text = tripString
                    } ?: binding.tripSelectionTwo.setText(requireContext().getString(R.string.tripo_default_no_value))

                    val seatsForSeatMapTwo = list.filter { it.tripId == seatMapTwo.tripId }
                    binding.seatSelectionTwo.text = requireContext().getString(R.string.tripo_seat_selected, seatsForSeatMapTwo.size.toString(), model.getPaxAmount().toString())
                }
            } else {
                // With no saved seats, all four labels are cleared, including the second map's
                // labels.
                binding.tripSelection.setText("")
                binding.seatSelection.setText("")
                binding.tripSelectionTwo.setText("")
                binding.seatSelectionTwo.setText("")
            }
            // Recomputed after every change to the selection, so removing a seat can disable the
            // confirm button again.
            binding.confirmSeatSelection.isEnabled = model.checkIfAllSeatsAreSelected(goingTrip)
        }
    }

    private fun configureToolbar() {
        // The title is upper-cased with the device's default locale.
        binding.toolbar.title = getString(R.string.tripo_seat_selection_title).uppercase(Locale.getDefault())
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener {
            model.resetSeatMapsList()
            dismiss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Hides the host's new_search action while the seat selection is open.
        menu.removeItem(R.id.new_search)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun getStyle(): Int {
        return R.style.DialogFragmentTheme
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        // Both handled actions navigate to the point of entrance and reset the seat map list, but
        // NewSearch first runs resetForNewSearch; any other action does nothing here.
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
            model.resetSeatMapsList()
        } else if (action == DialogAction.NewSearch) {
            model.resetForNewSearch()
            model.resetSeatMapsList()
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }

    private fun showInfoCost() {}

    /**
     * Always returns true; runOnbackPressed then only resets the seat map list and does not
     * dismiss the dialog.
     */
    override fun backPressedManaged() =
        true

    override fun runOnbackPressed() {
        model.resetSeatMapsList()
    }
}

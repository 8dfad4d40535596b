/*
 * The screen for one leg, outbound or return as fixed by its argument, shares an activity-scoped
 * view model with the rest of the booking flow, so its selections outlive this fragment. Taps in
 * the list adapter come back as actions. These change the model and start selectTrips, whose reply
 * arrives on selectTripLiveData and rebuilds the whole view. The seat and add-on dialogs receive
 * this fragment as their listener and trigger a rebuild when dismissed. "Next" either starts a
 * return search, observed on tripReturnSearchOutcome, or moves to the passengers screen.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoVoyageDetailsSelectionFragmentBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.Service
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction
import co.fendetor.android.tripo.ui.SeatSelectionDismissListener
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.TrainTripSolutionDetailsSelectionAdapter
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import co.fendetor.android.tripo.ui.common.viewmodel.VoyageDetailsSelectionViewModel
import co.fendetor.android.tripo.ui.itabus.ItabusSeatSelectionDialogFragment
import co.fendetor.android.tripo.ui.trenitalia.TrenitaliaSeatSelectionDialogFragment
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.showDialogFragRightLeft
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offer, service, seat and add-on choice for the trip picked on one leg. Each change selects the
 * trip again so the total comes from the server; "next" then searches the return trip when a
 * return date is set and no return offer is chosen yet, otherwise it opens the passengers.
 */
@AndroidEntryPoint
class VoyageDetailsSelectionFragment : Hilt_VoyageDetailsSelectionFragment(), ShowDialogListener,
    SeatSelectionDismissListener, AddOnDialogFragment.AddOnDismissListener {

    /**
     * Valid only between onCreateView and onDestroyView, which is why every access uses a safe
     * call.
     */
    private var _binding: TripoVoyageDetailsSelectionFragmentBinding? = null
    /**
     * Scoped to the activity, so the solution, price-detail and passenger screens read the same
     * selections.
     */
    private val model: VoyageDetailsSelectionViewModel by activityViewModels()
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * true means the outbound leg. It chooses which leg's offers are read and reset and which
     * toolbar title is shown.
     */
    private var isGoingTrip = true

    companion object {
        private const val GOINGTRIP = "GOINGTRIP"
        /**
         * Falls back to a fixed string when the class has no canonical name.
         */
        val TAG = VoyageDetailsSelectionFragment::class.java.canonicalName ?: "VoyageDetailsSelectionFragment"

        /**
         * The leg flag travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(isGoingTrip: Boolean): VoyageDetailsSelectionFragment {
            val fragment = VoyageDetailsSelectionFragment()
            val args = Bundle()
            args.putBoolean(GOINGTRIP, isGoingTrip)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TripoFragmentListener; navigation goes through it, and attaching
        // to any other host throws.
        if (context is TripoFragmentListener) {
            this.fragmentListener = context
        } else {
            throw RuntimeException("$context must implement fragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as the outbound leg.
        isGoingTrip = arguments?.getBoolean(GOINGTRIP, true) ?: true
        // Without this the toolbar home item would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TripoVoyageDetailsSelectionFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(if (isGoingTrip) R.string.tripo_going_trip_label else R.string.tripo_return_label))
        _binding?.tripbookingSolutionDetailsRv?.layoutManager = LinearLayoutManager(requireContext())
        _binding?.tripbookingVoyageTotalPriceDetails?.setSafeOnClickListener {
            activity?.supportFragmentManager?.showDialogFragRightLeft(PriceDetailsDialogFragment.newInstance(isGoingTrip))
        }
        _binding?.tripbookingDetailsGotoNext?.setSafeOnClickListener { goToNext() }
        // Observers are registered before the first render, so a reply that is already pending is
        // drawn once the view is in place.
        manageObserver()
        setView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rebuilt from the repository after every change: rows, chosen offers, total and whether the
     * selection can go on.
     */
    private fun setView() {
        // Skipped when the fragment is not attached, since the strings and price formatting need a
        // context.
        val context = context ?: return
        // A new adapter is made on each call, because setView is the single redraw used after
        // every server reply and dialog dismissal.
        _binding?.tripbookingSolutionDetailsRv?.adapter = TrainTripSolutionDetailsSelectionAdapter(
            model.createListToshow(isGoingTrip),
            model.getSelectedOffer(isGoingTrip).filterNotNull()
        ) { action -> getActionDone(action) }

        // Chooses the plural label when there is more than one passenger. For example, 2 gives the
        // plural text, while 1 or 0 gives the singular.
        val paxTotalAmount = model.getTotalPax()
        _binding?.tripbookingVoyageTotalLabel?.text = getString(
            if (paxTotalAmount > 1) R.string.tripo_total_for_pax_plural else R.string.tripo_total_for_pax,
            paxTotalAmount.toString()
        )
        // The model keeps the total in cents; it is converted to euros before the euro formatting
        // is applied.
        _binding?.tripbookingVoyageTotalPrice?.text = model.totalPrice.fromCentToEuro(context).formatTextWithEuro()
        _binding?.tripbookingVoyageTotalPriceDetails?.text = getString(R.string.tripo_details)
        _binding?.tripbookingDetailsGotoNext?.text = getString(R.string.tripo_goto_next)
        _binding?.tripbookingDetailsGotoNext?.isEnabled = model.isSelectTripValid()
    }

    private fun getActionDone(action: TripDetailSelectionAction) {
        when (action) {
            is TripDetailSelectionAction.OfferAction -> {
                // Offers are grouped, so only the currently chosen offer sharing the tapped
                // offer's groupId is replaced.
                val current = model.getSelectedOffer(isGoingTrip).firstOrNull { it?.groupId == action.tripOffer.groupId }
                // Tapping the offer that is already chosen causes no reset and no server call.
                if (current != action.tripOffer) {
                    // The previous offer of the group is reset before the new one is stored, so
                    // its extras do not carry over.
                    current?.let { model.resetForServiceOrOffer(it, isGoingTrip) }
                    model.setOfferSelected(isGoingTrip, action.tripOffer)
                    // The server re-prices the selection; the result and any error arrive through
                    // selectTripLiveData.
                    model.selectTrips(isGoingTrip)
                }
            }
            is TripDetailSelectionAction.ServiceAction -> changeService(action.serviceSelected)
            is TripDetailSelectionAction.SubServiceAction -> changeService(action.serviceSelected)
            is TripDetailSelectionAction.SeatSelectionAction -> {
                val container = action.seatSelector.seatSelectorContainer
                // Seats already held are dropped on the server first; the map opens on the reply.
                if (container.isSeatSelected) {
                    // The final true is the flag that makes the model's reply ask for the seat map
                    // to be opened, as handled in the observer.
                    model.resetSeatSelectedForTripId(action.seatSelector.offer, isGoingTrip, true)
                } else {
                    // A missing price is passed as an empty string.
                    openSeatSelection(action.seatSelector.offer, container.price ?: "")
                }
            }
            is TripDetailSelectionAction.AddOnSelectionAction -> {
                // This fragment is the dismiss listener, so closing the dialog calls
                // onAddOnSelectionDismiss and redraws the screen.
                activity?.supportFragmentManager?.showDialogFragRightLeft(
                    AddOnDialogFragment.newInstance(this, isGoingTrip, action.addOnSelector.tripGroupId)
                )
            }
        }
    }

    private fun openSeatSelection(offer: TripOfferWithId, price: String) {
        // Itabus gets its own seat map; every other provider uses the Trenitalia one.
        val dialog = if (model.getSelectedProvider() is TripoProvider.Itabus) {
            ItabusSeatSelectionDialogFragment.newInstance(this, price, isGoingTrip, offer.tripOffer.offer.id, offer.groupId)
        } else {
            TrenitaliaSeatSelectionDialogFragment.newInstance(this, price, isGoingTrip, offer.tripOffer.offer.id, offer.groupId)
        }
        activity?.supportFragmentManager?.showDialogFragRightLeft(dialog)
    }

    /**
     * A new service drops the seats and add-ons of the group's current offer; setService posts an
     * error itself when no sellable offer carries the service.
     */
    private fun changeService(service: Service) {
        // The group's current offer is reset before the service changes, whether the tap came from
        // a service or a sub-service row.
        model.getSelectedOffer(isGoingTrip).firstOrNull { it?.groupId == service.groupId }?.let {
            model.resetForServiceOrOffer(it, isGoingTrip)
        }
        // When setService returns false nothing is sent to the server.
        if (model.setService(service, isGoingTrip)) {
            model.selectTrips(isGoingTrip)
        }
    }

    private fun goToNext() {
        // A return search runs only if a return exists, the case is not a post-sale one without a
        // return, and no return offer has been chosen. For example, a round trip on its outbound
        // screen with nothing picked for the return searches; once a return offer exists, "next"
        // goes to the passengers screen.
        if (model.checkIfReturnExist() && !model.isPostSaleWithNoReturn() && model.getSelectedOffer(false).isEmpty()) {
            model.searchReturnTrip(false)
        } else {
            fragmentListener.goTo(
                PassengersSelectionFragment.newInstance(false),
                tag = PassengersSelectionFragment.TAG
            )
        }
    }

    private fun manageObserver() {
        // Bound to the view lifecycle, so no callback arrives after onDestroyView nulls the
        // binding.
        model.selectTripLiveData.observe(viewLifecycleOwner) {
            try {
                when (it) {
                    is SelectTripResponseData.Error -> {
                        showProgressbar(false)
                        // The view is redrawn even on failure, so it shows whatever the model
                        // holds after the failed call.
                        setView()
                        activity?.let { activity ->
                            val error = it.error.manageError(activity, tripoProvider = model.getSelectedProvider())
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    SelectTripResponseData.Loading -> showProgressbar(true)
                    is SelectTripResponseData.Response -> {
                        showProgressbar(false)
                        setView()
                        // A reply that asks for the seat map opens it at once for the returned
                        // offer, with no price text.
                        if (it.openSeatMap) it.offer?.let { offer -> openSeatSelection(offer, "") }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }

        model.tripReturnSearchOutcome.observe(viewLifecycleOwner) { tripOutcome ->
            try {
                when (tripOutcome) {
                    is Outcome.Progress -> showProgressbar(tripOutcome.loading)
                    is Outcome.Success -> {
                        showProgressbar(false)
                        val trips = tripOutcome.data.trips
                        // An empty result stays on this screen and shows an error instead of
                        // opening an empty list.
                        if (trips.tripOptionList.isNotEmpty()) {
                            model.setReturnTrips(trips.tripOptionList)
                            // The return list opens at the page after the returned index, together
                            // with the page count; an index of 0 is passed as 1.
                            fragmentListener.goTo(
                                VoyageSolutionSelectionFragment.newInstance(false, trips.pageIndex + 1, trips.nPages),
                                tag = VoyageSolutionSelectionFragment.TAG
                            )
                        } else {
                            activity?.showErrorDialog(getString(R.string.tripo_no_trip_available))
                        }
                    }
                    is Outcome.FailureEx -> {
                        showProgressbar(false)
                        activity?.let { activity ->
                            val error = tripOutcome.data.manageError(activity, tripoProvider = model.getSelectedProvider())
                            activity.showDialogForNetError(error, this)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }
    }

    /**
     * The host activity's view is locked while loading is shown, and unlocked again when it is
     * hidden.
     */
    private fun showProgressbar(show: Boolean) {
        _binding?.tripbookingBookingDetailsProgressbar?.visible(show)
        (activity as? TripoActivity)?.lockView(show)
    }

    /**
     * The seat dialog may have changed the selection, so the whole view is rebuilt from the model.
     */
    override fun onSeatSelectionDismiss() {
        setView()
    }

    override fun onAddOnSelectionDismiss() {
        setView()
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        // Both GotoEntryPoint and NewSearch go to the provider's entry point; only NewSearch
        // clears the model first.
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        } else if (action == DialogAction.NewSearch) {
            model.resetForNewSearch()
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        } else if (action == DialogAction.Back) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Leaving the screen drops what was chosen on this leg, as the solution list does.
     */
    override fun runOnbackPressed() {
        // Only the current leg is reset; the other leg's choices are kept.
        if (isGoingTrip) model.resetGoing() else model.resetReturn()
    }

    override fun backPressedManaged(): Boolean = true
}

/*
 * Shows the saved passengers of one passenger type in a swipeable list and lets the user pick,
 * edit, delete or add a passenger. onCreate reads the type and a selection flag from the
 * arguments, and onViewCreated sets the toolbar title, builds the list and subscribes to two
 * LiveData streams of the activity-scoped PassengersViewModel. Save and delete responses rebuild
 * the list through setView, while a select-trip response either goes back or shows a
 * price-recalculated dialog. Navigation to the passenger form goes through the
 * TripoFragmentListener captured in onAttach, and a companion flag opens that form automatically
 * once when the list starts out empty.
 */
package co.fendetor.android.tripo.ui.common.passengers

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.FragmentPassengerSavedListBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.getTypeFromName
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.passengers.adapter.PassengerSelectionAdapter
import co.fendetor.android.tripo.usecases.PassengerResponseData
import co.fendetor.android.tripo.usecases.SelectTripResponseData
import co.fendetor.android.tripo.util.getExhaustive
import co.fendetor.android.tripo.util.getPaxTypeString
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.utility.RecyclerTouchListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class PassengerSavedListFragment : Hilt_PassengerSavedListFragment(), OnBackPressedListener,
    LifecycleObserver, ShowDialogListener {
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for
     * PassengersViewModel gets this same instance, and a passenger saved here is still there after
     * this fragment is popped.
     */
    private val model: PassengersViewModel by activityViewModels()
    /**
     * Scroll position captured in getAdapterActionDone before an item action, and reapplied in
     * setView so rebuilding the adapter does not jump back to the top.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Assigned in onAttach; calling goTo before attach would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Set in onCreateView; every use goes through a safe call, so UI work is skipped when there is
     * no view.
     */
    private var binding: FragmentPassengerSavedListBinding? = null
    /**
     * Kept so the next setView call can remove it before adding a new one.
     */
    private var touchListener: RecyclerTouchListener? = null

    /**
     * Default used when the PAXTYPE argument is missing.
     */
    private var paxType: TripoPassenger.PassengerType = TripoPassenger.PassengerType.ADULT
    /**
     * Passed to listPassengerSuggest and createSavedPassengerList; stays true when the fragment
     * has no arguments.
     */
    private var isSelection = true

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        //init control check
        Helper.traceD("TRIPO","INIT CHECK :- $this - onViewStateRestored : ------------------------- ",true)
        TripoStart.initCheckIsOk(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        setView()
        manageObservers()

        // The flag is cleared before the check, so a later view creation, such as coming back from
        // the form, does not reopen the form even if the list is still empty.
        if (checkSavedEmpty) {
            checkSavedEmpty = false
            if (model.listPassengerSuggest(isSelection).isEmpty()){
                goToNewPax()
            }

        }

    }

    private fun manageObservers() {
        // Save and delete results arrive here; Loading shows the progress bar and locks the
        // activity view until a result clears both.
        model.savePaxListEvent.observe(viewLifecycleOwner,
            { t ->
                try{
                    when (t) {
                        is PassengerResponseData.Loading -> showProgressbar(true)
                        is PassengerResponseData.Error -> {
                            showProgressbar(false)
                            // The error is turned into a message for the selected provider;
                            // passing this as listener sends the dialog's dismissal to
                            // onDialogDismissWithAction.
                            activity?.let { fragmentActivity ->
                                t.error.manageError(fragmentActivity, model.selectedProvider).let {
                                    fragmentActivity.showDialogForNetError(
                                        it, this)
                                }
                            }
                        }
                        is PassengerResponseData.Response -> {
                            showProgressbar(false)
                            setView()
                        }
                        is PassengerResponseData.ResponseDelete -> {
                            showProgressbar(false)
                            setView()
                            // After a delete leaves no selected passenger, the screen closes
                            // instead of showing the list.
                            if (model.getSelectedPax() == null){
                                activity?.onBackPressed()
                            }

                        }
                        else -> {}
                    }
                }catch (e : Exception){
                    // Handler failures are only logged, so a bad state does not crash the
                    // observer.
                    Helper.traceE("Observer","Exception - $e - date", HelperNetwork.DEV)
                }
            })

        model.selectTripLiveData.observe(viewLifecycleOwner
        ) { t ->
            try{

                when (t) {
                    is SelectTripResponseData.Loading -> showProgressbar(true)
                    is SelectTripResponseData.Error -> {
                        showProgressbar(false)
                        activity?.let { fragmentActivity ->
                            val e = t.error.manageError(fragmentActivity, model.selectedProvider)

                            fragmentActivity.showDialogForNetError(
                                e, this)
                        }

                    }
                    is SelectTripResponseData.Response -> {
                        showProgressbar(false)
                        // No price change returns to the previous screen; a changed price keeps
                        // the user here and shows the recalculated-price dialog.
                        if (!model.checkIfPricehasChanged(t.selectTripResponse)) {
                            activity?.onBackPressed()
                        } else {
                            activity?.let {
                                it.showErrorDialog(
                                    getString(R.string.tripo_price_recalculated))
                            }
                        }
                    }
                    else -> {}
                }.getExhaustive()
            }catch (e : Exception){
                Helper.traceD("Observer","Exception - $e - date", HelperNetwork.DEV)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on the activity lifecycle here and removed in onDetach, so the observer does
        // not outlive the attachment.
        activity?.lifecycle?.addObserver(this)
        // The host activity must implement TripoFragmentListener or attaching throws.
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement fragmentListener")
        }
    }

    override fun onDetach() {
        activity?.lifecycle?.removeObserver(this)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            this.isSelection = args.getBoolean(ARG_ISSELECTION)
            // Turns the enum name written by newInstance back into a passenger type.
            args.getString(PAXTYPE)?.let{
                this.paxType = it.getTypeFromName()
            }

        }
        // Needed so onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPassengerSavedListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        // Other items go to super, but false is returned for them regardless of its result.
        super.onOptionsItemSelected(item)
        return false
    }


    private fun configureToolbar() {
        // Locale.ROOT keeps the uppercase title independent of the device locale's casing rules.
        setToolbarTitle(this.paxType.getPaxTypeString(requireContext()).toUpperCase(Locale.ROOT))
    }

    private fun setView() {
        // Each call builds a new adapter and replaces the previous RecyclerTouchListener on the
        // list, so only one listener handles the swipes.
        val mAdapter = PassengerSelectionAdapter(model.createSavedPassengerList(isSelection,requireContext())) {
            getAdapterActionDone(it)
        }

        context?.let { context ->
            binding?.recyclerView?.let { list ->
                list.layoutManager = LinearLayoutManager(context)
                list.adapter = mAdapter

                val touch = RecyclerTouchListener(requireActivity(), list)
                // The edit and delete views are the swipe options; the swipe callback only writes
                // a trace, and the item actions in this file are handled in getAdapterActionDone,
                // which the adapter calls.
                touch.setSwipeOptionViews(R.id.editPassenger, R.id.deletePassenger)
                touch.setSwipeable(
                        R.id.listItem, R.id.linearEditPassenger)
                    { viewID, position ->
                        Helper.traceD(TAG, "View is manage by Action", false)
                    }

                touchListener?.let { list.removeOnItemTouchListener(it) }
                touchListener = touch
                list.addOnItemTouchListener(touch)

                Helper.traceD("PASSENGERSELECTION", "adapter filled", HelperNetwork.DEV)
                // Restores the position saved before the last item action, e.g. after a save or
                // delete rebuilds the list.
                recyclerViewState?.let {
                    (list.layoutManager as LinearLayoutManager).onRestoreInstanceState(it)
                }
            }
        }
    }
    @Suppress("NotImplementedDeclaration")
    private fun getAdapterActionDone(action: PassengersSelectionAction) {
        binding?.recyclerView?.layoutManager.let { recyclerViewState = (it as LinearLayoutManager).onSaveInstanceState() }
        when (action){
            is PassengersSelectionAction.PaxSelection -> {
                // The passenger is stored in the shared model before popping back, so the previous
                // screen can read it.
                model.savePax(action.paxInfo)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            is PassengersSelectionAction.StepperSelection -> { throw NotImplementedError() }
            PassengersSelectionAction.NewPax -> goToNewPax()
            is PassengersSelectionAction.CovidAction -> { throw NotImplementedError() }
            is PassengersSelectionAction.DownloadAction -> { throw NotImplementedError() }
            is PassengersSelectionAction.InvoiceDataAction -> { throw NotImplementedError() }
            is PassengersSelectionAction.ModifyInvoiceDataAction -> { throw NotImplementedError() }
            is PassengersSelectionAction.TAndCAction -> { throw NotImplementedError() }
            is PassengersSelectionAction.DeletePaxSelection -> {
               // The delete result comes back asynchronously as ResponseDelete on
               // savePaxListEvent.
               model.tryDeletePax(action.paxInfo)
            }
            is PassengersSelectionAction.EditPaxSelection -> {
                val paxInfo = action.paxInfo
                // The copy keeps the positionId of the currently selected passenger, so the edited
                // data takes that slot; with no selection it becomes null.
                model.setSelectedPax(paxInfo.copy(positionId = model.getSelectedPax()?.positionId))
                // The form's callback pops the back stack when it finishes.
                fragmentListener.goTo(
                    PassengersInfoDataFormFragment.newInstance(action.paxInfo.passengerType) { activity?.onBackPressedDispatcher?.onBackPressed() },
                    tag = PassengersInfoDataFormFragment.TAG

                )
            }
            is PassengersSelectionAction.DiscountCodeAction -> { TODO("PassengerSavedListFragment") }
            is PassengersSelectionAction.PaxCheckedAction -> { TODO("PassengerSavedListFragment") }
        }.getExhaustive()
    }

    /**
     * Opens the form for a new passenger of this list's type; also used for the automatic open
     * from onViewCreated.
     */
    private fun goToNewPax() {
        fragmentListener.goTo(
            PassengersInfoDataFormFragment.newInstance(paxType,true){ activity?.onBackPressedDispatcher?.onBackPressed() },
            tag = PassengersInfoDataFormFragment.TAG
        )
    }

    /**
     * The host must be a TripoActivity, or the cast throws ClassCastException; lockView is
     * switched on and off together with the progress bar.
     */
    private fun showProgressbar(show: Boolean) {
        if (show) {
            binding?.let{
                it.progressbar.visible(true)
            }
            (activity as TripoActivity).lockView(true)
        } else {
            binding?.let{
                it.progressbar.visible(false)
            }
            (activity as TripoActivity).lockView(false)
        }
    }

    override fun runOnbackPressed() {
    }

    /**
     * Always reports back as handled, while runOnbackPressed does nothing.
     */
    override fun backPressedManaged(): Boolean = true

    companion object {
        /**
         * A companion variable, so it is shared by every instance; newInstance sets it back to
         * true for each new fragment.
         */
        var checkSavedEmpty =  true
        const val PAXTYPE = "PAXTYPE"
        private const val ARG_ISSELECTION = "ARG_ISSELECTION"
        @JvmStatic
        fun newInstance(pax : TripoPassenger, isSelection : Boolean): Fragment =
            PassengerSavedListFragment().apply {
                // Inside apply this name resolves to the companion flag, not to a field of the new
                // instance.
                checkSavedEmpty = true
                arguments = Bundle().apply {
                    // Stores the enum name, which onCreate maps back with getTypeFromName.
                    putString(PAXTYPE , pax.passengerType.name)
                    putBoolean(ARG_ISSELECTION, isSelection)
                }
            }
        /**
         * Falls back to the plain class name when canonicalName is null.
         */
        val TAG: String = PassengerSavedListFragment::class.java.canonicalName ?: "PassengerSavedListFragment"
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        // Only GotoEntryPoint leads anywhere; any other dialog action is ignored.
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }
}

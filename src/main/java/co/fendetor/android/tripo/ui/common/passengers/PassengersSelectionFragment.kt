/*
 * Shows the passenger list in one of two modes, chosen by a boolean argument. In selection mode
 * the user picks and counts passengers. In data mode the main traveler's details, invoice choice
 * and booking contact are confirmed before payment. Row actions from the adapter go through
 * getAdapterActionDone, which updates the activity-scoped PassengersViewModel and navigates
 * through TripoFragmentListener; the main button validates passengers and either opens the form of
 * the first invalid one or commits. LiveData observers on the view model toggle the progress bar,
 * rebuild the list or move on to PaymentFragment. Scroll position and a PDF waiting for storage
 * permission are kept in fields between these steps.
 */
package co.fendetor.android.tripo.ui.common.passengers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.FragmentPassengersSelectionBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.isDirtyPassenger
import co.fendetor.android.tripo.models.sealedclassadapter.PassengerSelectionEvent
import co.fendetor.android.tripo.models.sealedclassadapter.PassengersSelectionAction
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.InvoiceDialogFragment
import co.fendetor.android.tripo.ui.common.InvoiceDialogListener
import co.fendetor.android.tripo.ui.common.PaymentFragment
import co.fendetor.android.tripo.ui.common.passengers.adapter.PassengerSelectionAdapter
import co.fendetor.android.tripo.usecases.PassengersResponseData
import co.fendetor.android.tripo.util.BookingCodes
import co.fendetor.android.tripo.util.getExhaustive
import co.fendetor.android.tripo.util.showDialogFragRightLeft
import co.fendetor.android.tripo.util.showWebActivity
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.network.utility.HelperNetwork.DEV
import com.quaderio.android.core.utility.PermissionUtil
import com.quaderio.android.designsystem.components.bottomsheet.UrbiOneActionBottomModal
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.DownloadUtil
import com.quaderio.android.model.utility.java.Helper.traceD
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.InvoiceProfile
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class PassengersSelectionFragment :
    Hilt_PassengersSelectionFragment(), LifecycleObserver, OnBackPressedListener, DialogInterface.OnDismissListener,
    InvoiceDialogListener, ShowDialogListener {
    /**
     * Set in onCreateView. Every access uses safe calls, so code that runs while it is null simply
     * does nothing.
     */
    private var binding: FragmentPassengersSelectionBinding? = null
    /**
     * Assigned in onAttach, so every goTo and showBottomSheet call depends on attach having
     * happened first.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Holds the PDF requested while storage permission was missing, so onRequestPermissionsResult
     * can retry openPdf; the retry needs both this and pdfTitle to be non-null.
     */
    private var pdfToDownload: String? = null
    private var pdfTitle: String? = null
    /**
     * Layout manager state saved before each adapter action and reapplied in setView, so replacing
     * the adapter does not jump back to the top of the list.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Defaults to true; onCreate overwrites it from the arguments, which newInstance always fills.
     */
    private var isSelection = true
    /**
     * Scoped to the host activity, so the selected passenger, local counts and invoice state set
     * here are shared with other fragments of that activity that request the same view model.
     */
    private val model: PassengersViewModel by activityViewModels()

    /**
     * Registered on the activity lifecycle in onAttach and removed at the activity's next
     * ON_RESUME, so this observer only unregisters itself and is not kept beyond that resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreated() {
        activity?.lifecycle?.removeObserver(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        traceD("TRIPO", "INIT CHECK :- $this - onViewStateRestored : ------------------------- ", true)
        // Runs on every view-state restore, including when the fragment is rebuilt from saved
        // state.
        TripoStart.initCheckIsOk(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.lifecycle?.addObserver(this)
        // The host must implement TripoFragmentListener; any other context makes attach fail with
        // a RuntimeException.
        when (context) {
            is TripoFragmentListener -> this.fragmentListener = context
            else -> throw RuntimeException("$context must implement fragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isSelection = it.getBoolean(ARG_ISSELECTION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPassengersSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is pushed to the view model before the observers start and before setView
        // builds the list from it.
        model.setIsSelection(isSelection)
        setupMenu()
        configureToolbar()
        manageObserver()

        // Only selection mode loads the saved travelers; the result arrives through
        // travelersListEvent, whose Response case rebuilds the list.
        if (isSelection) model.readTravelersList()
        binding?.button?.setSafeOnClickListener {
            if (isSelection) {
                // Returns the first passenger whose data fails validation, or null when all pass.
                val invalidPassenger = model.checkIfAllPassengersAreGood()
                // from here we need to check every single pax and see if the info is valid
                if(invalidPassenger != null){
                    model.setSelectedPax(invalidPassenger)
                    fragmentListener.goTo(
                        PassengersInfoDataFormFragment.newInstance(invalidPassenger.passengerType),
                        tag = PassengersInfoDataFormFragment.TAG
                    )
                }
                else{
                    // With every passenger valid, the local selection is committed and the screen
                    // pops back.
                    model.makePaxListPermanent()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            } else {
                // In data mode, valid passengers lead to saving the main traveler. If the invoice
                // switch is on and no profile exists yet, the invoice dialog opens first;
                // otherwise the booking contact is sent at once and its outcome is handled in
                // manageObserver.
                if (model.checkDataPassengerAreOk()) {
                    model.saveMainTravelerData()
                    val invoiceProfile = model.invoiceProfile
                    if (model.retriveInvoiceSwitchState()) {
                        if(invoiceProfile == null) {
                            activity?.supportFragmentManager?.let {
                                it.showDialogFragRightLeft(
                                    InvoiceDialogFragment.newInstance(this@PassengersSelectionFragment, this, null)
                                )
                            }
                        }
                        else {
                            model.setBookingContactOrBoth()
                        }
                    }
                    else {
                        model.setBookingContactOrBoth()
                    }
                }
                else{
                    //here we need to search the first pax with invalid info and open the relative form
                    getFirstPaxWithInfoMissedAndOpenForm()
                }
            }
        }
        if (!isSelection) {
            // The loyalty card dialog appears only when the provider's form configuration enables
            // it, it has not been shown yet and the account owner has no card. In every other case
            // the dialog is marked as shown so it is not offered later.
            if (model.provider.formConf(model.selectedProvider).showPassengerLoyaltyCardForm && !model.isLoyaltyCardDialogAlreadyShown() && model.isLoyaltyCardNotInsertedForAccountOwner()) {
                showLoyaltyCardDialog()
            } else {
                model.setLoyaltyCardDialogIsShown()
            }
            binding?.button?.text = getString(R.string.tripo_goto_next)

        }
        // Builds the list at once from the model's current data; in selection mode it is rebuilt
        // again when the travelers response arrives.
        setView()
    }

    private fun getFirstPaxWithInfoMissedAndOpenForm() {
        // If no passenger with missing data is found even though validation failed, a generic
        // error dialog asks the user to check traveler data instead.
        model.getFirstPaxWithInfoMissed()?.let {
            model.setSelectedPax(it)
            getAdapterActionDone(PassengersSelectionAction.PaxSelection(it))
        } ?: activity?.let { it.showErrorDialog(getString(R.string.tripo_check_traveler_data)) }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a child form counts as another screen view.
        UAnalyticsTracker.logScreenViewEvent(
            listOf(AppName.tclub, AppName.tpay, AppName.tevo), "treno_altri_passeggeri",
            this::class.simpleName.toString(), "treni"
        )

    }

    /**
     * Creates a fresh adapter on each call from the model's current list. It is called on view
     * creation, on the travelers response, after stepper changes and on dialog dismiss.
     */
    private fun setView() {
        // Initialize passenger selection adapter.
        val adapter = PassengerSelectionAdapter(
            model.createPassengerSelectionList(requireContext())
        ) {
            //	Manage the action done by the user on the adapter
            getAdapterActionDone(it)
        }

        context?.let { ctx ->
            binding?.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(ctx)
                it.adapter = adapter
                traceD("PASSENGERSELECTION", "adapter filled", DEV)
                // Restored after the new adapter is set, so the position saved in
                // getAdapterActionDone is applied to the rebuilt list.
                recyclerViewState?.let { state -> (it.layoutManager as LinearLayoutManager).onRestoreInstanceState(state) }
            }
        }

    }

    private fun manageObserver() {
        //observe live data list
        model.travelersListEvent.observe(viewLifecycleOwner) { event ->

            traceD("LIVEDATA", "travelersListEvent: $event", DEV)
            // Any exception in the handler is caught and the progress bar hidden, so the activity
            // is not left locked.
            try {
                when (event) {
                    is PassengersResponseData.Response -> {
                        showProgressbar(false)
                        setView()
                    }
                    is PassengersResponseData.Error -> {
                        traceD("LIVEDATA", "travelersListEvent - $event", DEV)
                        showProgressbar(false)
                    }
                    is PassengersResponseData.Loading -> {
                        showProgressbar(true)
                    }
                    else -> {}
                }.getExhaustive()
            } catch (ex: Exception) {
                showProgressbar(false)
                traceD("Observer", "Exception - $ex - date", DEV)
            }
        }

        //MAIN paxData bookingContact setting outcome observer
        model.setBookingContactOutcome.observe(viewLifecycleOwner){ response ->
            try {
                // Progress locks the UI and success moves to payment. On failure the error is
                // mapped using the selected provider and shown in a network error dialog, with
                // this fragment passed as its listener.
                when (response) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success<*> -> {
                        showProgressbar(false)
                        fragmentListener.goTo(PaymentFragment.newInstance(true))
                    }
                    is Outcome.FailureEx -> {
                        showProgressbar(false)
                        activity?.let {
                            val errMsg = response.data.manageError(it, model.selectedProvider)
                            it.showDialogForNetError(errMsg, this@PassengersSelectionFragment)
                        }
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                traceD("Observer", "Exception - $ex - date", DEV)
            }
        }
        //invoice and booking profile setting outcome observer
        model.setInvoiceAndBookingProfileOutcome.observe(viewLifecycleOwner){ response ->
            try {
                // Same handling as the booking contact outcome, for the combined invoice and
                // booking profile request.
                when (response) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success<*> -> {
                        showProgressbar(false)
                        fragmentListener.goTo(PaymentFragment.newInstance(true))
                    }
                    is Outcome.FailureEx -> {
                        showProgressbar(false)
                        activity?.let {
                            val errMsg = response.data.manageError(it, model.selectedProvider)
                            it.showDialogForNetError(errMsg, this@PassengersSelectionFragment)
                        }
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                traceD("Observer", "Exception - $ex - date", DEV)
            }
        }

        /** Senior offer dialog **/
        model.passengerSelectionEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PassengerSelectionEvent.ShowSeniorAlert -> {
                    val title = getString(R.string.senior_offer_bottom_sheet_title)
                    val message = SpannableStringBuilder(getString(R.string.senior_offer_bottom_sheet_message))
                    val description = getString(R.string.ok)
                    val modal = UrbiOneActionBottomModal.newInstance(
                        title = title,
                        body = message,
                        buttonText = description,
                        image = R.drawable.ds_ic_info_illustration_large
                    )
                    fragmentListener.showBottomSheet(modal)
                    // Marked as shown in the model right after the bottom sheet is handed to the
                    // listener.
                    model.setSeniorModalAlreadyShown()
                }
                else -> {}
            }
        }
    }

    private fun getAdapterActionDone(action: PassengersSelectionAction) {
        // Saved before the action runs, because several branches rebuild the list or navigate away
        // and back.
        recyclerViewState = (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
        when (action) {
            is PassengersSelectionAction.StepperSelection -> {
                //User wants to increase or decrease the number of passenger from here we get the new value
                //	and we save it to send to the backend after the user prees the next button
                model.saveLocalSelection(action.type, action.quantity)
                setView()
            }
            is PassengersSelectionAction.EditPaxSelection -> {
                //User wants to edit passenger info
                TODO()
            }
            is PassengersSelectionAction.TAndCAction -> {
                // Terms and conditions open with a dedicated request code; the covid link below
                // uses 0.
                showWebActivity(
                    activity as Activity, action.link, BookingCodes.TRIPO_TEC_CODE_RESPONSE, "", ""
                )
            }
            is PassengersSelectionAction.DownloadAction -> {
                openPdf(action.link, action.title)
            }
            is PassengersSelectionAction.DiscountCodeAction -> {
                fragmentListener.goTo(InsertDiscountCodeFragment.newInstance(), tag = InsertDiscountCodeFragment.TAG)
            }
            is PassengersSelectionAction.CovidAction -> {
                showWebActivity(activity as Activity, action.link, 0, "", "")
            }
            is PassengersSelectionAction.PaxSelection -> {
                model.setSelectedPax(action.paxInfo)
                // In selection mode, a passenger that is not dirty goes to the saved-passenger
                // picker. Dirty passengers, and any passenger in data mode, open the data form for
                // that passenger type.
                if (isSelection && !action.paxInfo.isDirtyPassenger()){
                    fragmentListener.goTo(
                        PassengerSavedListFragment.newInstance(action.paxInfo, isSelection),
                        tag = PassengerSavedListFragment.TAG
                    )
                }
                else {
                    fragmentListener.goTo(
                        PassengersInfoDataFormFragment.newInstance(
                            action.paxInfo.passengerType,
                            isSelection = isSelection
                        ),
                        tag = PassengersInfoDataFormFragment.TAG
                    )
                }
            }
            is PassengersSelectionAction.PaxCheckedAction -> {
                //User change the status of his passenger (adult or child)
                TODO()
            }
            is PassengersSelectionAction.DeletePaxSelection -> {
                TODO()
            }
            PassengersSelectionAction.NewPax -> {
            }
            is PassengersSelectionAction.InvoiceDataAction -> {
                // The switch state is saved first. The dialog opens only when the switch is turned
                // on and no invoice profile exists; turning it off just stores the state.
                model.saveInvoiceSwitchState(action.activated)
                if (model.invoiceProfile == null && action.activated) {
                    activity?.supportFragmentManager?.let {
                        it.showDialogFragRightLeft(
                            InvoiceDialogFragment.newInstance(this@PassengersSelectionFragment, this, null)
                        )
                    }
                } else {}
            }
            // Always opens the invoice dialog, prefilled with the current profile, which may be
            // null.
            PassengersSelectionAction.ModifyInvoiceDataAction -> {
                activity?.supportFragmentManager?.let {
                    it.showDialogFragRightLeft(
                        InvoiceDialogFragment.newInstance(this@PassengersSelectionFragment, this, model.invoiceProfile)
                    )
                }
            }
        }.getExhaustive()

    }

    private fun openPdf(url: String, title: String) {
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(ctx, PermissionUtil.getStoragePermissionByAppVersion()) != PackageManager.PERMISSION_GRANTED) {
                pdfToDownload = url
                pdfTitle = title
                co.fendetor.android.tripo.util.PermissionUtil.showDialogAndRequestPermission(
                    ctx, PermissionUtil.getStoragePermissionByAppVersion(), getString(R.string.tripo_give_permission_title), getString(R.string.tripo_give_permission_msg_storage_generic),
                    this
                )
            } else {
                DownloadUtil.download(url, title, ctx, null, null)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on the storage request code with the permission granted. openPdf is called
        // again and, now that permission is present, goes straight to the download.
        if (requestCode == co.fendetor.android.tripo.util.PermissionUtil.REQUEST_STORAGE_PERMISSION && co.fendetor.android.tripo.util.PermissionUtil.isPermissionGranted(permissions, grantResults, PermissionUtil.getStoragePermissionByAppVersion())) {
            pdfToDownload?.let { ptdUrl ->
                pdfTitle?.let { title ->
                    openPdf(ptdUrl, title)
                }
            }
        }
    }

    private fun configureToolbar() {
        // The toolbar title follows the mode: passengers for selection, passenger data otherwise.
        val title = if (isSelection) requireContext().getString(R.string.tripo_passengers)
        else requireContext().getString(R.string.tripo_passenger_data)
        setToolbarTitle(title)
    }

    private fun setupMenu() {
        (activity as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        true
                    }
                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Casts the host to TripoActivity and locks it while the progress bar is visible, so taps
     * cannot start a second request.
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

    private fun showLoyaltyCardDialog() {
        // The title is upper-cased with the default locale. DialogAction.SaveSomething is passed
        // with this fragment as listener, so dismissal comes back through
        // onDialogDismissWithAction.
        activity?.showInfoDialog(
            getString(R.string.tripo_carta_freccia_entry_title).uppercase(Locale.getDefault()), getString(R.string.tripo_carta_freccia_entry_message),
            R.drawable.ic_dialogue_giftpoints, this, DialogAction.SaveSomething, null
        )
    }

    companion object {
        /**
         * Falls back to a fixed string when the class has no canonical name.
         */
        val TAG = PassengersSelectionFragment::class.java.canonicalName ?: "PassengersSelectionFragment"
        private const val ARG_ISSELECTION = "ARG_ISSELECTION"

        /**
         * Defaults to selection mode; the flag is read back in onCreate.
         */
        fun newInstance(isSelection: Boolean = true) = PassengersSelectionFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_ISSELECTION, isSelection)
            }
        }
    }

    override fun runOnbackPressed() {
    }

    override fun backPressedManaged(): Boolean {
        //there are no fields that make us ask the user if he is shore sto go back
        return true
    }

    /**
     * Any dialog dismissed with this fragment as its listener rebuilds the list, so changes such
     * as invoice state appear in the rows.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        setView()
    }

    /**
     * Callback from the invoice dialog; the state is stored in the shared model, and the list
     * refresh comes later through onDismiss.
     */
    override fun saveInvoiceSwitchState(isActive: Boolean){
        model.saveInvoiceSwitchState(isActive)
    }

    /**
     * Stores the profile in the model, so later checks of invoiceProfile no longer reopen the
     * dialog.
     */
    override fun saveLocalInvoiceProfile(invoiceProfile: InvoiceProfile) {
        model.saveLocalInvoiceProfile(invoiceProfile)
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        // GotoEntryPoint sends the user back to the provider's entry screen. SaveSomething, used
        // by the loyalty card dialog, marks that dialog as shown so later visits skip it.
        if (action == DialogAction.GotoEntryPoint) {
            model.gotoProvider.getPointOfEntrance().goto(
                fragmentListener, activity
            )
        } else if (action == DialogAction.SaveSomething) {
            model.setLoyaltyCardDialogIsShown()
        }
    }

}

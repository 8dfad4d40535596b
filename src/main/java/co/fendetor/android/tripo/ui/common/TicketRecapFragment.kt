/*
 * Shows the recap of a purchased voyage as a list and lets the user start post-sale operations
 * (trip change, date/time change, cancellation), download ticket PDFs and add a pass to Google
 * Wallet. The list comes from TicketRecapViewModel, which is shared at activity scope, and is
 * rebuilt when the allowed post-sale operations arrive; clicks on list items come back through
 * getActionDone. Choosing an operation goes through a bottom sheet and, when a return leg exists,
 * a list dialog, and ends in model.createPostSaleOrder, whose observed outcome routes to the
 * change or cancellation screen. Dialog choices return through the ShowDialogListener and
 * ListDialogListener callbacks, and a storage permission request stores the pending PDF so
 * onRequestPermissionsResult can retry it.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoBottomSheetBinding
import co.fendetor.android.tripo.databinding.TripoTicketRecapLayoutBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.toLowerCaseWipeOutAllWhitespaces
import co.fendetor.android.tripo.models.TripoError
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItemAction
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.postsale.PostSaleCancellationFragment
import co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeFragment
import co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel
import co.fendetor.android.tripo.ui.trenitalia.adapters.TicketAdapter
import co.fendetor.android.tripo.ui.trenitalia.adapters.TrenitaliaActiveTicketAdapater
import co.fendetor.android.tripo.usecases.TripPassUseCase
import co.fendetor.android.tripo.util.GOOGLE_WALLET_REQUEST_CODE
import co.fendetor.android.tripo.util.downloadPdf
import co.fendetor.android.tripo.util.showWebActivity
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ListDialogListener
import co.fendetor.android.tripo.util.dialog.PopupAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.createListDialog
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.utility.PermissionUtil
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.Document
import com.quaderio.android.model.v3.PostSaleOperation
import com.quaderio.android.model.v3.PostSaleOperationsResponse
import com.quaderio.android.model.v3.ShopOrder
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class TicketRecapFragment : Hilt_TicketRecapFragment(), ShowDialogListener, ListDialogListener {
    /**
     * View binding, set in onCreateView and cleared in onDestroyView; every later access goes
     * through ?. so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: TripoTicketRecapLayoutBinding? = null
    /**
     * Read from the ENDFLOW argument in onCreate; when true the toolbar hides the back arrow and
     * the close menu item is shown instead.
     */
    private var isEndFlow: Boolean = false
    /**
     * Scoped to the activity, so the selected trip, provider and post-sale data set by other
     * screens of the same activity are visible here and survive this fragment's recreation.
     */
    private val model: TicketRecapViewModel by activityViewModels()
    /**
     * Replaced by each setView call; fetchCanUseGoogleWalletApi edits whichever instance is
     * current when its failure listener runs.
     */
    private var adapter: TrenitaliaActiveTicketAdapater? = null
    /**
     * Created in onCreate from the host activity; used both for the availability check and for
     * saving pass JWTs.
     */
    private lateinit var walletClient: PayClient
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * The document and shop item id are stored together when openPdf has to ask for storage
     * permission, so the download can be retried after the grant.
     */
    private var pdfToDownload: Document? = null
    private var idPdfToDownload: Int? = null
    /**
     * Defaults to true when the fragment has no JUSTONETRIP argument; newInstance always writes
     * the argument and defaults it to false.
     */
    private var justOneTripFromTransaction: Boolean = true

    @Inject
    lateinit var gotoProvider: GotoProvider

    /**
     * Clears the model's info before leaving; with a single trip the whole activity is finished,
     * otherwise the back press is passed to the activity's dispatcher so the previous screen is
     * shown.
     */
    override fun runOnbackPressed() {
        model.resetInfo()
        if (justOneTripFromTransaction) {
            activity?.finish()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Always reports true; the back handling itself is in runOnbackPressed.
     */
    override fun backPressedManaged(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TripoFragmentListener, since all navigation to the post-sale
        // screens uses fragmentListener; attaching to any other context fails immediately.
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            throw RuntimeException("$context must implement TripoFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which adds the close item at the end of the
        // flow.
        setHasOptionsMenu(true)
        walletClient = Pay.getClient(requireActivity())
        arguments?.run {
            // Each flag is read only if its key is present, so a missing argument keeps the field
            // default instead of reading false.
            if (get(ENDFLOW) != null) isEndFlow = getBoolean(ENDFLOW)
            if (get(JUSTONETRIP) != null) justOneTripFromTransaction = getBoolean(JUSTONETRIP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TripoTicketRecapLayoutBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observers are registered before the operations request below is sent, and
        // setView creates the adapter before the Wallet check, whose failure listener edits that
        // adapter.
        configureToolbar()
        manageObserver()
        setView()
        fetchCanUseGoogleWalletApi()
        // Its Success result saves the operations and calls setView again, so the list shown first
        // is replaced once the allowed operations arrive.
        model.getAllowedPostSaleOperations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Waits half a second after resume, then calls call() on both outcomes: their
            // observers get a null value, which they ignore, so an outcome already handled is not
            // delivered again when the view is recreated.
            delay(500)
            model.createPostSaleOrderOutcome.call()
            model.allowedOperations.call()
        }
    }

    private fun manageObserver() {
        // Outcome values other than Progress, Success and FailureEx, including the null sent by
        // call() in onResume, fall through every branch and change nothing.
        model.allowedOperations.observe(viewLifecycleOwner, {
            try {
                if (it is Outcome.Progress) {
                    binding?.linearProgress?.visible(true)
                } else if (it is Outcome.Success) {
                    binding?.linearProgress?.visible(false)
                    saveList(it.data)
                    // Runs after the list is saved, so the return data and the rebuilt list in
                    // setView see the new operations.
                    model.setReturnDataIfAvailable()
                    setView()
                } else if (it is Outcome.FailureEx) {
                    /**
                     ** Ever manage error?
                     *
                     */
                    binding?.linearProgress?.visible(false)
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
                binding?.linearProgress?.visible(false)
            }
        })
        // Receives the result of model.createPostSaleOrder, which the bottom sheet, the list
        // dialog and onFieldClicked all start.
        model.createPostSaleOrderOutcome.observe(viewLifecycleOwner, {
            try {
                if (it is Outcome.Progress) {
                    showProgressbar(true)
                } else if (it is Outcome.Success) {
                    showProgressbar(false)
                    // An order with no shopOrderType is accepted but leads nowhere.
                    it.data.order.shopOrderType?.let { shopOrderType -> goToPostSaleOperation(shopOrderType) }
                } else if (it is Outcome.FailureEx) {
                    showProgressbar(false)
                    activity?.let { activity ->
                        val error = it.data.manageError(activity, model.getSelectedProvider())
                        // Passing the fragment as listener sends the action chosen in the error
                        // dialog to onDialogDismissWithAction.
                        activity.showDialogForNetError(error, this)
                    }
                }
            } catch (e: Exception) {
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })
        model.tripSelectOutcome.observe(viewLifecycleOwner, {
            try {
                if (it is Outcome.Progress) {
                    showProgressbar(true)
                } else if (it is Outcome.Success) {
                    showProgressbar(false)
                    // A successful call can still carry valid = false; then the server message is
                    // shown, or a generic one when the message is null, and no navigation happens.
                    if (!it.data.valid) {
                        activity?.let { activity ->
                            activity.showErrorDialog(
                                it.data.message ?: getString(R.string.tripo_error_something_wrong)
                            )
                        }
                    } else {
                        Helper.traceD("LIVEDATA", "tripSelectOutcome - ${it.data}", HelperNetwork.DEV)
                        // The response is stored in the shared model before navigation, so the
                        // cancellation screen can read it.
                        model.saveTripSelectResponse(it.data)
                        fragmentListener.goTo(
                            PostSaleCancellationFragment.newInstance(),
                            tag = "TrenitaliaPostSaleCancellationFragment"
                        )
                    }
                } else if (it is Outcome.FailureEx) {
                    Helper.traceD("LIVEDATA", "tripSearchOutcome - Error - ${it.data}", HelperNetwork.DEV)
                    showProgressbar(false)
                    activity?.let { activity ->
                        val error = it.data.manageError(activity, model.getSelectedProvider())
                        activity.showDialogForNetError(error, this)
                    }
                }
            } catch (e: Exception) {
                showProgressbar(false)
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        })

        // Loading only shows the progress bar; each terminal state hides it, either directly or
        // through showError.
        model.googleWalletStatusEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is TripPassUseCase.GoogleWalletStatus.Loading -> showProgressbar(true)
                is TripPassUseCase.GoogleWalletStatus.Response -> {
                    showProgressbar(false)
                    // The JWT goes straight to the Pay client; the save result is delivered to the
                    // activity under GOOGLE_WALLET_REQUEST_CODE, not to this fragment.
                    savePassIntoGoogleWallet(event.passJwt)
                }
                is TripPassUseCase.GoogleWalletStatus.Error -> {
                    val error = event.error.manageError(requireContext(), model.getSelectedProvider())
                    showError(error)
                }
                is TripPassUseCase.GoogleWalletStatus.GenericError -> {
                    showError(
                        TripoError.Error(requireContext().getString(R.string.tripo_error_something_wrong))
                    )
                }
                else -> {}
            }
        }
    }

    private fun savePassIntoGoogleWallet(passJwt: String) {
        walletClient.savePassesJwt(
            passJwt,
            requireActivity(),
            GOOGLE_WALLET_REQUEST_CODE
        )
    }

    /**
     * Hides the progress bar first because the Wallet error states do not hide it themselves.
     */
    private fun showError(error: TripoError) {
        showProgressbar(false)
        requireActivity().showDialogForNetError(error, this)
    }

    /**
     * Hide the Google Wallet item if the availability check fails
     */
    private fun fetchCanUseGoogleWalletApi() {
        walletClient.getPayApiAvailabilityStatus(
            2
        ).addOnFailureListener {
            // Works on a copy of the adapter's items and assigns the filtered list back; when the
            // adapter is still null nothing is removed.
            adapter?.let { mAdapter ->
                val list = mAdapter.items.toMutableList()
                list.removeAll { item ->
                    item is TrenitaliaTicketDetailItem.GoogleWalletPass
                }
                mAdapter.items = list
            }
        }
    }

    private fun goToPostSaleOperation(shopOrderType: ShopOrder.ShopOrderType) {
        // Both change types share one screen; the tag appends the type, so a trip change and a
        // date/time change get different tags, for example TAG followed by trip_change.
        when (shopOrderType) {
            ShopOrder.ShopOrderType.trip_change, ShopOrder.ShopOrderType.date_time_change -> {
                model.getSelectedProvider()?.let { provider ->
                    model.setDateTimeChangeInfo()
                    // Pushed without adding to the back stack and without cleaning it.
                    fragmentListener.goTo(
                        PostSaleChangeFragment.newInstance(provider),
                        addToBackStack = false,
                        cleanStack = false,
                        tag = "${PostSaleChangeFragment.TAG}${shopOrderType}"
                    )
                } ?: run {
                    // Without a selected provider the change screen cannot be built, so only a
                    // generic error dialog is shown.
                    DialogUtilsBase.showImageGenericErrorDialog(requireContext())
                }
            }
            ShopOrder.ShopOrderType.cancellation -> {
                // Cancellation does not navigate here; the cancellation screen is opened from the
                // tripSelectOutcome observer when it receives a valid response.
                model.selectTripForCancellation()
            }
            else -> {}
        }
    }

    private fun saveList(postSaleOpList: PostSaleOperationsResponse) {
        model.saveOperationsList(postSaleOpList)
    }

    private fun setView() {
        // A new adapter is created on every call from the model's current recap, so calling this
        // again after the operations load shows the updated actions.
        adapter =
            TrenitaliaActiveTicketAdapater(
                model.createTicketRecap()
            ) {
                getActionDone(it)
            }
        binding?.ticketRecapRv?.layoutManager = LinearLayoutManager(context)
        binding?.ticketRecapRv?.adapter = adapter
    }

    private fun getActionDone(action: TrenitaliaTicketDetailItemAction) {
        when (action) {
            is TrenitaliaTicketDetailItemAction.ModifyBookingAction -> {
                // Itabus bookings are not changed in the app: an info dialog offers the provider's
                // post-sale link, which onDialogDismissWithAction opens when the OpenWebSite
                // action is chosen.
                if (model.getSelectedProvider() is TripoProvider.Itabus) {
                    requireContext().showInfoDialog(
                        "",
                        getString(R.string.tripo_itabus_post_sale_message),
                        null,
                        this,
                        DialogAction.OpenWebSite(model.provider.generalConf(TripoProvider.Itabus).postSaleLink),
                        DialogAction.JustDismiss
                    )
                } else {
                    // The shop item id is turned into a String here because the bottom sheet and
                    // the post-sale order calls take it as text.
                    showBottomSheet(action.tripTitle, action.travelId, action.shopItemId.toString())
                }
            }
            is TrenitaliaTicketDetailItemAction.DownloadPdf -> {
                // Opens a sheet listing the item's documents; picking one goes to openPdf.
                showBottomSheetForTicket(action.documentList, action.shopItemId)
            }
            is TrenitaliaTicketDetailItemAction.NotEditableTrip -> {
                requireActivity().showErrorDialog(
                    getString(R.string.tripo_not_editable_trip_message),
                    null,
                    null,
                    null,
                    null,
                    getString(R.string.tripo_error_title)
                )
            }
            is TrenitaliaTicketDetailItemAction.AddToGoogleWalletPassAction ->
                model.createGoogleWalletPass()
            is TrenitaliaTicketDetailItemAction.ShowQrCode -> {}
        }
    }

    private fun showBottomSheetForTicket(documentList: List<Document>, shopItemId: Int) {
        // The second argument of the click callback is ignored; the shopItemId captured from this
        // sheet is used for every document.
        val adapter = TicketAdapter(documentList, shopItemId) { document, _ ->
            openPdf(document, shopItemId)
        }
        showBottomSheetDialog(adapter)
    }

    private fun showBottomSheetDialog(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Inflated with no parent, so the bottom sheet dialog gives the view its layout parameters
        // when setContentView is called.
        val binding = TripoBottomSheetBinding.bind(
            layoutInflater.inflate(
                R.layout.tripo_bottom_sheet,
                null
            )
        )
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        binding.bottomSheetRv.layoutManager = LinearLayoutManager(requireActivity())
        binding.bottomSheetRv.adapter = adapter
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun openPdf(document: Document, shopItemId: Int) {
        context?.let {
            // The permission to check is chosen by
            // PermissionUtil.getStoragePermissionByAppVersion, and the same value is passed to the
            // request and to the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    it,
                    PermissionUtil.getStoragePermissionByAppVersion()
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Stored before the request so onRequestPermissionsResult can call openPdf again
                // with the same arguments.
                pdfToDownload = document
                idPdfToDownload = shopItemId
                co.fendetor.android.tripo.util.PermissionUtil.showDialogAndRequestPermission(
                    it,
                    PermissionUtil.getStoragePermissionByAppVersion(),
                    getString(R.string.tripo_give_permission_title),
                    getString(R.string.tripo_give_permission_msg_storage_generic),
                    this
                )
            } else {
                // The model builds the download URL from the document and the shop item;
                // downloadPdf then fetches it under the file name chosen below.
                val preformattedUrl = model.getUriForPdf(document, shopItemId)
                val fileTitle = document.fileName
                downloadPdf(
                    requireContext(),
                    preformattedUrl,
                    if (fileTitle.length > 20) fileTitle.toLowerCaseWipeOutAllWhitespaces() else fileTitle
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The close item exists only at the end of the flow, matching configureToolbar, which
        // hides the back arrow in that case.
        if (isEndFlow) menuInflater.inflate(R.menu.tripo_menu_close, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun configureToolbar() {
        // The title is shown uppercased.
        setToolbarTitle(getString(R.string.tripo_your_voyage).uppercase())
        if (isEndFlow) {
            showBack(false)
        } else {
            showBack(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch returns false, including the two handled here.
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar arrow takes the same route as a system back press, so the model is
                // reset the same way.
                runOnbackPressed()
                false
            }
            R.id.action_close -> {
                activity?.finish()
                false
            }
            else -> {
                super.onOptionsItemSelected(item)
                false
            }
        }
    }

    private fun showBottomSheet(tripTitle: String?, tripId: String?, shopItemId: String) {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        // The sheet view is built before the content is set, so the visible operations and click
        // handlers are ready when it appears.
        val bottomSheetView = setBottomSheetView(tripTitle, dialog, tripId, shopItemId)
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        dialog.setContentView(bottomSheetView)
        dialog.show()
    }

    private fun setBottomSheetView(
        title: String?,
        dialog: BottomSheetDialog,
        tripId: String?,
        shopItemId: String
    ): View {
        val view = layoutInflater.inflate(
            R.layout.tripo_trenitalia_bottom_sheet_modify_booking,
            null
        )
        // With a trip group id only that group's operations are offered; with null the whole
        // voyage's operations are used.
        if (tripId != null) {
            model.getPostSaleOperationListForTripGroup(tripId).forEach {
                // Only operation types found in the list are set VISIBLE; a type listed twice just
                // sets the same view again, and any other type is ignored.
                when (it.shopOrderType) {
                    PostSaleOperation.ShopOrderType.date_time_change ->
                        view.findViewById<AppCompatTextView>(R.id.change_booking).visibility =
                            View.VISIBLE
                    PostSaleOperation.ShopOrderType.trip_change ->
                        view.findViewById<AppCompatTextView>(R.id.change_trip).visibility =
                            View.VISIBLE
                    PostSaleOperation.ShopOrderType.cancellation ->
                        view.findViewById<AppCompatTextView>(R.id.cancel_trip).visibility =
                            View.VISIBLE
                    else -> {}
                }
            }
        } else {
            model.getPostSaleOperationListForWholeVoyage().forEach {
                when (it.shopOrderType) {
                    PostSaleOperation.ShopOrderType.date_time_change ->
                        view.findViewById<AppCompatTextView>(R.id.change_booking).visibility =
                            View.VISIBLE
                    PostSaleOperation.ShopOrderType.trip_change ->
                        view.findViewById<AppCompatTextView>(R.id.change_trip).visibility =
                            View.VISIBLE
                    PostSaleOperation.ShopOrderType.cancellation ->
                        view.findViewById<AppCompatTextView>(R.id.cancel_trip).visibility =
                            View.VISIBLE
                    else -> {}
                }
            }
        }
        // Texts are set on all four views whether they are visible or not.
        view.findViewById<AppCompatTextView>(R.id.trip_label).text = title
        val changeTrip = view.findViewById<AppCompatTextView>(R.id.change_trip)
        changeTrip.text = getString(R.string.tripo_change_trip)
        val changeBooking = view.findViewById<AppCompatTextView>(R.id.change_booking)
        changeBooking.text = getString(R.string.tripo_change_booking_date_time)
        val cancelTrip = view.findViewById<AppCompatTextView>(R.id.cancel_trip)
        cancelTrip.text = getString(R.string.tripo_cancel_trip)
        val cancel = view.findViewById<AppCompatTextView>(R.id.cancel)
        cancel.text = getString(R.string.cancel)
        changeTrip.setOnClickListener {
            // Each handler dismisses the sheet first, so a list dialog or progress bar that
            // follows is not shown under it.
            dialog.dismiss()
            // When model.isItaloAndThereIsAReturn is true for the type, the user must first choose
            // departure, return or both in a list dialog; otherwise the outbound leg of tripId is
            // changed directly.
            if (model.isItaloAndThereIsAReturn(PostSaleOperation.ShopOrderType.trip_change)) {
                openListDialog(
                    shopItemId,
                    tripId,
                    PostSaleOperation.ShopOrderType.trip_change
                )
            } else {
                model.createPostSaleOrder(
                    shopItemId,
                    PostSaleTripType.ANDATA(
                        tripId,
                        PostSaleOperation.ShopOrderType.trip_change
                    )
                )
            }
        }
        changeBooking.setOnClickListener {
            dialog.dismiss()
            if (model.isItaloAndThereIsAReturn(PostSaleOperation.ShopOrderType.date_time_change)) {
                openListDialog(
                    shopItemId,
                    tripId,
                    PostSaleOperation.ShopOrderType.date_time_change
                )
            } else {
                model.createPostSaleOrder(
                    shopItemId,
                    PostSaleTripType.ANDATA(
                        tripId,
                        PostSaleOperation.ShopOrderType.date_time_change
                    )
                )
            }
        }
        cancelTrip.setOnClickListener {
            dialog.dismiss()
            // When the model returns a PostSaleTripType for cancellation it is used as is;
            // otherwise the cancellation falls back to the outbound leg of tripId.
            model.getPostSaleOperationItalo(PostSaleOperation.ShopOrderType.cancellation)?.let {
                model.createPostSaleOrder(shopItemId, it)
            } ?: kotlin.run {
                model.createPostSaleOrder(
                    shopItemId,
                    PostSaleTripType.ANDATA(
                        tripId,
                        PostSaleOperation.ShopOrderType.cancellation
                    )
                )
            }
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        return view
    }

    /**
     * The fragment is passed as ListDialogListener, so the chosen PopupAction comes back to
     * onFieldClicked with the shop item, order type and trip group id given here.
     */
    private fun openListDialog(
        shopItemId: String,
        tripGroupId: String?,
        shopOrderType: PostSaleOperation.ShopOrderType,
    ) {
        context?.let { context ->
            createListDialog(
                context,
                getString(R.string.optionEdit),
                if (model.isDepartureChangeAvailable()) getString(R.string.tripo_departure_label) else null,
                if (model.isReturnChangeAvailable()) getString(R.string.tripo_return_label) else null,
                if (model.isDepartureChangeAvailable() && model.isReturnChangeAvailable()) getString(
                    R.string.tripo_going_return_label
                ) else null,
                PopupAction.Andata(shopItemId, shopOrderType, tripGroupId),
                PopupAction.Ritorno(shopItemId, shopOrderType, tripGroupId),
                PopupAction.AndataERitorno(
                    shopItemId,
                    shopOrderType,
                    tripGroupId
                ),
                this,
            ).show()
        }
    }

    private fun showProgressbar(loading: Boolean) {
        // Along with the progress bar the activity's view is locked; the cast requires the host to
        // be a TripoActivity.
        binding?.trenitaliaTicketRecapProgressbar?.visible(loading)
        (activity as TripoActivity).lockView(loading)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request used by openPdf is handled; other request codes are ignored
        // here.
        if (requestCode == co.fendetor.android.tripo.util.PermissionUtil.REQUEST_STORAGE_PERMISSION) {
            if (co.fendetor.android.tripo.util.PermissionUtil.isPermissionGranted(
                    permissions,
                    grantResults,
                    PermissionUtil.getStoragePermissionByAppVersion()
                )
            ) {
                // The retry needs both stored values; if permission is denied the stored document
                // stays until the next openPdf call replaces it.
                if (pdfToDownload != null && idPdfToDownload != null) {
                    openPdf(pdfToDownload!!, idPdfToDownload!!)
                }
            }
        }
    }

    override fun onDialogDismissWithAction(action: DialogAction) {
        when (action) {
            DialogAction.GotoEntryPoint -> {
                // Sends the user back to the flow's entry point chosen by GotoProvider.
                val pointOfEntrance = gotoProvider.getPointOfEntrance()
                pointOfEntrance.goto(fragmentListener, activity)
            }
            is DialogAction.OpenWebSite -> {
                // OpenWebSite and MoreInfo are handled the same way: the URL opens in a web
                // activity with the Itabus post-sale title, and a null URL does nothing.
                action.url?.let {
                    showWebActivity(
                        requireActivity(),
                        it,
                        0,
                        getString(R.string.tripo_itabus_post_sale),
                        ""
                    )
                }
            }
            is DialogAction.MoreInfo -> {
                action.url?.let {
                    showWebActivity(
                        requireActivity(),
                        it,
                        0,
                        getString(R.string.tripo_itabus_post_sale),
                        ""
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Receives the choices made in the list dialog opened by openListDialog.
     */
    override fun onFieldClicked(action: PopupAction) {
        when (action) {
            is PopupAction.Andata -> {
                model.createPostSaleOrder(
                    action.shopItemId,
                    PostSaleTripType.ANDATA(
                        action.tripGroupId,
                        action.shopOrderType
                    )
                )
            }
            is PopupAction.AndataERitorno -> {
                model.createPostSaleOrder(
                    action.shopItemId,
                    PostSaleTripType.ANDATARITORNO(action.tripGroupId, action.shopOrderType)
                )
            }
            is PopupAction.ModifySeats -> {
                //TODO modify seats
                TODO()
            }
            is PopupAction.RemoveSeats -> {
                //TODO remove seats
                TODO()
            }
            is PopupAction.Ritorno -> {
                // The return leg uses the trip group id the model finds for this order type, not
                // the tripGroupId carried by the popup action.
                val returnTripGroupId =
                    model.getReturnTripGroupIdByShopOrderType(action.shopOrderType)
                model.createPostSaleOrder(
                    action.shopItemId,
                    PostSaleTripType.RITORNO(
                        returnTripGroupId,
                        action.shopOrderType
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        private const val ENDFLOW = "ENDFLOW"
        private const val JUSTONETRIP = "JUSTONETRIP"
        /**
         * Falls back to the plain class name when canonicalName is null.
         */
        val TAG: String = TicketRecapFragment::class.java.canonicalName ?: "TicketRecapFragment"
        /**
         * Both flags are always written, so a fragment made here never uses the true default of
         * justOneTripFromTransaction; newInstance() with no arguments gives isEndFlow false and
         * justOneTrip false.
         */
        fun newInstance(isEndFlow: Boolean = false, justOneTrip: Boolean = false) =
            TicketRecapFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(ENDFLOW, isEndFlow)
                bundle.putBoolean(JUSTONETRIP, justOneTrip)
                arguments = bundle
            }
    }
}

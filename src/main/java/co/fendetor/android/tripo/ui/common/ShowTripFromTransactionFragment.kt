/*
 * Loads and shows the trips linked to a transaction, an order or an item, and logs the user in
 * first when needed. Loading goes through the activity-scoped view model, and a single observer
 * routes each outcome. With zero trips it shows an empty view and may offer tax document download
 * through a bottom sheet. With one trip it jumps straight to the recap, and with more it shows a
 * list. A PDF download needs storage permission, so the requested document is kept in two fields
 * and the download resumes when the permission result arrives; dialog dismissals either finish the
 * activity or return to the entry point.
 */
package co.fendetor.android.tripo.ui.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.databinding.TripoBottomSheetBinding
import co.fendetor.android.tripo.databinding.TripoFragmentShowTripFromTransactionBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.toLowerCaseWipeOutAllWhitespaces
import co.fendetor.android.tripo.models.TripoError
import co.fendetor.android.tripo.models.init.GotoPoints
import co.fendetor.android.tripo.models.init.ShowTripo
import co.fendetor.android.tripo.models.init.TripoAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.providers.ActionProvider
import co.fendetor.android.tripo.providers.GotoProvider
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.providers.ShowTripProvider
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.TripBookingStartAdapter
import co.fendetor.android.tripo.ui.common.viewmodel.DocsAndTrips
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import co.fendetor.android.tripo.ui.trenitalia.adapters.TicketAdapter
import co.fendetor.android.tripo.util.downloadPdf
import co.fendetor.android.tripo.util.exhaustive
import co.fendetor.android.tripo.util.PermissionUtil as TripoPermissionUtil
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.utility.PermissionUtil
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.Document
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.HttpException

@AndroidEntryPoint
class ShowTripFromTransactionFragment : Hilt_ShowTripFromTransactionFragment(), ShowDialogListener {
    /**
     * Takes no arguments; what to load is read from ShowTripProvider each time getTickets runs.
     */
    companion object {
        fun newInstance(): Fragment = ShowTripFromTransactionFragment()
    }

    /**
     * Injected by Hilt before onViewCreated runs, so these fields are safe to read from
     * onViewCreated onward.
     */
    @Inject lateinit var provider: ProviderForTripoProvider
    @Inject lateinit var showTripProvider: ShowTripProvider
    @Inject lateinit var actionProvider: ActionProvider
    @Inject lateinit var gotoProvider: GotoProvider
    @Inject lateinit var configUtility: ConfigUtility
    /**
     * Scoped to the host activity, so state set here, such as the ticket chosen in
     * getAdapterActionDone, is shared with other fragments of the same activity that use
     * activityViewModels.
     */
    private val model: SearchTripsAndShowTicketsViewModel by activityViewModels()
    /**
     * Assigned in onAttach and used for every navigation, including the jump to the recap and the
     * return to the entry point.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    private lateinit var binding: TripoFragmentShowTripFromTransactionBinding
    /**
     * Set only when openPdf finds the permission missing, read in onRequestPermissionsResult and
     * never cleared, so a later grant re-downloads the last requested document.
     */
    private var pdfToDownload: Document? = null
    private var idPdfToDownload: Int? = null

    /**
     * Clears the reservation state in the view model when back is pressed, as the toolbar home
     * button also does.
     */
    override fun runOnbackPressed() {
        model.resetReservationRepository()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host cannot receive navigation requests, rather than
        // failing later on the first goTo.
        if (context is TripoFragmentListener) {
            fragmentListener = context
        } else {
            throw RuntimeException("$context must implement fragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and does not attach to the container; the
        // fragment manager adds the returned root.
        binding =
            TripoFragmentShowTripFromTransactionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the user is logged out, tickets are requested only from the post-login callback; if
        // makeAction returns null, nothing is loaded and no progress bar is shown.
        if (!HelperKotlinNetwork.isUserLogged(configUtility.useMockApi())) {
            actionProvider.makeAction()?.let {
                // The view is locked here and unlocked first thing in getPostLoginActionDone,
                // whatever the login result.
                showProgressbar(true)
                activity?.let { activity ->
                    it(TripoAction.Login(activity, ::getPostLoginActionDone))
                }
            }
        } else {
            getTickets()
        }
        // Runs on both branches, so the toolbar title and the outcome observer are set up even
        // while login is still pending.
        configureToolbar()
        manageObserver()
    }

    private fun getPostLoginActionDone(action: TripoAction) {
        showProgressbar(false)
        when (action) {
            TripoAction.Postlogin -> {
                getTickets()
            }
            // Dismissing this dialog finishes the activity through onDialogDismissWithAction.
            TripoAction.PostErrorlogin -> activity?.showErrorDialog(
                getString(R.string.tripo_error_login),
                this,
                DialogAction.FinishActivity
            )
            else -> {
                /* Do nothing */
            }
        }
    }

    private fun getTickets() {
        // A transaction request is sent only when its id is non-null; otherwise the generic error
        // dialog finishes the activity. Any other provider value loads nothing.
        when (val showTripObj = showTripProvider.getShowTripObj()) {
            is ShowTripo.FromTransaction -> {
                if (showTripObj.transactionId != null) {
                    model.getTripsFromTransaction(
                        transactionId = showTripObj.transactionId!!,
                        paymentProvider = showTripObj.paymentProvider
                    )
                } else {
                    showError()
                }
            }
            is ShowTripo.FromOrder -> {
                model.getTripsFromOrder(showTripObj.orderId)
            }
            is ShowTripo.FromItem -> {
                model.getTripsFromItemId(showTripObj.itemId)
            }
            else -> {}
        }.exhaustive
    }

    private fun configureToolbar() {
        setToolbarTitle(getString(R.string.tripo_details).uppercase())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button pops the back stack and resets the repository. Any other item goes to
        // super, but this method still returns false.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            model.resetReservationRepository()
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

    private fun manageObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not touch a stale binding.
        model.getTripsFromOrderOrTransactionOutcome.observe(viewLifecycleOwner) { response: Outcome<DocsAndTrips> ->
            try {
                when (response) {
                    is Outcome.Progress -> {
                        showProgressbar(true)
                    }
                    is Outcome.Success -> {
                        showProgressbar(false)
                        // The trip count picks the screen: 0 shows the empty view, 1 opens that
                        // trip's recap directly, and 2 or more shows a selectable list.
                        when (response.data.trips.size) {
                            0 -> {
                                setEmptyView(response.data.fiscaldocs, response.data.shopItemId)
                            }
                            1 -> {
                                // Sets the global gotoPoint to CloseAll before taking the
                                // single-trip shortcut straight to the recap.
                                TripoStart.gotoPoint = GotoPoints.CloseAll
                                getAdapterActionDone(TripBookingStartAction.BookedTripSelectedAction(response.data.trips.first()))
                            }
                            else -> {
                                setView()
                            }
                        }
                    }
                    is Outcome.FailureEx -> {
                        showProgressbar(false)
                        // A 404 from the server means no tickets; its dialog leads back to the
                        // entry point when dismissed.
                        val httpException = response.data.cause as? HttpException
                        if (httpException?.code() == 404) {
                            TripoStart.gotoPoint = GotoPoints.CloseAll
                            activity?.showErrorDialog(
                                getString(R.string.tripo_no_tickets_available),
                                this,
                                DialogAction.GotoEntryPoint
                            )
                        } else {
                            activity?.let {
                                // Other failures are mapped by manageError for the selected
                                // provider; only ErrorAndBack also switches gotoPoint to CloseAll
                                // before the network error dialog is shown.
                                val tripoError = response.data.manageError(it, model.selectedProvider)
                                if (tripoError is TripoError.ErrorAndBack) {
                                    TripoStart.gotoPoint = GotoPoints.CloseAll
                                }
                                it.showDialogForNetError(tripoError, this)
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception thrown while handling an outcome is only traced and not rethrown,
                // so the screen may stay in its current state.
                Helper.traceD("Observer", "Exception - $e - date", HelperNetwork.DEV)
            }
        }
    }

    /**
     * Only an empty, non-null list skips the download row. A null list takes the else branch, so
     * the row appears and clicking it shows the generic error dialog, because setDowloadItem
     * checks both arguments again.
     */
    private fun setEmptyView(fiscaldocs: List<Document>?, shopItemId: Int?) {
        binding.showTripFromTransactionRv.visibility = View.GONE
        if (fiscaldocs?.size == 0) {
            binding.showTripFromTransactionEmptyview.visibility = View.VISIBLE
        } else {
            binding.showTripFromTransactionEmptyview.visibility = View.VISIBLE
            setDowloadItem(fiscaldocs, shopItemId)
        }
    }

    private fun setDowloadItem(fiscaldocs: List<Document>?, shopItemId: Int?) {
        binding.showTripFromTransactionDownloadPdfLayout.visibility = View.VISIBLE
        binding.showTripFromTransactionDownloadPdfLayout.setTitle(
            getString(R.string.tripo_download_tax_document)
        )
        // If the fragment has no context, -1 is passed as the tint instead of the primary color.
        binding.showTripFromTransactionDownloadPdfLayout.setImage(
            R.drawable.ic_download_light,
            context?.let { it.getColorIdFromAttr(R.attr.dsColorPrimary) } ?: -1
        )
        binding.showTripFromTransactionDownloadPdfLayout.setImageTwo(
            R.drawable.ds_ic_indicator,
            context?.let { it.getColorIdFromAttr(R.attr.dsColorPrimary) } ?: -1
        )
        binding.showTripFromTransactionDownloadPdfLayout.setTitleStyle(R.style.Title_Uma)
        // Both values are captured when the row is set up; the click opens the bottom sheet only
        // if neither is null.
        binding.showTripFromTransactionDownloadPdfLayout.setSafeOnClickListener {
            if (fiscaldocs != null && shopItemId != null) {
                showBottomSheetForTicket(fiscaldocs, shopItemId)
            } else {
                showError()
            }
        }
    }

    private fun showError() {
        activity?.showErrorDialog(
            getString(R.string.tripo_error_something_wrong), this, DialogAction.FinishActivity
        )
    }

    private fun setView() {
        binding.showTripFromTransactionRv.visibility = View.VISIBLE
        binding.showTripFromTransactionEmptyview.visibility = View.GONE
        // The list is built by the view model from its own state, not from the outcome data the
        // observer received.
        val tripAdapters = model.createViewListOnlyWithTrips()
        // The callback casts every action to BookedTripSelectedAction, so any other action type
        // from the adapter would throw here.
        val adapter = TripBookingStartAdapter(tripAdapters) { action ->
            getAdapterActionDone(action as TripBookingStartAction.BookedTripSelectedAction)
        }
        binding.showTripFromTransactionRv.layoutManager = LinearLayoutManager(context)
        binding.showTripFromTransactionRv.adapter = adapter
    }

    private fun showBottomSheetForTicket(
        documentList: List<Document>,
        shopItemId: Int
    ) {
        // The item position is ignored; the chosen document and the captured shopItemId go to
        // openPdf.
        val adapter = TicketAdapter(documentList, shopItemId) { ordertemId: Document, _: Int ->
            openPdf(ordertemId, shopItemId)
        }
        showBottomSheetDialog(adapter)
    }

    private fun showBottomSheetDialog(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val bottomSheetBinding = TripoBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )
        // Uses activity!!, so this throws if the fragment is detached when the sheet is opened.
        bottomSheetBinding.bottomSheetRv.layoutManager = LinearLayoutManager(activity!!)
        bottomSheetBinding.bottomSheetRv.adapter = adapter
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    private fun openPdf(document: Document, shopItemId: Int) {
        context?.let {
            // The check always uses the version-based storage permission, but on Android 13 and
            // later the request asks for READ_MEDIA_IMAGES instead.
            if (
                ContextCompat.checkSelfPermission(
                    it, PermissionUtil.getStoragePermissionByAppVersion()
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Remember the requested document so it can be downloaded once the permission is granted
                pdfToDownload = document
                idPdfToDownload = shopItemId
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        PermissionUtil.getStoragePermissionByAppVersion()
                    }
                TripoPermissionUtil.showDialogAndRequestPermission(
                    context = it,
                    permission = permission,
                    title = getString(R.string.tripo_give_permission_title),
                    message = getString(R.string.tripo_give_permission_msg_storage_generic),
                    fragment = this
                )
            } else {
                // Granted path: the model builds the URI. A file name longer than 20 characters
                // goes through toLowerCaseWipeOutAllWhitespaces, so a 25-character name is changed
                // while a 20-character one is kept as is.
                val path = model.getUriForPdf(document, shopItemId, null)
                val name =
                    if (document.fileName.length > 20) {
                        document.fileName.toLowerCaseWipeOutAllWhitespaces()
                    } else {
                        document.fileName
                    }
                downloadPdf(requireContext(), path, name)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either permission counts as granted, because openPdf may have requested either one
        // depending on the API level.
        if (
            requestCode == TripoPermissionUtil.REQUEST_STORAGE_PERMISSION &&
            (
                TripoPermissionUtil.isPermissionGranted(
                    permissions, grantResults, PermissionUtil.getStoragePermissionByAppVersion()
                ) ||
                    TripoPermissionUtil.isPermissionGranted(
                        permissions, grantResults, Manifest.permission.READ_MEDIA_IMAGES
                    )
                )
        ) {
            val docToDownload = pdfToDownload
            val shopItemId = idPdfToDownload
            if (docToDownload != null && shopItemId != null) {
                // Re-enters openPdf, which checks the permission again before downloading the
                // remembered document.
                openPdf(docToDownload, shopItemId)
            }
        }
    }

    /**
     * The ticket is stored in the shared view model before navigating, so the recap fragment can
     * show it. The tag is the recap class name followed by "false".
     */
    private fun getAdapterActionDone(action: TripBookingStartAction.BookedTripSelectedAction) {
        model.setTicketToShow(action.bookedTrip)
        fragmentListener.goTo(
            TicketRecapFragment.newInstance(
                isEndFlow = false,
                justOneTrip = model.justOneTripFromTransaction()
            ),
            tag = TicketRecapFragment::class.java.canonicalName + false
        )
    }

    /**
     * Also locks or unlocks the host view, which assumes the host is a TripoActivity; the cast
     * throws otherwise.
     */
    private fun showProgressbar(show: Boolean) {
        if (show) {
            binding.showTripFromTransactionProgressbar.visible(true)
            (activity as TripoActivity).lockView(true)
        } else {
            binding.showTripFromTransactionProgressbar.visible(false)
            (activity as TripoActivity).lockView(false)
        }
    }

    /**
     * FinishActivity closes the host; GotoEntryPoint hands navigation to whatever entry point
     * GotoProvider returns. Other actions are ignored.
     */
    override fun onDialogDismissWithAction(action: DialogAction) {
        if (action is DialogAction.FinishActivity) {
            activity?.finish()
        } else if (action == DialogAction.GotoEntryPoint) {
            gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }

    /**
     * Always reports back presses as handled by this fragment.
     */
    override fun backPressedManaged(): Boolean {
        return true
    }
}

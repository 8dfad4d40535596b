/*
 * Shows the refund summary for cancelling a train trip and runs the cancellation order when the
 * refund button is tapped. It reads the trip, passenger count and refund amounts from a view model
 * shared with the host activity, fills the card and price rows, and then waits for two order
 * outcomes. A tap either places a new order through `model.placeOrder()` or reuses `shopOrder`. A
 * successful place-order outcome stores the order and calls `processOrder`. A successful
 * process-order outcome shows a confirmation dialog. Every exit goes through
 * `onDialogDismissWithAction`, which may cancel an order left in `reserved_error` before it hands
 * navigation to the entry point.
 */
package co.fendetor.android.tripo.ui.common.postsale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.UrbiBaseGenericListner
import co.fendetor.android.tripo.UrbiFragmentListner
import co.fendetor.android.tripo.databinding.TripoFragmentPostSaleCancellationBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.VoyageContainer
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.SelectTripContainer
import co.fendetor.android.tripo.ui.trenitalia.viewmodel.TrenitaliaPostSaleViewModel
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.getVoyageDetails
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.dialog.showConfirmationDialog
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import co.fendetor.android.tripo.util.toErrorResponseBase
import com.quaderio.android.core.network.listener.UrbiNetworkListener
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.ShopOrder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostSaleCancellationFragment :
    Hilt_PostSaleCancellationFragment(),
    UrbiNetworkListener<Bundle?>,
    UrbiFragmentListner,
    ShowDialogListener {

    /**
     * Assigned in `onCreateView`. Any view access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: TripoFragmentPostSaleCancellationBinding
    /**
     * Taken from the host context in `onAttach` and later handed to the entry-point navigation in
     * `onDialogDismissWithAction`.
     */
    private lateinit var fragmentListener: TripoFragmentListener
    /**
     * Set to true once a place-order succeeds and reported by `backPressedManaged()`. Nothing in
     * this class sets it back to false.
     */
    private var isOnBackPressedManaged = false

    /**
     * Scoped to the activity, so the select-trip response, passenger data and order outcomes are
     * the same instance the other post-sale screens of that activity use.
     */
    private val model: TrenitaliaPostSaleViewModel by activityViewModels()
    /**
     * The activity is cast on every access, so a host that does not implement this interface
     * throws `ClassCastException` when the refund button is tapped.
     */
    private val urbiBaseGenericListener
        get() = activity as UrbiBaseGenericListner

    /**
     * A back press does not pop the fragment. It opens the exit confirmation dialog instead.
     */
    override fun runOnbackPressed() {
        goToNewSearch()
    }

    override fun backPressedManaged(): Boolean {
        return isOnBackPressedManaged
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than later at navigation, when `fragmentListener` would be
        // needed.
        if (context !is TripoFragmentListener) {
            throw RuntimeException("$context must implement fragmentListener")
        }
        fragmentListener = context
    }

    /**
     * Filled from the `ISRETURN` argument in `onCreate`. It stays false when the fragment has no
     * arguments.
     */
    var isReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isReturn = it.getBoolean(ISRETURN)
        }
        // Without this call, `onOptionsItemSelected` is not called for the toolbar Up arrow.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate does not attach the root to `container`. The fragment
        // manager adds the returned view.
        binding = TripoFragmentPostSaleCancellationBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Once an order exists, leaving must go through the exit dialog so that a `reserved_error`
        // order can be cancelled. With no order, the ordinary back behaviour is enough.
        if (item.itemId == android.R.id.home) {
            if (shopOrder != null) {
                goToNewSearch()
            } else
                activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item).let {
            false
        }
    }

    /**
     * Reached through the activity callback registered in `launchRealBuyTicket`. It ignores its
     * argument and ends the same way as a successful process-order outcome.
     */
    override fun showSuccessLayout(shopOrder: ShopOrder?) {
        showProgressbar(false)
        manageOrderSuccess()
    }

    override fun showFirstLayoutWithError(error: String) {
        showProgressbar(false)
        activity?.let {
            it.showErrorDialog(
                error, this, DialogAction.GotoEntryPoint
            )
        }
    }

    /**
     * Locks or unlocks touches on the whole activity while a network call runs. The cast throws if
     * the host is not a `TripoActivity`.
     */
    private fun blockTouchEvent(show: Boolean) {
        (activity as TripoActivity).lockView(show)
    }

    /**
     * Does nothing while `shopOrder` is null. The result comes back later on
     * `postProcessOrderOutcome`.
     */
    private fun performPayment() {
        shopOrder?.let {
            model.processOrder(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolBar()

        setView()

        // Observers are bound to `viewLifecycleOwner`, so they are removed when the view is
        // destroyed and added again on the next `onViewCreated`.
        manageObserver()
    }

    private fun configureToolBar() {
        val title = getString(R.string.tripo_post_sale_action_cancellation).uppercase()
        setToolbarTitle(title)
        showBack(true)
    }

    override fun onResume() {
        super.onResume()
        // Half a second after resume, call() sends both outcomes a null value, which their
        // observers ignore, so an order outcome already handled is not delivered again when the
        // view is recreated.
        lifecycleScope.launch {
            delay(500)
            model.postProcessOrderOutcome.call()
            model.postPlaceOrderOutcome.call()
        }
    }

    /**
     * The dialog reports `DialogAction.GotoEntryPoint` to `onDialogDismissWithAction`. Nothing
     * else happens here, and the fragment stays shown until the user confirms.
     */
    private fun goToNewSearch() {
        context?.let {
            it.showInfoDialog(
                getString(R.string.tripo_exit_title),
                getString(R.string.tripo_are_you_sure_to_cancel),
                null,
                this,
                DialogAction.GotoEntryPoint
            )
        }
    }

    private fun setView() {
        // Must run while the view is set up because it also writes `totalPriceToShow` and
        // `priceTotal` into the shared model.
        val selectTripData = getSelectTripData()
        setVoyageDetail(getVoyageContainerItem())
        // Null when the model has no passenger count or the fragment has no context. In that case
        // the section gets the alternative title with no count.
        val paxNumber = getPaxesString(model.getPaxesNumber())

        paxNumber?.let {
            binding.trenitaliaRefundSectionTitle.setTitle(
                getString(R.string.tripo_refund_title, it.uppercase())
            )
        } ?: kotlin.run {
            binding.trenitaliaRefundSectionTitle.setTitle(
                getString(R.string.tripo_refund_title_alt)
            )
        }

        binding.trenitaliaRefundRequest.setTitleTwoStyle(R.style.Title_Bold_Uma)
        binding.trenitaliaRefundWithholdings.setTitleTwoStyle(R.style.Title_Bold_Uma)
        binding.trenitaliaRefundTotalPrice.setTitleTwoStyle(R.style.Title_Bold_Uma)

        binding.trenitaliaRefundRequest.setTitleTwo(selectTripData.refundRequested)
        binding.trenitaliaRefundWithholdings.setTitleTwo(selectTripData.withHoldings)
        binding.trenitaliaRefundTotalPrice.setTitleTwo(
            getString(R.string.tripo_total_refund, selectTripData.totalPrice)
        )

        binding.trenitaliaRefundButton.setSafeOnClickListener {
            launchPlaceOrder()
        }
    }

    /**
     * A count of 3 selects the plural string filled with "3". Counts of 1 or less select the
     * singular string. A null count or a detached context gives null.
     */
    private fun getPaxesString(paxNumber: Int?): String? {
        return paxNumber?.let {
            if (it > 1) {
                context?.getString(R.string.tripo_passengers_number, it.toString())
            } else {
                context?.getString(R.string.tripo_passenger_number, it.toString())
            }
        }
    }

    private fun getVoyageContainerItem(): VoyageContainer {
        val tripToShow = model.getTicketToshow()
        // -1 stands for an unknown passenger count when there is no ticket or no passenger list.
        // `setVoyageDetail` then hides the passenger row.
        val paxNumber = tripToShow?.paxList?.size ?: -1
        return tripToShow?.tripOption.getVoyageDetails(requireContext(), paxNumber)
    }

    /**
     * Amounts arrive in cents. With `creditAmount` 2500, `penaltyAmount` 300 and `dueAmount` 2200,
     * the raw values become -2500, 300 and -2200. Each is converted with `fromCentToEuro` and
     * wrapped by `formatTextWithEuro`. With no response, all three are 0.
     */
    private fun getSelectTripData(): SelectTripContainer {
        val selectTrip = model.getSelectTripResponse()
        val refundRequested: Int
        val withHoldings: Int
        val totalPrice: Int
        if (selectTrip != null) {
            refundRequested = selectTrip.creditAmount * -1 //Refund always with negative sign
            withHoldings = selectTrip.penaltyAmount
            totalPrice = selectTrip.dueAmount * -1
        } else {
            totalPrice = 0
            refundRequested = 0
            withHoldings = 0
        }

        // The shared model receives the total as a cent value converted to Double, not as euros,
        // alongside the formatted string.
        val priceTotalTmp = totalPrice

        val refundRequestedString = formatTextWithEuro(refundRequested.fromCentToEuro(requireContext()))
        val withHoldingsString = formatTextWithEuro(withHoldings.fromCentToEuro(requireContext()))
        val totalPriceString = formatTextWithEuro(totalPrice.fromCentToEuro(requireContext()))

        model.totalPriceToShow = totalPriceString
        model.priceTotal = priceTotalTmp.toDouble()

        return SelectTripContainer(
            refundRequested = refundRequestedString,
            withHoldings = withHoldingsString,
            totalPrice = totalPriceString
        )
    }

    private fun manageObserver() {

        // Place-order flow: Progress shows the spinner, and Success stores the new order and
        // processes it at once. `FailureEx` maps the error through `manageError`, then shows its
        // message. Any exception thrown inside this handler is turned into a network-error dialog,
        // with the spinner and touch lock cleared.
        model.postPlaceOrderOutcome.observe(viewLifecycleOwner) { outcome ->

            try {
                if (outcome is Outcome.Progress) {
                    showProgressbar(true)
                } else if (outcome is Outcome.Success) {
                    // From here, back presses are reported as handled by this fragment.
                    isOnBackPressedManaged = true
                    showProgressbar(false)
                    shopOrder = outcome.data.order
                    performPayment()
                } else if (outcome is Outcome.FailureEx) {
                    Helper.traceD("LIVEDATA", "postPlaceOrderOutcome - Error - " + outcome.data, HelperNetwork.DEV)
                    showProgressbar(false)
                    activity?.let { fragmentActivity ->
                        val genericErrorResponse = outcome.data.manageError(fragmentActivity, model.getSelectedProvider())
                        manageErrorPayment()
                        fragmentActivity.showErrorDialog(genericErrorResponse.thisErrorMessage)
                    }
                }
            } catch (e: Exception) {
                Helper.traceD("LIVEDATA", "postPlaceOrderOutcome - Error - $e", HelperNetwork.DEV)
                showProgressbar(false)
                blockTouchEvent(false)
                activity?.let {
                    val error = e.manageError(it, model.getSelectedProvider())
                    it.showDialogForNetError(error, this)
                }
            }
        }

        // Process-order flow: Progress locks touches, and Success stores the updated order and
        // shows the confirmation. A Failure carries a Bundle that `manageError(Bundle)` decodes.
        // The catch block handles failures inside the handler the same way as above.
        model.postProcessOrderOutcome.observe(viewLifecycleOwner) { outcome ->
            try {
                if (outcome is Outcome.Progress) {
                    showProgressbar(true)
                    blockTouchEvent(true)
                } else if (outcome is Outcome.Success) {
                    showProgressbar(false)
                    blockTouchEvent(false)
                    shopOrder = outcome.data.order
                    manageOrderSuccess()
                } else if (outcome is Outcome.Failure) {
                    Helper.traceD("LIVEDATA", "processOrderOutcome - Error - " + outcome.data, HelperNetwork.DEV)
                    showProgressbar(false)
                    blockTouchEvent(false)
                    manageError(outcome.data)
                }
            } catch (e: Exception) {
                Helper.traceD("LIVEDATA", "processOrderOutcome - Error - $e", HelperNetwork.DEV)
                showProgressbar(false)
                blockTouchEvent(false)
                activity?.let {
                    val error = e.manageError(it, model.getSelectedProvider())
                    it.showDialogForNetError(error, this)
                }
            }
        }
    }

    /**
     * Runs only while the fragment is added. It reads an `ErrorServer` stored under
     * `EXTRA_PARAMS2`, using the typed `getSerializable` on API 33 and later and a safe cast
     * before that. A missing or unreadable entry ends in the generic error message.
     */
    private fun manageError(data: Bundle) {
        // on fail
        if (isAdded) {
            try {
                val serv = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable("EXTRA_PARAMS2", ErrorServer::class.java)
                } else {
                    data.getSerializable("EXTRA_PARAMS2") as? ErrorServer
                }
                if (serv != null) {
                    // In this branch, the dialog from the `TripoStart` factory is shown when both
                    // the factory and the dialog it builds are non-null. Otherwise the server
                    // message is shown, or "Error" when the message is null. Each path returns, so
                    // the generic message below is skipped.
                    if (HelperKotlinNetwork.isTelepassApp())
                    /** Check for TELEPASS */
                        TripoStart.getDialogueError?.let { errorDialogFactory ->
                            errorDialogFactory(requireContext(), serv.toErrorResponseBase())?.let {
                                it.setOnDismissListener { dialog ->
                                    dialog.dismiss()
                                }
                                it.show()
                                return
                            } ?: run {
                                activity?.showErrorDialog(serv.message ?: "Error")
                                return
                            }
                        } ?: run {
                            activity?.showErrorDialog(serv.message ?: "Error")
                            return
                        }
                    else {
                        // In the other branch, the failed order is cancelled on the server and
                        // cleared both here and in the model, so the next tap places a new order.
                        // The dialog leads to the entry point only when `isGoToHome` is set.
                        shopOrder?.id?.let {
                            model.cancelOrder(it)
                        }
                        shopOrder = null
                        model.resetShopOrder()
                        activity?.showErrorDialog(
                            serv.message ?: "Error",
                            listener = if (serv.isGoToHome) this else null,
                            dialogAction = if (serv.isGoToHome) DialogAction.GotoEntryPoint else null
                        ) ?: return
                        return
                    }
                }
                // Reached when the bundle holds no `ErrorServer`.
                activity?.showErrorDialog(getString(R.string.error_message)) ?: return
            } catch (e: Exception) {
                activity?.showErrorDialog(getString(R.string.error_message)) ?: return
            }
        }
    }

    private fun manageErrorPayment() {
        if (!isAdded) {
            return
        }
        context?.let {
            Helper.showToast(it, "ERROR SCA STRANGE :( ")
        }
    }

    /**
     * The change count is shown in bold only when `moreChanges` is present. Otherwise the regular
     * body style is used with a null change text.
     */
    private fun setVoyageDetail(item: VoyageContainer) {
        binding.trenitaliaRefundCardOverview.setVectorInfo(
            logoOneId = item.logoOne,
            vectorOneName = item.vectorOne,
            vectorTwoName = item.vectorTwo,
            logoTwoId = item.logoTwo,
            change = item.moreChanges?.toString(),
            style = if (item.moreChanges != null) com.quaderio.android.designsystem.R.style.Body_Bold_Uma else com.quaderio.android.designsystem.R.style.Body_Uto
        )

        binding.trenitaliaRefundCardOverview.addTitle(item.places)
        binding.trenitaliaRefundCardOverview.addSubtitle(item.timeTravelInfo)

        // -1 is the unknown-count marker produced by `getVoyageContainerItem`.
        if (item.paxNumber != -1) {
            binding.trenitaliaRefundCardOverview.addMoreInfo(
                text = item.paxNumber.toString(),
                img = R.drawable.ic_passenger,
                colorId = context?.getColorIdFromAttr(
                    R.attr.dsColorUto
                ) ?: -1,
            )
        }
    }

    private fun launchPlaceOrder() {
        launchRealBuyTicket()
    }

    /**
     * The request code is not checked, so any result other than `RESULT_OK` shows the generic
     * error message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK)
            activity?.showErrorDialog(getString(R.string.error_message))
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A non-null error goes to the error dialog that leads to the entry point. A null error only
     * clears the spinner and the touch lock.
     */
    override fun showStandardLayout(error: String?) {
        if (error != null) {
            showFirstLayoutWithError(error)
        } else {
            showProgressbar(false)
            blockTouchEvent(false)
        }
    }

    override fun donePolling() {
        donePollingImpl()
    }

    private fun launchRealBuyTicket() {
        // Registers this fragment with the activity so that activity-driven callbacks, such as
        // `showSuccessLayout`, `showStandardLayout` and `donePolling`, reach it.
        urbiBaseGenericListener.setUrbiFragmentListner(this)
        attemptToPay()
    }

    /**
     * When a tap follows an earlier successful placement, only the existing order is processed, so
     * a second order is not placed.
     */
    fun attemptToPay() {
        if (shopOrder != null) {
            performPayment()
        } else
            model.placeOrder()
    }

    override fun onActivityResultFragment(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {}

    override fun onSuccessData(bundle: Bundle?) {}

    override fun onUnsuccessData(codeError: Int, message: String?, details: String?) {}

    /**
     * The spinner and the activity touch lock always change together, so the user cannot tap while
     * a request is pending.
     */
    private fun showProgressbar(show: Boolean) {
        binding.trenitaliaRefundProgressbar.visible(show)
        blockTouchEvent(show)
    }

    /**
     * Resets the repository before the dialog is shown. Confirming the dialog sends
     * `GotoEntryPoint`.
     */
    private fun manageOrderSuccess() {
        model.resetRepo()
        activity?.let {
            val title = getString(R.string.tripo_refund_confirmation_title).uppercase()
            val message = getString(R.string.tripo_trenitalia_refund_confirmation_message)
            it.showConfirmationDialog(
                title = title,
                message = message,
                listener = this,
                positiveDialogAction = DialogAction.GotoEntryPoint
            )
        }
    }

    /**
     * `FinishActivity` closes the activity. `GotoEntryPoint` first cancels an order whose status
     * is `reserved_error`, then navigates through the provider's point of entrance. Other actions
     * do nothing.
     */
    override fun onDialogDismissWithAction(action: DialogAction) {
        if (action == DialogAction.FinishActivity) {
            activity?.finish()
        } else if (action == DialogAction.GotoEntryPoint) {
            if (shopOrder?.status == ShopOrder.Status.reserved_error)
                shopOrder?.id?.let { model.cancelOrder(it) }
            model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
        }
    }

    companion object {
        private const val ISRETURN = "ISRETURN"

        /**
         * The flag goes into the arguments Bundle rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(isReturn: Boolean = false): PostSaleCancellationFragment {
            val fragment = PostSaleCancellationFragment()

            val args = Bundle()
            args.putBoolean(ISRETURN, isReturn)
            fragment.arguments = args

            return fragment
        }
    }
}

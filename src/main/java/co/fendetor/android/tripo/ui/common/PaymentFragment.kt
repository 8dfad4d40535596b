/*
 * Runs the payment confirmation screen for a trip booking: it shows the price breakdown from the
 * shared PaymentViewModel and, on tap, asks PaymentFlow for a payment method, places the order if
 * none exists yet, then processes it. Results come back through two LiveData observers: a placed
 * order leads straight to performPayment, a processed order leads to the success handling or, on
 * failure, to manageScaError. Strong customer authentication goes either through paymentFlow.doSca
 * or through a PIN contract whose result returns via encodeTokenAndPay, which retries processing
 * with the token. Dialog results all return to onDialogDismissWithAction, which retries, cancels
 * or navigates, while shopOrder, scaData, paymentMode and discountCode carry state between these
 * steps.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.fendetor.android.tripo.BaseAbstractRealmFragment
import co.fendetor.android.tripo.OnBackPressedListener
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.TripoFragmentListener
import co.fendetor.android.tripo.UrbiBaseGenericListner
import co.fendetor.android.tripo.UrbiFragmentListner
import co.fendetor.android.tripo.databinding.TripoFragmentPriceConfirmBinding
import co.fendetor.android.tripo.error.manageError
import co.fendetor.android.tripo.init.TripoStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import co.fendetor.android.tripo.ui.TripoActivity
import co.fendetor.android.tripo.ui.common.adapters.TripBookingPriceDetailsAdapter
import co.fendetor.android.tripo.ui.common.viewmodel.PaymentViewModel
import co.fendetor.android.tripo.util.createListForPriceDetailsPayment
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.showConfirmationDialog
import co.fendetor.android.tripo.util.dialog.showDialogForNetError
import co.fendetor.android.tripo.util.dialog.showErrorDialog
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import co.fendetor.android.tripo.util.dialog.ShowDialogListener
import co.fendetor.android.tripo.util.toErrorResponseBase
import com.quaderio.android.core.analytics.ANALYTICS_EVENT_TAP_CTA
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.analytics.UTrackerEvent
import com.quaderio.android.core.network.listener.UrbiNetworkListener
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.UrbiScaContract
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.SCAData
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3enum.Currency
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the network, fragment, dialog and back-press listener interfaces so that network
 * errors, SCA and polling results, dialog dismissals and back presses are all routed back into
 * this fragment.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(), UrbiNetworkListener<Bundle>, UrbiFragmentListner, ShowDialogListener, OnBackPressedListener {

  companion object {
    fun newInstance(isGoingTrip: Boolean): PaymentFragment {
      return PaymentFragment()
    }
  }

  private lateinit var binding: TripoFragmentPriceConfirmBinding
  private var priceDetailsAdapter: TripBookingPriceDetailsAdapter? = null
  /**
   * Assigned in onAttach from the host context and read only when navigating to the point of
   * entrance after a dialog action.
   */
  private lateinit var fragmentListener: TripoFragmentListener

  /**
   * Returned by backPressedManaged; it turns true once placeOrder succeeds, and from then on
   * runOnbackPressed answers a back press with the exit confirmation from goToNewSearch.
   */
  private var isOnBackPressedManaged = false
  /**
   * SCA state taken from the last server error; secret2 is passed to the PIN contract and used for
   * signing, and the returned token is copied in here before processOrder is retried.
   */
  private var scaData: SCAData? = null
  /**
   * Filled, together with discountCode, by the getPaymentMethod callback and passed unchanged to
   * every processOrder call.
   */
  private var paymentMode: PaymentMode? = null
  private var discountCode: String? = null
  /**
   * Registered in onCreate only when TripoStart.scaContractClass is set; when it stays null, the
   * PIN actions do nothing because launch is reached through a safe call.
   */
  var scaContractResult: ActivityResultLauncher<String?>? = null

  /**
   * Scoped to the activity, so price data, the selected trip and the order outcomes set up by
   * earlier screens of the same activity are visible here.
   */
  private val model: PaymentViewModel by activityViewModels()

  /**
   * The activity is cast again on every read and throws ClassCastException if it does not
   * implement UrbiBaseGenericListner.
   */
  private val urbiBaseGenericListener: UrbiBaseGenericListner
    get() = activity as UrbiBaseGenericListner

  override fun runOnbackPressed() {
    goToNewSearch()
  }

  override fun backPressedManaged(): Boolean {
    return isOnBackPressedManaged
  }

  @Inject
  lateinit var paymentFlow: PaymentFlow

  override fun onActivityResultFragment(requestCode: Int, resultCode: Int, data: Intent?) {
  }

  override fun onSuccessData(data: Bundle?) {
  }

  /**
   * The isAdded check keeps requireContext from throwing after detach; only code 68 gets a dialog,
   * and every other code just hides the progress bar and unlocks touch.
   */
  override fun onUnsuccessData(codeError: Int, urlMessage: String?, error: String?) {
    if (isAdded) {
      showProgressbar(false)
      when (codeError) {
        68 -> DialogUtilsBase.showImageErrorDialog(requireContext(), getString(R.string.attention), getString(R.string.tripo_error_login))
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails at attach time when the host cannot receive the navigation callbacks used by the
    // dialog actions.
    if (context !is TripoFragmentListener)
      throw RuntimeException("$context must implement fragmentListener")

    fragmentListener = context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Activity result contracts must be registered before the fragment is started, hence onCreate;
    // the callback receives a token and a flag that says whether it must be signed.
    TripoStart.scaContractClass?.let {
      scaContractResult = registerForActivityResult(
        UrbiScaContract(it)
      ) {  result -> encodeTokenAndPay(result) }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Inflated without attaching to container; the fragment attaches the returned root itself.
    binding = TripoFragmentPriceConfirmBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.noItemToShow.visible(false)

    // Building the list also stores the total in the view model, so it must run before anything
    // reads that total.
    priceDetailsAdapter = TripBookingPriceDetailsAdapter(createListForPriceDetails())
    binding.priceDetailsRv.layoutManager = LinearLayoutManager(activity)
    binding.priceDetailsRv.adapter = priceDetailsAdapter
    binding.blueButton.isClickable = true
    // Each tap logs the analytics event and then starts payment-method selection.
    binding.blueButton.setSafeOnClickListener {
      UAnalyticsTracker.trackEvent(
        UTrackerEvent.UAnalyticsEvent(
          event = ANALYTICS_EVENT_TAP_CTA,
          params = mapOf(
            "event_custom_name" to "treno_conferma_paga"
          )
        ),
        appToTrackFor = listOf(AppName.tclub, AppName.tpay, AppName.tevo)
      )
      launchPlaceOrder()
    }
    // Both observers are tied to viewLifecycleOwner, so they are removed with the view and get the
    // latest outcome again when a new view is created.
    manageObserver()
    configureToolbar()
  }

  override fun onResume() {
    super.onResume()
    UAnalyticsTracker.logScreenViewEvent(
      appToTrackFor = listOf(AppName.tclub, AppName.tpay, AppName.tevo),
      screenName = "treno_pagamento",
      screenClass = this::class.simpleName.toString(),
      moduleName = "treni"
    )
  }

  override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    // Swaps the new-search item for the close item of this screen.
    menu.removeItem(R.id.new_search)
    menuInflater.inflate(R.menu.tripo_menu_close, menu)
    super.onCreateOptionsMenu(menu, menuInflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_close) {
      goToNewSearch()
      return true
    } else if (item.itemId == android.R.id.home) {
      // Once an order exists, up asks for confirmation to abandon it; before that it acts like a
      // normal back press.
      if (shopOrder != null) {
        goToNewSearch()
      } else activity?.onBackPressed()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  private fun manageObserver() {
    // Progress locks the screen, Success keeps the new order and processes it at once, and
    // FailureEx maps the error for the selected provider into a network-error dialog whose action
    // returns here through onDialogDismissWithAction.
    model.postPlaceOrderOutcome.observe(viewLifecycleOwner) { placeOrderOutcome ->
      try {
        when (placeOrderOutcome) {
          is Outcome.Progress -> {
            showProgressbar(true)
          }

          is Outcome.Success -> {
            // From here on an order exists, so back presses are claimed by this fragment.
            isOnBackPressedManaged = true
            showProgressbar(false)
            shopOrder = placeOrderOutcome.data.order
            performPayment()
          }

          is Outcome.FailureEx -> {
            Helper.traceD("LIVEDATA", "postPlaceOrderOutcome - Error - ${placeOrderOutcome.data}", HelperNetwork.DEV)
            showProgressbar(false)

            activity?.let {
              val error = placeOrderOutcome.data.manageError(it, model.getSelectedProvider())

              it.showDialogForNetError(
                error,
                this
              )
            }
          }
            else -> {}
        }
      } catch (e: Exception) {
        // An exception while handling any outcome is logged and shown as an error dialog, and the
        // screen is left unlocked.
        Helper.traceD("LIVEDATA", "postPlaceOrderOutcome - Error - $e", HelperNetwork.DEV)
        showProgressbar(false)
        blockTouchEvent(false)
        activity?.let {
          val error = e.manageError(it, model.getSelectedProvider())
          it.showErrorDialog(error.thisErrorMessage)
        }
      }
    }

    // Success with an order saves its id and runs the success handling; success without an order
    // shows a generic success dialog that leads to the entry point; Failure is treated as a
    // possible SCA challenge.
    model.postProcessOrderOutcome.observe(viewLifecycleOwner) { processOrderOutcome ->
      try {
        when (processOrderOutcome) {
          is Outcome.Progress -> {
            showProgressbar(true)
          }

          is Outcome.Success -> {
            showProgressbar(false)
            processOrderOutcome.data.order?.let {
              shopOrder = it
              model.setShopItemId(it.id)
              manageOrderSuccess(it)
            } ?: kotlin.run {
              context?.let { context ->
                context.showInfoDialog(
                  getTitleForOrderSuccess(),
                  getMessageForOrderSuccess(null),
                  listener = this@PaymentFragment,
                  positiveDialogAction = DialogAction.GotoEntryPoint,
                  negativeDialogAction = null
                )
              }
            }
          }

          is Outcome.Failure -> {
            Helper.traceD("LIVEDATA", "processOrderOutcome - Error - ${processOrderOutcome.data}", HelperNetwork.DEV)
            showProgressbar(false)
            // The failure Bundle carries an ErrorServer under EXTRA_PARAMS2, which manageScaError
            // reads.
            manageScaError(processOrderOutcome.data)
          }
            else -> {}
        }
      } catch (e: Exception) {
        Helper.traceD("LIVEDATA", "processOrderOutcome - Error - $e", HelperNetwork.DEV)
        showProgressbar(false)
        activity?.let {
          val error = e.manageError(it, model.getSelectedProvider())
          it.showErrorDialog(error.thisErrorMessage)
        }
      }
    }
  }

  private fun createListForPriceDetails(): List<TripBookingPriceDetailsItem> {
    val list = requireContext().createListForPriceDetailsPayment(
      model.createPriceDetailsContainer(),
      model.getFlowType(),
      model.getSelectTripResponse(),
      model.getPostSaleTripType()
    )

    // The total comes from the last PriceHeader in the list, so with two headers only the later
    // one's priceTotal is stored; a list with no PriceHeader throws NoSuchElementException here.
    model.setPriceTotal((list.last { it is TripBookingPriceDetailsItem.PriceHeader } as TripBookingPriceDetailsItem.PriceHeader).priceTotal)

    return list
  }

  private fun performPayment() {
    // Does nothing until an order exists; each call sends whatever paymentMode, scaData and
    // discountCode hold at that moment, so a retry picks up a token set just before.
    shopOrder?.let {
      model.processOrder(
        paymentMode,
        it,
        scaData,
        discountCode
      )
    }
  }

  /**
   * A blank token is ignored and nothing is retried. When secret2 is present the token is signed
   * with it only if the flag is true, otherwise it is used as returned; without secret2 a generic
   * error is shown.
   */
  private fun encodeTokenAndPay(result: Pair<String, Boolean>) {
    var data = result.first
    if (data.isNotBlank()) {
      if (scaData?.secret2 != null) {
        if (result.second) data = UrbiScaContract.signToken(result.first, scaData?.secret2.orEmpty())
        // Storing the token in scaData is what makes the next processOrder call carry it.
        this@PaymentFragment.scaData = this@PaymentFragment.scaData?.copy(token = data)
        performPayment()
      } else {
        activity?.let {
          it.showErrorDialog(getString(R.string.error_message))
        }
      }
    }
  }

  private fun showDialogInsertPin() {
    activity?.let {
      // The positive button yields Sca.InsertPin, which launches the PIN contract in
      // onDialogDismissWithAction.
      it.showConfirmationDialog(
        title = getString(R.string.tripo_confirm_transaction_title),
        message = getString(R.string.tripo_confirm_transaction_desc),
        listener = this@PaymentFragment,
        positiveDialogAction = DialogAction.Sca.InsertPin
      )
    }
  }

  /**
   * There are three paths: with no ErrorServer a generic error is shown; when PaymentFlow supports
   * SCA for this app, doSca handles it using secret1; otherwise scaData.status decides.
   */
  private fun manageScaError(data: Bundle) {
    if (!isAdded) return
    try {
      // Typed getSerializable exists from API 33; older versions use the untyped call with a safe
      // cast, so a value of another type becomes null.
      val errorServer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        data.getSerializable("EXTRA_PARAMS2", ErrorServer::class.java)
      } else {
        data.getSerializable("EXTRA_PARAMS2") as? ErrorServer
      }

      if (errorServer == null) {
        activity?.run {
          showProgressbar(false)
          showErrorDialog(getString(R.string.error_message))
        }
      } else if (PaymentFlow.isSCASupportedByApp(HelperKotlinNetwork.getAppName())) {
        val payload = errorServer.scaData?.secret1
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val currentPaymentMode = paymentMode

        if (payload != null) {
          if (currentPaymentMode != null) {
            showProgressbar(true)
            // A successful doSca ends in donePolling; a failed one shows the generic error layout.
            paymentFlow.doSca(requireContext(), HelperKotlinNetwork.getAppName(), currentPaymentMode, payload) { isSuccessfull ->
              if (isSuccessfull) {
                donePolling()
              } else {
                showStandardLayout(getString(R.string.tripo_generic_error))
              }
            }
          } else {
            showStandardLayout(getString(R.string.tripo_generic_error))
          }
        } else {
          activity?.let {
            it.showErrorDialog(errorServer.message ?: "Error")
          }
        }
      } else {
        when (errorServer.scaData?.status) {
          // The server's scaData, including secret2, is kept so the PIN contract and signing can
          // use it.
          SCAData.Status.sca_required -> {
            scaData = errorServer.scaData
            showDialogInsertPin()
          }
          SCAData.Status.token_expired -> {
            // An expired token clears scaData, and processOrder is retried without SCA data.
            scaData = null
            performPayment()
          }
          else -> {
            // Other statuses replace only the status in the held scaData and keep its secrets;
            // invalid_pin_last_attempt maps to InvalidPin, which relaunches PIN entry, while with
            // no held scaData the result is null and no action follows.
            val sca = when (scaData?.copy(status = errorServer.scaData?.status)?.also { scaData = it }?.status) {
              null -> null
              SCAData.Status.sca_required -> TODO()
              SCAData.Status.invalid_pin -> DialogAction.Sca.InvalidPin
              SCAData.Status.invalid_pin_last_attempt -> DialogAction.Sca.InvalidPin
              SCAData.Status.invalid_pin_no_more_attempts -> DialogAction.Sca.InvalidPinNoMoreAttempts
              SCAData.Status.token_expired -> TODO()
            }
            // A dialog supplied by TripoStart takes precedence and runs the action when dismissed;
            // otherwise the standard error dialog carries the action.
            TripoStart.getDialogueError?.invoke(requireContext(), errorServer.toErrorResponseBase())?.also { dialog ->
              dialog.setOnDismissListener {
                dialog.dismiss()
                sca?.let { onDialogDismissWithAction(it) }
              }
              dialog.show()
            } ?: activity?.also { activity ->
              activity.showErrorDialog(
                message = errorServer.message ?: "Error",
                listener = this,
                dialogAction = sca
              )
            }
          }
        }
      }
    } catch (e: Exception) {
      // Any exception during parsing or handling ends in the generic error layout.
      Helper.traceE(BaseAbstractRealmFragment.LOG_TAG, Log.getStackTraceString(e), true)
      showStandardLayout(getString(R.string.tripo_generic_error))
    }
  }

  private fun configureToolbar() {
    // Locale.ROOT keeps upper-casing the same in every device language.
    setToolbarTitle(getString(R.string.tripo_confirm_payment).uppercase(Locale.ROOT))
  }

  private fun goToNewSearch() {
    context?.let { context ->
      context.showInfoDialog(
        getString(R.string.tripo_exit_title),
        getString(R.string.tripo_are_you_sure_to_cancel),
        listener = this,
        positiveDialogAction = DialogAction.NewSearch,
        negativeDialogAction = DialogAction.JustDismiss
      )
    }
  }

  private fun launchPlaceOrder() {
    // Registers this fragment as the activity's UrbiFragmentListner before the payment method flow
    // starts.
    urbiBaseGenericListener.setUrbiFragmentListner(this)

    val order = model.getShopOrderForPay()

    // Providers, price and currency come from the order's shopItemType, defaulting to an empty
    // list, 0.0 and eur; a chosen method stores its mode and code and calls attemptToPay, and a
    // failure only shows its message.
    paymentFlow.getPaymentMethod(
      requireContext(),
      { paymentMode: PaymentMode?, s: String ->
        this.paymentMode = paymentMode
        discountCode = s
        attemptToPay()
      },
      { message: String ->
        activity?.let {
          it.showErrorDialog(message)
        }
      },
      order.shopItemType.paymentProviders ?: arrayListOf(),
      order.shopItemType.price ?: 0.0,
      order.shopItemType.currency ?: Currency.eur,
      order
    )
  }

  /**
   * Throws ClassCastException if the host is not a TripoActivity.
   */
  private fun blockTouchEvent(enabled: Boolean) {
    (activity as TripoActivity).lockView(enabled)
  }

  /**
   * Showing progress also locks the view and hiding it unlocks it, so the two always change
   * together.
   */
  private fun showProgressbar(show: Boolean) {
    binding.tripbookingPaymentProgressbar.visible(show)
    blockTouchEvent(show)
  }

  private fun manageOrderSuccess(shopOrder: ShopOrder) {
    // The purchase event is sent only when a provider id is selected, with the order id as a
    // string, empty when the id is null.
    model.getSelectedProviderId()?.also { selectedProviderId ->
      TripoStart.ticketPurchasedEvent?.invoke(
        /*account*/selectedProviderId,
        /*orderId*/shopOrder.id?.toString().orEmpty()
      )
    }
    // A null selected provider counts as false. When the provider's config sets showTicketAtEnd,
    // the tickets open, the activity finishes and the reservation repo is reset; otherwise a
    // confirmation dialog leads to the entry point.
    if (model.getSelectedProvider()?.let { model.provider.generalConf(it).showTicketAtEnd } ?: false) {
      activity?.let {
        openMultipleTickets(
          it,
          shopOrder,
          model.getSelectedProviderId()
        )
        it.finish()
      }
      model.resetReservationRepo()
      return
    } else activity?.let {
      it.showConfirmationDialog(
        title = getTitleForOrderSuccess(),
        message = getMessageForOrderSuccess(shopOrder),
       this,
       DialogAction.GotoEntryPoint
      )
    }
  }

  private fun getTitleForOrderSuccess(): String {
    return when (model.getFlowType()) {
      // Change flows use the change title upper-cased; other flows use the Urbi title or the
      // generic title with its HTML removed.
      ShopOrder.ShopOrderType.trip_change,
      ShopOrder.ShopOrderType.date_time_change -> getString(R.string.tripo_change_trip_confirmation_title).uppercase()
      else -> {
        if (HelperKotlinNetwork.isUrbi()) getString(R.string.tripo_payment_confirmation_title_urbi)
        else Helper.fromHtml(getString(R.string.tripo_payment_confirmation_title).uppercase()).toString()
      }
    }
  }

  private fun getMessageForOrderSuccess(shopOrder: ShopOrder?): String {
    // With an amount the message depends on the flow type; without one the default success message is used.
    var message = if (shopOrder?.amount != null) {
      when (model.getFlowType()) {
        ShopOrder.ShopOrderType.trip_change,
        ShopOrder.ShopOrderType.date_time_change -> {
          // The amount is converted from cents before it is formatted and placed into the change
          // message.
          shopOrder.amount.fromCentToEuro(requireContext()).formatTextWithEuro().let {
            Helper.fromHtml(getString(R.string.tripo_trenitalia_change_trip_confirmation_message, it))
          }.toString()
        }
        else -> {
          if (HelperKotlinNetwork.isUrbi()) getString(R.string.tripo_trenitalia_payment_confirmation_message_urbi)
          else {
            getString(R.string.tripo_trenitalia_payment_confirmation_message)
          }
        }
      }
    } else {
      // In the Urbi build the case without an amount returns the fixed Urbi message early.
      if (HelperKotlinNetwork.isUrbi()) return getString(R.string.tripo_trenitalia_payment_confirmation_message_urbi)

      // Missing stations fall back to the placeholder string.
      val departureStation = model.getDepartureStation() ?: getString(R.string.tripo_default_no_value)
      val arrivalStation = model.getArrivalStation() ?: getString(R.string.tripo_default_no_value)

      Helper.fromHtml(
        getString(
          R.string.tripo_trenitalia_payment_confirmation_message_alt,
          departureStation,
          arrivalStation,
          model.getSelectedProviderId()
        )
      ).toString()
    }
    return message
  }

  override fun showSuccessLayout(data: ShopOrder?) {
    showProgressbar(false)
    blockTouchEvent(false)
    manageOrderSuccess(data!!)
  }

  /**
   * When isShopOrderFinalState is true, the positive action returns to the entry point; otherwise
   * it is Retry, which calls performPayment again.
   */
  override fun showFirstLayoutWithError(error: String) {
    showProgressbar(false)
    blockTouchEvent(false)
    activity?.let {
      it.showErrorDialog(
        error,
        this,
        if (isShopOrderFinalState) DialogAction.GotoEntryPoint else DialogAction.Retry,
        DialogAction.JustDismiss
      )
    }
  }

  override fun showStandardLayout(error: String?) {
    // A null error only unlocks the screen; a non-null one goes to the error dialog.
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

  private fun attemptToPay() {
    // An order left from an earlier attempt is processed again instead of placing a second one;
    // otherwise placeOrder runs, and its success observer calls performPayment.
    if (shopOrder != null) return performPayment()

    model.placeOrder()
  }

  override fun onDialogDismissWithAction(action: DialogAction) {
    when {
      action == DialogAction.FinishActivity -> TODO()
      action == DialogAction.Retry -> performPayment()
      action == DialogAction.GotoEntryPoint -> {
        // An order left in reserved_error is cancelled before leaving.
        if (shopOrder?.status == ShopOrder.Status.reserved_error) {
          shopOrder?.id?.let { model.cancelOrder(it) }
        }
        model.resetReservationRepo()
        model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
      }
      action == DialogAction.ErrorToCheck.PassengerError -> TODO()
      action == DialogAction.NewSearch -> {
        // A new search cancels the current order whenever it has an id, then resets the search
        // state.
        shopOrder?.id?.let { model.cancelOrder(it) }
        model.resetForNewSearch()
        model.gotoProvider.getPointOfEntrance().goto(fragmentListener, activity)
      }
      action == DialogAction.Sca.InvalidPin -> {
        // Relaunches the PIN contract with the kept secret2 so the user can try again.
        scaContractResult?.launch(scaData?.secret2)
      }
      action == DialogAction.Sca.InvalidPinNoMoreAttempts -> {
        // With no attempts left, control goes to login with true.
        TripoStart.goTologin?.invoke(true, null)
      }
      action == DialogAction.Sca.InsertPin -> {
        scaContractResult?.launch(scaData?.secret2)
      }
      action == DialogAction.JustDismiss -> return
    }
  }
}

/*
 * Shows a payment dialog that runs one of three flows, chosen by the action its factory stores in
 * the arguments: a full payment panel, a direct payment with a given mode, or a Stripe strong
 * customer authentication (SCA) step. Each factory puts the host callbacks into fields and puts
 * the order, metadata and payment mode into the argument bundle. onViewCreated copies these into
 * the activity-scoped UrbiPayViewModel, installs the view-model hooks and dispatches on the
 * action. States come from the view model's LiveData and are rendered through observeRenderState,
 * while user intents go back as Action objects pushed into the view model's input. Confirmations
 * start in trySCAStripe and are completed in onActivityResult through the shared taskScaStripe.
 */
package co.fendetor.android.urbipay

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import co.fendetor.android.urbipay.binding.UrbiPayRepositoriesViewBinding
import co.fendetor.android.urbipay.databinding.UrbipayPaymentLayoutBinding
import co.fendetor.android.urbipay.state.Action
import co.fendetor.android.urbipay.state.ErrorTryingScaAction
import co.fendetor.android.urbipay.state.LoadingPaymentsAction
import co.fendetor.android.urbipay.state.PayShopOrderAction
import co.fendetor.android.urbipay.state.SetSelectedPaymentAction
import co.fendetor.android.urbipay.state.UrbiPayStateMachine
import co.fendetor.android.urbipay.util.TaskScaStripe
import co.fendetor.android.urbipay.util.traceD
import co.fendetor.android.urbipay.util.traceE
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.network.listener.UrbiListenerActivityResult
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.showDialog
import com.quaderio.android.core.utility.UrbiEvent
import com.quaderio.android.designsystem.components.InputLayoutDialogueFragment
import com.quaderio.android.designsystem.components.InputLayoutListener
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.designsystem.utils.showDialogFragment
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.urbipay.UrbiPayAction
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.toErrorResponseBase
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrder.ShopOrderMetadataContainer
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.android.gms.tasks.Task
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UrbiPayDialogueFragment : Hilt_UrbiPayDialogueFragment(),
    UrbiListenerActivityResult {

    /**
     * Builds confirm params from the client secret and starts the Stripe confirmation. It then
     * creates a new TaskScaStripe and stores it in taskScaStripe, so onActivityResult can later
     * set its status and call its listeners. The returned Task is that same object. Each call
     * replaces the previous task, so only the most recent confirmation's listeners receive a
     * result.
     */
    private val trySCAStripe: (String) -> Task<*> = { clientSecret ->
        val confirmPaymentIntent = createConfirmPaymentIntentParams(clientSecret)
        confirmPayment(confirmPaymentIntent)
        taskScaStripe = TaskScaStripe()
        taskScaStripe!!
    }

    /**
     * The SCA starter handed to the view model. Every payment path assigns trySCAStripe to it
     * before using it, and the TRY_SCA factory sets it when the fragment is built.
     */
    private var trySCA: ((String) -> Task<*>)? = null
    /**
     * Updated by the payment list dialog on each selection. When it is false and the chosen mode
     * is a Google Pay card, the purchase button reopens the list in Google Pay mode instead of
     * paying.
     */
    private var canUseGooglePay = false
    /**
     * Set only by the TRY_SCA factory and read only for that action. It is kept in a field, not in
     * the arguments.
     */
    private var clientSecret: String? = null
    /**
     * When non-null, the purchase button runs the full pay flow. It receives the order when the
     * view model closes the dialog with one.
     */
    private var shopOrderCallback: ((ShopOrder) -> Unit)? = null
    /**
     * Used only when shopOrderCallback is null. It receives the selected payment mode and the
     * discount code, or an empty string when there is no code, in place of a payment.
     */
    private var paymentModeCallback: (
    (PaymentMode, String) -> Unit
    )? = null
    /**
     * Invoked from onDestroy after the layout binding has been cleared.
     */
    private var onDestroyDial: (() -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null
    /**
     * Most recent task created by trySCAStripe. onActivityResult writes the Stripe status into it
     * and calls its success or failure listener.
     */
    private var taskScaStripe: TaskScaStripe? = null
    /**
     * Invoked on close with true only when the reported success is exactly true, so a null success
     * counts as false.
     */
    private var triedScaDone: ((Boolean) -> Unit)? = null
    /**
     * Created in onCreateView and set to null in onDestroy. viewBinding force-unwraps it, so
     * viewBinding must not be touched before the view exists.
     */
    private var layoutBinding: UrbipayPaymentLayoutBinding? = null
    /**
     * Holds the payment list dialog opened by showListPayment. It receives the activity results
     * that Stripe does not consume.
     */
    var urbiPayListener: UrbiListenerActivityResult? = null
    @Inject lateinit var viewBindingFactory: ViewBindingFactory
    /**
     * canonicalName is null for local and anonymous classes, hence the literal fallback.
     */
    private val logTag = UrbiPayDialogueFragment::class.java.canonicalName ?: "UrbiPayDialogueFragment"
    /**
     * Scoped to the host activity, so any fragment of that activity that requests it the same way
     * sees the same instance and the same order state.
     */
    val viewModel by activityViewModels<UrbiPayViewModel>()
    /**
     * Built once, on first access, by the injected factory from the layout root and the view
     * model. The cast throws if the factory returns a different binding type.
     */
    private val viewBinding: UrbiPayRepositoriesViewBinding by lazy {
        viewBindingFactory.create(
            UrbiPayDialogueFragment::class.java,
            layoutBinding!!.rootView,
            viewModel
        ) as UrbiPayRepositoriesViewBinding
    }

    // Renders unhandled states; when a forced read is requested, re-renders the last state
    private val observeRenderState = Observer<UrbiEvent<UrbiPayStateMachine.State>> {
        // getContentIfNotHandled yields the state only on its first delivery. When the observer is
        // re-added after the payment list closes, LiveData redelivers the last, already-handled
        // event, and this branch then sees null.
        it.getContentIfNotHandled()?.let { ui_state ->
            viewBinding.render(ui_state, lifecycleScope)
        } ?: run {
            // One-shot flag: it is reset right after use, so one forced read re-renders the last
            // state exactly once.
            if (viewModel.forceReadState) {
                viewBinding.render(it.peekContent(), lifecycleScope)
                viewModel.forceReadState = false
            }
        }
    }

    /**
     * Read only in the payment-mode callback path. True dismisses the dialog after the mode is
     * handed over; false keeps the panel open and pushes AwaitingPaymentAction.
     */
    var closeAfterSelect = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        layoutBinding = UrbipayPaymentLayoutBinding.inflate(inflater, container, false)
        return layoutBinding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup runs inside one try. Any exception is logged and shows the generic error
        // dialog, whose button dismisses this fragment.
        try {
            if (arguments != null) {
                // we inizialite the shopOrder if we can
                val shopOrder: ShopOrder? = when {
                    // The typed getSerializable exists only from SDK 33. Older versions use the
                    // untyped call with a safe cast, so a value of the wrong type becomes null
                    // instead of throwing.
                    android.os.Build.VERSION.SDK_INT >= 33 ->
                        arguments!!.getSerializable(
                            SHOP_ORDER_ARG,
                            ShopOrder::class.java
                        )
                    else -> arguments!!.getSerializable(SHOP_ORDER_ARG) as? ShopOrder
                }
                // The order is overwritten only when present, so an order already held by the
                // shared view model survives when the bundle has none, as with the TRY_SCA
                // factory.
                shopOrder?.let { viewModel.shopOrder = it }
            }

            if (arguments != null) {
                // we inizialite the shopOrderMetadata if we can
                val shopOrderMetadata: ShopOrderMetadataContainer? = when {
                    Build.VERSION.SDK_INT >= 33 ->
                        arguments!!.getSerializable(
                            SHOP_ORDER_METADATA_ARG,
                            ShopOrderMetadataContainer::class.java
                        )
                    else ->
                        arguments!!.getSerializable(SHOP_ORDER_METADATA_ARG) as?
                            ShopOrder.ShopOrderMetadataContainer
                }
                shopOrderMetadata?.let { viewModel.shopOrderMetadata = it }
            }

            // For an UrbiException, the app-supplied builder UrbiPay.getDialogueError is tried
            // first. If the builder is missing or returns no dialog, the chain evaluates to null
            // and the fallback dialog shows the exception message. Any other error shows the
            // generic message.
            viewModel.errorStateLinAndClose = { error ->
                traceE(logTag, Log.getStackTraceString(error), true)
                if (error is UrbiException) {
                    if (UrbiPay.getDialogueError?.invoke(
                            requireContext(),
                            error.errorServer.toErrorResponseBase()
                        )?.show() == null
                    ) {
                        showErrorDial(error.message)
                    }
                } else {
                    showErrorDial()
                }
            }

            // Observation is tied to viewLifecycleOwner, so rendering stops together with the
            // view.
            setObserveRender()

            // Null when there are no arguments; the dispatch below then does nothing.
            val urbiPayAction: UrbiPayAction? = if (arguments != null) {
                when {
                    android.os.Build.VERSION.SDK_INT >= 33 ->
                        arguments!!.getSerializable(
                            ACTION,
                            UrbiPayAction::class.java
                        )
                    else -> arguments!!.getSerializable(ACTION) as? UrbiPayAction
                }
            } else {
                null
            }

            when (urbiPayAction) {
                UrbiPayAction.SHOW_PANEL -> {
                    viewModel.apply {
                        // The local order from the bundle is out of scope here, so inside apply
                        // this shopOrder resolves to the view model's order. With no currency, the
                        // nullable toString sets currencyCode to the text "null".
                        title = shopOrder?.description
                        setPrice(shopOrder?.shopItemType?.price)
                        currencyCode = shopOrder?.shopItemType?.currency.toString()
                        // Starts loading the available payment modes within the fragment's
                        // lifecycle scope.
                        getInput().accept(LoadingPaymentsAction(lifecycleScope))
                    }
                    UAnalyticsTracker.logSimpleScreenViewEvent(
                        listOf(AppName.urbi),
                        "PaymentPanel"
                    )
                }
                // Pays at once with the mode from the arguments, with no selection step. The
                // metadata is merged into the order first. Without an order in the view model,
                // only the missing-info error is shown.
                UrbiPayAction.JUST_PAY -> {
                    viewModel.shopOrder?.let {
                        val urbiPayPaymentMode: UrbiPayPaymentMode? = when {
                            (android.os.Build.VERSION.SDK_INT >= 33) ->
                                arguments!!.getSerializable(
                                    PAYMENT_MODE,
                                    UrbiPayPaymentMode::class.java
                                )
                            else ->
                                arguments!!.getSerializable(PAYMENT_MODE) as? UrbiPayPaymentMode
                        }
                        viewModel.urbyPaymentMode = urbiPayPaymentMode
                        trySCA = trySCAStripe
                        it.applyStringContainerToMetadata(viewModel.shopOrderMetadata)
                        viewModel.tryPayShopOrderAction(
                            lifecycleScope,
                            trySCA!!,
                            it,
                            viewModel.urbyPaymentMode
                        )
                    } ?: run {
                        showErrorDial(getString(R.string.errorMissingInfo))
                    }
                }
                UrbiPayAction.TRY_SCA -> {
                    val urbiPayPaymentMode: UrbiPayPaymentMode? = when {
                        android.os.Build.VERSION.SDK_INT >= 33 ->
                            arguments!!.getSerializable(
                                PAYMENT_MODE,
                                UrbiPayPaymentMode::class.java
                            )
                        else -> arguments!!.getSerializable(PAYMENT_MODE) as? UrbiPayPaymentMode
                    }
                    viewModel.urbyPaymentMode = urbiPayPaymentMode
                    // Relies on the clientSecret and trySCA fields set by the TRY_SCA factory.
                    viewModel.tryScaAction(trySCA!!, clientSecret!!)
                }
                else -> Unit
            }

            // The view model calls this with the order and a nullable success flag. The order goes
            // to shopOrderCallback, after the metadata is merged again, only when both the order
            // and the callback exist. triedScaDone is then told the outcome and the dialog closes.
            viewModel.closeDial = { shopOrder, success ->
                shopOrder?.let {
                    shopOrderCallback?.let {
                        shopOrder.applyStringContainerToMetadata(viewModel.shopOrderMetadata)
                        it(shopOrder)
                    }
                }
                triedScaDone?.invoke(success == true)
                dialog?.dismiss()
            }

            // Opens a text input dialog for a promo code. The confirmed value is sent to
            // addRedeemCodeAction together with the view model's current order.
            viewModel.showPromoLayout = {
                activity?.let {
                    it.supportFragmentManager.showDialog(
                        InputLayoutDialogueFragment.newInstance(
                            title = getString(R.string.redeem_promo_urbi_code),
                            subTitle = getString(R.string.redeem_promo_urbi_code_subtitle),
                            inputType = InputType.TYPE_CLASS_TEXT,
                            subInput = "",
                            inputHint = getString(R.string.urbi_code),
                            listener = object : InputLayoutListener {
                                override fun onConfirmAction(value: String) {
                                    viewModel.addRedeemCodeAction(
                                        viewModel.shopOrder,
                                        value
                                    )
                                }
                            },
                            buttonString = getString(R.string.redeem),
                            note = getString(R.string.shop_tc),
                            urlNote = getString(R.string.t_And_C_Link),
                            separatorPair = Pair('-', 4)
                        )
                    )
                }
                UAnalyticsTracker.logSimpleScreenViewEvent(
                    listOf(AppName.urbi),
                    "PaymentVoucherRedeem"
                )
            }

            // The order is captured at this moment: the purchase pipeline pays this object even if
            // viewModel.shopOrder is replaced later.
            addClickListener(viewModel.shopOrder)

            // Joins the currency symbol for the order's currency, or for "eur" when none is set,
            // with the locale-formatted price, with no separator in between.
            viewModel.getFormatPrice = {
                "${HelperJava.getCurrencyByCode(
                    viewModel.shopOrder?.shopItemType?.currency?.toString() ?: "eur"
                )}${HelperJava.getPriceByLocateOrZero(it, true)}"
            }
        } catch (e: Exception) {
            traceE(logTag, Log.getStackTraceString(e), HelperNetwork.DEV)
            showErrorDial(null)
        }
    }

    /**
     * Called at setup and again after each payment list selection, which undoes the removeObserver
     * call in showListPayment.
     */
    private fun setObserveRender() {
        viewModel.getState().observe(viewLifecycleOwner, observeRenderState)
    }

    // Starts the Stripe payment confirmation with the 3DS2 UI customization
    private fun confirmPayment(params: ConfirmPaymentIntentParams) {
        // When the fragment is not attached, neither the configuration nor the confirmation is
        // started.
        if (isAdded) {
            val stripeUiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .setLabelCustomization(
                    PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                        .setTextFontSize(18)
                        .build()
                )
                .setAccentColor("#EC008C")
                .build()

            // The configuration is process-wide and is rebuilt on every confirmation.
            PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                    .set3ds2Config(
                        PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setTimeout(5)
                            .setUiCustomization(stripeUiCustomization)
                            .build()
                    )
                    .build()
            )

            // When UrbiPay.stripe is null, no confirmation starts.
            UrbiPay.stripe?.confirmPayment(this, params)
        }
    }

    private fun createConfirmPaymentIntentParams(
        clientSecret: String
    ): ConfirmPaymentIntentParams {
        // for 3DSecure
        return ConfirmPaymentIntentParams.create(clientSecret)
    }

    /**
     * Does nothing when the fragment has no context. The dialog's button dismisses this fragment.
     */
    private fun showErrorDial(message: String? = null) {
        context?.let {
            DialogUtilsBase.showImageErrorDialog(
                it,
                getString(R.string.error),
                message ?: getString(R.string.message_dialog_generic_error)
            ) { _, _ ->
                this.dismiss()
            }
        }
    }

    /**
     * The payment selector always opens the list. What the purchase button does depends on which
     * callback the factory set; with neither set, it gets no handler here.
     */
    private fun addClickListener(shopOrder: ShopOrder?) {

        layoutBinding?.paymentSelect?.setOnClickListener {
            showListPayment()
        }

        if (shopOrderCallback != null) {
            // Each click is mapped to an Action and fed into the view-model input. The
            // subscription is stored with the view model's disposables.
            viewModel.getDisposables().add(
                viewBinding.purchaseButtonClick.map {
                    when {
                        // && binds tighter than ||, so the condition is (Google Pay card without
                        // Google Pay available) or (no mode at all). Example: with a null mode,
                        // the list opens in Google Pay mode, payShopOrder runs after a selection,
                        // and LoadingPaymentsAction is emitted now.
                        viewModel.urbyPaymentMode?.isGooglePayCard() == true && !canUseGooglePay ||
                            viewModel.urbyPaymentMode == null -> {
                            showListPayment(true, shopOrder?.let {
                                { payShopOrder(it) }
                            })
                            LoadingPaymentsAction(lifecycleScope)
                        }
                        // Reached only with a usable mode; the Action returned by payShopOrder is
                        // what gets fed to the input.
                        shopOrder != null -> payShopOrder(shopOrder)
                        else -> ErrorTryingScaAction(
                            Exception(getString(R.string.errorMissingInfo))
                        )
                    }
                }.subscribe(viewModel.getInput())
            )
        } else if (paymentModeCallback != null) {
            // In this path the subscription is not added to the view model's disposables.
            viewBinding.purchaseButtonClick.subscribe {
                if (
                    viewModel.urbyPaymentMode?.isGooglePayCard() == true && !canUseGooglePay
                ) {
                    showListPayment(true)
                    return@subscribe
                } else {
                    trySCA = trySCAStripe
                    // A mode that cannot be converted with toPaymentMode falls through to
                    // reopening the list.
                    viewModel.urbyPaymentMode?.toPaymentMode()?.let {
                        paymentModeCallback?.invoke(it, viewModel.discountCode ?: "")
                        if (!closeAfterSelect) {
                            viewModel.getInput().accept(
                                co.fendetor.android.urbipay.state.Action.AwaitingPaymentAction
                            )
                        } else {
                            dialog?.dismiss()
                        }
                    } ?: run {
                        showListPayment()
                    }
                }
            }
        }

        layoutBinding?.cancelLabel?.setOnClickListener {
            UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "payment_panel_cancel")
            dialog?.dismiss()
        }
    }

    /**
     * Logs the tap, points trySCA at Stripe and merges the metadata into the order. It returns the
     * action rather than sending it, so both the click pipeline and the delayed post-selection
     * step can feed it to the input.
     */
    private fun payShopOrder(shopOrder: ShopOrder): Action {
        UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "payment_panel_pay_tap")
        trySCA = trySCAStripe
        shopOrder.applyStringContainerToMetadata(viewModel.shopOrderMetadata)
        return PayShopOrderAction(
            lifecycleScope,
            trySCA!!,
            shopOrder,
            viewModel.urbyPaymentMode
        )
    }

    private fun showListPayment(
        startGPayFlow: Boolean = false,
        doActionAfterSelect: (() -> Action)? = null,
    ) {
        // Rendering is paused while the list is shown and is resumed in onChoosePaymentMode.
        viewModel.getState().removeObserver(observeRenderState)
        // The cast throws if the shown fragment does not implement UrbiListenerActivityResult.
        urbiPayListener = parentFragmentManager.showDialogFragment(
            UrbiPayListPaymentDialogueFragment.newInstance(
                paymentProviders = UrbiPay.paymentProviders,
                currencyCode = viewModel.currencyCode,
                savedPaymentModes = null,
                onChoosePaymentMode = { canUseGPay, paymentMethod ->
                    setObserveRender()
                    canUseGooglePay = canUseGPay
                    when {
                        // A SatisPay selection reloads the payment modes; any other selection just
                        // marks the mode as selected.
                        paymentMethod?.isSatisPayCard() == true -> {
                            viewModel.getInput().accept(
                                LoadingPaymentsAction(
                                    lifecycleScope
                                )
                            )
                        }
                        else -> {
                            viewModel.getInput().accept(SetSelectedPaymentAction)
                        }
                    }
                    doActionAfterSelect?.let {
                        // The follow-up action runs 500 ms after selection inside lifecycleScope,
                        // so it is cancelled if the fragment is destroyed first.
                        lifecycleScope.launch {
                            delay(timeMillis = 500)
                            viewModel.getInput().accept(it())
                        }
                    }
                },
                startGPayFlow = startGPayFlow
            )
        ) as UrbiListenerActivityResult
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model's order is reset before the superclass writes the saved state.
        viewModel.shopOrder?.resetSerializableFields()
        super.onSaveInstanceState(outState)
    }

    /**
     * Stripe gets the result first. onPaymentResult returns false for results that are not its
     * own, and only those are forwarded to urbiPayListener. When UrbiPay.stripe is null, nothing
     * is forwarded here; onUrbiListenerActivityResult covers that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Handle the result of stripe.confirmPayment
            val callback = object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    // The status is written into the task before its isSuccessful is read. A null
                    // status is reported to the success listener as Succeeded.
                    taskScaStripe?.status = status
                    taskScaStripe?.let {
                        if (it.isSuccessful) {
                            it.onSuccessListener?.onSuccess(
                                status ?: StripeIntent.Status.Succeeded
                            )
                        } else {
                            // The failure carries Stripe's last payment error message, or a
                            // generic message when there is none.
                            it.onFailureListener?.onFailure(
                                Exception(
                                    paymentIntent.lastPaymentError?.message
                                        ?: getString(R.string.error_message)
                                )
                            )
                        }
                    }
                }

                override fun onError(e: Exception) {
                    traceE(logTag, Log.getStackTraceString(e), true)
                    // The exception is stored on the task before its failure listener is called.
                    taskScaStripe?.scaException = e
                    taskScaStripe?.onFailureListener?.onFailure(e)
                }
            }

            UrbiPay.stripe?.onPaymentResult(requestCode, data, callback)?.let {
                if (!it) {
                    urbiPayListener?.onUrbiListenerActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (e: Exception) {
            // Failures while handling the result are reported through the crash hook with an empty
            // map and are not rethrown. The superclass is still called.
            Helper.crashReport?.invoke(logTag, e, HashMap())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host's dismiss action runs after the superclass has handled the dismissal.
        onDismissAction?.invoke()
        dialog.dismiss()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared before the host hook runs.
        layoutBinding = null
        onDestroyDial?.invoke()
    }

    /**
     * Called by other fragments to forward results. This fragment handles the result first, and
     * urbiPayListener receives it once, from onActivityResult or, when there is no stripe, here.
     */
    override fun onUrbiListenerActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Handles the result first through onActivityResult, then forwards it to urbiPayListener
        // only when UrbiPay.stripe is null.
        traceD(logTag, "onUrbiListenerActivityResult $requestCode $resultCode")
        onActivityResult(requestCode, resultCode, data)
        if (UrbiPay.stripe == null) {
            urbiPayListener?.onUrbiListenerActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Argument keys. Callbacks are not stored in the bundle; they live only in fields of the
         * instance built by a factory.
         */
        const val ACTION = "action"
        const val SHOP_ORDER_ARG = "shop_order"
        const val PAYMENT_MODE = "payment_mode"
        const val SHOP_ORDER_METADATA_ARG = "shop_order_metadata"

        /**
         * Same value as the instance logTag.
         */
        @JvmStatic
        val LOG_TAG = UrbiPayDialogueFragment::class.java.canonicalName ?: "UrbiPayDialogueFragment"

        /**
         * @param shopOrder the order to be shown
         * @param listProvider list of payment providers to offer
         * @param getShopOrder response based on shopOrder
         * @param authHeader auth header to use
         * @param closeAfterSelect false to keep the panel open awaiting the payment after selecting a paymentMode, else the panel is closed
         * @param shopOrderMetadataContainer metadata to be passed to the shopOrder
         */
        @JvmStatic
        fun newInstance(
            shopOrder: ShopOrder,
            listProvider: List<PaymentModeProvider>,
            getShopOrder: ((ShopOrder) -> Unit)?,
            getPaymentMode: ((PaymentMode, String) -> Unit)?,
            authHeader: String? = null,
            closeAfterSelect: Boolean? = null,
            shopOrderMetadataContainer: ShopOrderMetadataContainer? = null,
            onDestroyDial: (() -> Unit)? = null,
            onDismissAction: (() -> Unit)? = null,
        ): UrbiPayDialogueFragment {

            // Builds the SHOW_PANEL panel. The provider list and the auth header are written to
            // shared global holders, so they also affect other instances.
            val fragment = UrbiPayDialogueFragment()

            UrbiPay.paymentProviders = listProvider

            fragment.apply {
                this.shopOrderCallback = getShopOrder
                this.paymentModeCallback = getPaymentMode
                this.onDismissAction = onDismissAction
                this.onDestroyDial = onDestroyDial
            }
            authHeader?.let { HelperKotlinNetwork.authHeader = it }
            // A null closeAfterSelect keeps the default of true.
            closeAfterSelect?.let { fragment.closeAfterSelect = it }
            Bundle().apply {
                putSerializable(ACTION, UrbiPayAction.SHOW_PANEL)
                putSerializable(SHOP_ORDER_ARG, shopOrder)
                shopOrderMetadataContainer?.let {
                    putSerializable(
                        SHOP_ORDER_METADATA_ARG,
                        shopOrderMetadataContainer
                    )
                }
            }.let { bundle -> fragment.arguments = bundle }
            return fragment
        }

        @JvmStatic
        fun newInstance(
            urbiPayPaymentMode: UrbiPayPaymentMode,
            clientSecret: String,
            triedScaDone: (Boolean) -> Unit,
            onDismissAction: (() -> Unit)? = null,
        ): UrbiPayDialogueFragment {
            // Builds the TRY_SCA step. The bundle holds only the action and the payment mode; the
            // client secret and the callbacks live in fields.
            val fragment = UrbiPayDialogueFragment()
            fragment.apply {
                this.clientSecret = clientSecret
                trySCA = trySCAStripe
                this.triedScaDone = triedScaDone
                this.onDismissAction = onDismissAction
            }

            val bundle = Bundle()
            bundle.putSerializable(ACTION, UrbiPayAction.TRY_SCA)
            bundle.putSerializable(PAYMENT_MODE, urbiPayPaymentMode)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstanceAndPay(
            shopOrder: ShopOrder,
            listProvider: List<PaymentModeProvider>,
            urbiPayPaymentMode: UrbiPayPaymentMode,
            getShopOrder: ((ShopOrder) -> Unit)?,
            shopOrderMetadataContainer: ShopOrderMetadataContainer? = null,
            authHeader: String? = null,
            onDismissAction: (() -> Unit)? = null,
        ): UrbiPayDialogueFragment {
            // Builds the JUST_PAY flow. It sets no paymentModeCallback and forces closeAfterSelect
            // to true.
            val fragment = UrbiPayDialogueFragment()
            UrbiPay.paymentProviders = listProvider
            fragment.apply {
                this.shopOrderCallback = getShopOrder
                this.onDismissAction = onDismissAction
            }
            authHeader?.let { HelperKotlinNetwork.authHeader = it }
            Bundle().apply {
                putSerializable(ACTION, UrbiPayAction.JUST_PAY)
                putSerializable(PAYMENT_MODE, urbiPayPaymentMode)
                putSerializable(SHOP_ORDER_ARG, shopOrder)
                shopOrderMetadataContainer?.let {
                    putSerializable(
                        SHOP_ORDER_METADATA_ARG,
                        shopOrderMetadataContainer
                    )
                }
            }.let { bundle -> fragment.arguments = bundle }
            fragment.closeAfterSelect = true
            return fragment
        }
    }
}

/*
 * Binds a payment-method list screen to a view model that must be an UrbiPayViewModel. The
 * constructor wires a RecyclerView adapter with row, add-card and wallet callbacks, and render
 * turns each state-machine state into progress bar visibility, a list refresh or an error dialog.
 * Row actions open dialogs built here, and their buttons call view-model actions to select,
 * remove, set up or add a card. New cards go through a Stripe card widget dialog whose result
 * becomes a new UrbiPayPaymentMode. Each nullable AlertDialog field keeps the last dialog of its
 * kind, so a new one is built only when none of that kind is showing.
 */
package co.fendetor.android.urbipay.binding

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.UrbiPayViewModel
import co.fendetor.android.urbipay.UrbiPaymentAdapter
import co.fendetor.android.urbipay.state.UrbiPayStateMachine
import co.fendetor.android.urbipay.util.SwipeDelete
import co.fendetor.android.urbipay.util.traceD

import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardMultilineWidget

/**
 * The viewModel is cast to UrbiPayViewModel in init and in every action, so any other ViewModel
 * type fails with ClassCastException at construction. Subclasses may override render.
 */
open class UrbiPayListRepositoriesViewBinding(
        protected val rootView: ViewGroup,
        protected val viewModel: ViewModel
) {

    private val LOG_TAG = "UrbiPayRepositoriesViewBinding"

    /**
     * Given to the adapter as its add-new entry: it logs the payment_add analytics event, then
     * opens the card entry dialog.
     */
    private val addNewCardListener = View.OnClickListener {
        UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "payment_add")
        showCardDial()
    }

    /**
     * Internal rather than private, so other code in the module can reach the card entry dialog.
     */
    internal var insertCardAlert: AlertDialog? = null
    private var updateCardAlert: AlertDialog? = null
    private var deleteCardAlert: AlertDialog? = null
    private var walletAlert: AlertDialog? = null

    /**
     * Row callback for the adapter. With isDelete true it always asks for delete confirmation.
     * Otherwise a mode with a non-null setupId is selected at once, and one with a null setupId
     * gets the verify dialog, which leads to setupIntentCardAction.
     */
    private val getUrbiPayPaymentModeSelect = { urbiPayPaymentMode: UrbiPayPaymentMode, isDelete: Boolean ->
        if (!isDelete) {
            if (urbiPayPaymentMode.setupId != null) {
                (viewModel as UrbiPayViewModel).selectCardAction(urbiPayPaymentMode)
            } else {
                showAlertUpdateCard(urbiPayPaymentMode)
            }
        } else {
            showDeleteCardDial(urbiPayPaymentMode)
        }
    }

    /**
     * Looked up once at construction, so rootView must already contain both views.
     */
    private val recyclePayment = rootView.findViewById<RecyclerView>(R.id.recyclePayment)
    private val progressBarListCard = rootView.findViewById<ProgressBar>(R.id.progress_bar_list_card)

    private val adapter: UrbiPaymentAdapter
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the listener, the
     * row lambda and both views above are already set when the adapter is built here.
     */
    init {
        // showHideGpay returns true as written, so the adapter is always told to show Google Pay.
        val showGPay = showHideGpay(viewModel as UrbiPayViewModel)

        val getGooglePay = (viewModel as UrbiPayViewModel).getGooglePay
        val getSatisPay = (viewModel as UrbiPayViewModel).getSatisPay
        // Adapts the adapter's two optional strings to showWalletDial, which falls back to the
        // default wallet title and text for each null.
        val showPhone: (String?, String?) -> Unit = { string1: String?, string2: String? -> showWalletDial(string1, string2) }

        adapter = UrbiPaymentAdapter(
                addNewCardListener,
                getUrbiPayPaymentModeSelect,
                showGPay,
                getGooglePay,
                getSatisPay,
                null,
                showPhone
        )

        recyclePayment.adapter = adapter
        // The swipe helper is attached after the adapter is set on the RecyclerView.
        SwipeDelete.setUpItemTouchHelper(rootView.context, recyclePayment)
    }

    /**
     * Loading, awaiting and add/delete states only show the spinner. States that carry lists go
     * through renderList, which hides it.
     */
    open fun render(state: UrbiPayStateMachine.State) {
        when (state){
            is UrbiPayStateMachine.State.LoadedPaymentsState -> {
                progressBarListCard.visible(false)
                renderList(state)
            }

            is UrbiPayStateMachine.State.LoadingPaymentsState -> progressBarListCard.visible(true)

            is UrbiPayStateMachine.State.AwaitingPaymentsState -> progressBarListCard.visible(true)

            is UrbiPayStateMachine.State.AddDeletePaymentsState -> progressBarListCard.visible(true)

            is UrbiPayStateMachine.State.AddedCardPaymentsState -> {
                // Added-card handling also decides whether an SCA check follows or the screen
                // closes.
                manageAddedState(state)
            }

            is UrbiPayStateMachine.State.RemovedCardPaymentsState -> {
                // No explicit spinner call is needed here because renderList hides it first.
                renderList(state)
            }

            is UrbiPayStateMachine.State.SelectedCardPaymentsState -> renderList(state)

            is UrbiPayStateMachine.State.ErrorLoadingPaymentsState -> {
                progressBarListCard.visible(false)
                DialogUtilsBase.showImageErrorDialog(rootView.context, rootView.context.getString(R.string.attention), state.errorMessage, false)
            }

            is UrbiPayStateMachine.State.ErrorRemovePaymentsState -> {
                progressBarListCard.visible(false)
                // The payment whose removal failed is passed to adapter.remove, the same call the
                // delete dialog's cancel button makes, before the error dialog appears.
                adapter.remove(state.paymentToRemove)
                DialogUtilsBase.showImageErrorDialog(rootView.context, rootView.context.getString(R.string.attention), state.errorMessage, false)
            }

            else -> {
                // Any other state is only logged, and the spinner is hidden.
                traceD(LOG_TAG, "STATE UNMANAGED")
                progressBarListCard.visible(false)
            }
        }

    }

    fun showHideGpay(viewModel: UrbiPayViewModel): Boolean = true



    /**
     * Stores the new selection on the view model. With a non-empty setupId and non-null scaData,
     * the spinner stays on and checkIfScaNeeded is invoked. Otherwise the spinner goes off and
     * closeAfterSelectCard is invoked. For example, setupId "" takes the close branch. Both
     * callbacks are nullable, and an unset one means nothing further happens.
     */
    private fun manageAddedState(state: UrbiPayStateMachine.State.AddedCardPaymentsState) {
        renderList(state)
        (viewModel as UrbiPayViewModel).urbyPaymentMode = state.selectPayPaymentMode
        if (!state.selectPayPaymentMode?.setupId.isNullOrEmpty() && state.selectPayPaymentMode?.scaData != null) {
            progressBarListCard.visible(true)
            (viewModel as UrbiPayViewModel).checkIfScaNeeded?.invoke(state.selectPayPaymentMode)
        } else {
            progressBarListCard.visible(false)
            (viewModel as UrbiPayViewModel).closeAfterSelectCard?.invoke()
        }
    }

    /**
     * Accepts any StateContain, so loaded, added, removed and selected states share this path.
     * Only modes whose provider equals some UrbiPay.paymentProviders name, ignoring case, are
     * kept: provider "STRIPE" matches a provider named "stripe". With no selected mode,
     * brandSelected becomes "". notifyDataSetChanged rebinds every row.
     */
    private fun renderList(viewState: UrbiPayStateMachine.StateContain){
        progressBarListCard.visible(false)
        adapter.items = viewState.listPaymentMode.filter { urbiPayPaymentMode -> UrbiPay.paymentProviders.any { paymentProvider -> paymentProvider.name.equals(urbiPayPaymentMode.provider, ignoreCase = true) } }
        adapter.urbiWallet = viewState.urbiWallets
        adapter.listSubscription = viewState.listSubscription
        adapter.brandSelected = viewState.selectPayPaymentMode?.brand ?: ""
        adapter.maasMilanoUserData = viewState.maasMilanoUserData
        adapter.notifyDataSetChanged()
    }

    private fun showDeleteCardDial(urbiPayPaymentMode: UrbiPayPaymentMode) {
        // Confirming calls removeCardAction, and cancelling passes the mode to adapter.remove. A
        // dialog that is already showing is reused, and the show call below runs in either case.
        if (deleteCardAlert == null || !deleteCardAlert!!.isShowing) {
            deleteCardAlert = DialogUtilsBase.createImageDialog(
                    rootView.context,
                    rootView.context.getString(R.string.removeMethod), rootView.context.getString(R.string.removeMethodDesc, urbiPayPaymentMode.getLast4String()),
                    0,
                    R.drawable.ic_delete_urbipay,
                    0,
                    true,
                    rootView.context.getString(R.string.delete),
                    DialogInterface.OnClickListener { dialog, which ->
                        (viewModel as UrbiPayViewModel).removeCardAction(urbiPayPaymentMode)
                    }, rootView.context.getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        adapter.remove(urbiPayPaymentMode)
                    })
        }

        deleteCardAlert?.show()
    }

    private fun showWalletDial(title: String?, desctiption: String?) {
        // This dialog has one button and no listener, so it only informs. Here show sits inside
        // the check, so a dialog already on screen is not shown again.
        if (walletAlert == null || !walletAlert!!.isShowing) {
            walletAlert = DialogUtilsBase.createImageDialog(
                    rootView.context,
                    title ?: rootView.context.getString(R.string.wallet),
                    desctiption ?: rootView.context.getString(R.string.wallet_dial),
                    0,
                    R.drawable.ic_wallet,
                    0,
                    true,
                    rootView.context.getString(R.string.go_it),
                    null,
                    null,
                    null)
            walletAlert?.show()
        }
    }

    private fun showAlertUpdateCard(urbiPayPaymentMode: UrbiPayPaymentMode) {
        if (updateCardAlert == null || !updateCardAlert!!.isShowing) {
            // The verify button starts setupIntentCardAction for this mode. Cancel has no listener
            // and only closes the dialog.
            updateCardAlert = rootView.context?.let {
                DialogUtilsBase.createImageDialog(
                        it,
                        it.getString(R.string.verify),
                        it.getString(R.string.updateCardDesc),
                        0,
                        R.drawable.ic_dialogue_attention,
                        0,
                        true,
                        it.getString(R.string.verify),
                        DialogInterface.OnClickListener { _, _ ->
                            (viewModel as UrbiPayViewModel).setupIntentCardAction(urbiPayPaymentMode)
                        },
                        it.getString(R.string.cancel),
                        null)
            }
            updateCardAlert?.show()
        }
    }

    /**
     * The lateinit locals are assigned while the dialog is built and read later by the positive
     * button's click handler, which captures them.
     */
    private fun showCardDial() {
        if (insertCardAlert == null || !insertCardAlert!!.isShowing) {
            lateinit var cardInputWidget: CardMultilineWidget
            lateinit var progressBar: ProgressBar
            insertCardAlert = rootView.context?.run {
                AlertDialog.Builder(this)
            }?.run {
                val inflater = rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.urbipay_payment_form_fragment_two, null)

                cardInputWidget = dialogView.findViewById<View>(R.id.credit_card_form) as CardMultilineWidget

                cardInputWidget.cardNumberTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(rootView.context.getColorFromAttr(R.attr.dsColorPrimary))
                cardInputWidget.cvcInputLayout.defaultHintTextColor = ColorStateList.valueOf(rootView.context.getColorFromAttr(R.attr.dsColorPrimary))
                cardInputWidget.expiryTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(rootView.context.getColorFromAttr(R.attr.dsColorPrimary))

                progressBar = dialogView.findViewById<View>(R.id.progress_bar) as ProgressBar
                setView(dialogView)
                // Both buttons start with null listeners. The positive one is replaced in the show
                // listener because AlertDialog's own button handler dismisses the dialog on any
                // click. This way the form stays open while Stripe works or when the input is
                // invalid.
                setPositiveButton(R.string.save, null)
                setNegativeButton(R.string.cancel, null)
                create()
            }?.apply {
                setOnShowListener {
                    // Dialog buttons can be fetched once the dialog is shown, which is why the
                    // click handler is attached in OnShowListener.
                    val button = insertCardAlert?.getButton(AlertDialog.BUTTON_POSITIVE)
                    button?.setOnClickListener {

                        val cardParams = cardInputWidget.cardParams

                        // cardParams is null when the widget's input does not form a complete
                        // card, and the click then does nothing.
                        if (cardParams != null) {
                            progressBar.visible(true)
                            // If UrbiPay.stripe is null, no request is made.
                            UrbiPay.stripe?.createPaymentMethod(PaymentMethodCreateParams.createCard(cardParams), null, null, object : ApiResultCallback<PaymentMethod> {
                                override fun onSuccess(result: PaymentMethod) {
                                    progressBar.visible(false)
                                    // The result id falls back to "No Tok". The expiry month and
                                    // year are read from typeDataParams, with 0 and 2000 used when
                                    // a key is missing or not an Int. The provider is the stripe
                                    // string, so the card survives renderList's filter only if
                                    // paymentProviders has a matching name.
                                    val newUrbiPayPaymentMode = UrbiPayPaymentMode(
                                            result.id ?: "No Tok",
                                            cardParams.last4,
                                            true,
                                            cardParams.brand.displayName,
                                            result.id,
                                            (cardParams.typeDataParams["exp_month"] as? Int)
                                                    ?: 0,
                                            (cardParams.typeDataParams["exp_year"] as? Int)
                                                    ?: 2000,
                                            null,
                                            cardParams.last4,
                                            null,
                                            PaymentModeProvider.stripe.toString(),
                                            null,
                                            null)
                                    (viewModel as UrbiPayViewModel).addCardAction(newUrbiPayPaymentMode)
                                    // The dialog closes only on success, after addCardAction has
                                    // been called.
                                    insertCardAlert?.dismiss()
                                }
                                override fun onError(e: Exception) {
                                    progressBar.visible(false)
                                    // On failure the full stack trace text is shown as a toast,
                                    // and the dialog stays open so the user can retry.
                                    Helper.showToast(
                                            rootView.context,
                                            Log.getStackTraceString(e),
                                            false)
                                }
                            }
                            )
                        }
                    }
                }
            }
        }

        // Shows either the dialog just built or the one already stored.
        insertCardAlert?.show()
    }


}

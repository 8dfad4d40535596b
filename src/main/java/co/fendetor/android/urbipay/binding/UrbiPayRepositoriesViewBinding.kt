/*
 * Renders each state of the payment state machine onto views that are looked up once from the root
 * layout, and wires the promo row and payment note taps. render switches on the state and chooses
 * a result. Loading states swap the card layout for a progress bar, and loaded, added, removed and
 * selected states go through loadSelectPayment. Error states open dialogs whose buttons send
 * LoadingPaymentsAction into the view model's input or call closeDial, and a redeemed voucher
 * rewrites the prices. The view model is cast to UrbiPayViewModel wherever it is used, and the
 * binding writes the chosen payment mode, price and discount code back onto it.
 */
package co.fendetor.android.urbipay.binding

import android.content.DialogInterface
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModel

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPayViewModel
import co.fendetor.android.urbipay.state.LoadingPaymentsAction
import co.fendetor.android.urbipay.state.UrbiPayStateMachine
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.AddedCardPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.AwaitingPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.ErrorLoadingPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.ErrorTryingSCAPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.InitPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.LoadedPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.LoadingPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.LoadingSelectedPaymentMethodState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.PaidShopOrderPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.PayShopOrderState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.RedeemCodeState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.RemovedCardPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.SelectedCardPaymentsState
import co.fendetor.android.urbipay.state.UrbiPayStateMachine.State.TriedScaPaymentsState
import co.fendetor.android.urbipay.util.getResourceCard
import co.fendetor.android.urbipay.util.traceD

import com.quaderio.android.designsystem.components.UrbiWebActivity
import com.quaderio.android.designsystem.components.listitem.ListItemUrbi
import com.quaderio.android.designsystem.molecules.content.Notes
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.model.utility.ImageUtil
import com.quaderio.android.model.utility.java.extensions.openPlayStore
import com.quaderio.android.model.utility.java.extensions.visible
import com.quaderio.android.model.v3.UrbiException
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope

/**
 * Open, with protected constructor properties, so a subclass can override render and still reach
 * the root view and view model.
 */
open class UrbiPayRepositoriesViewBinding(
        protected val rootView: ViewGroup,
        protected val viewModel: ViewModel) {

    /**
     * Used only to tag the trace for unhandled states.
     */
    private val LOG_TAG = "UrbiPayRepositoriesViewBinding"

    /**
     * These lookups run when the object is constructed, before the init block below. Each id must
     * exist under rootView, or assigning the missing view to a non-null property throws.
     */
    private val titlePurchase: AppCompatTextView = rootView.findViewById(R.id.titlePurchase)
    private val pricePurchase: AppCompatTextView = rootView.findViewById(R.id.pricePurchase)
    private val paymentSelect: ListItemUrbi = rootView.findViewById(R.id.paymentSelect)
    private val redeemPromoList: ListItemUrbi = rootView.findViewById(R.id.redeemPromoList)
    private val contactListItem: ListItemUrbi = rootView.findViewById(R.id.contactListItem)
    private val purchaseButton: View = rootView.findViewById(R.id.purchaseButton)
    private val cardLayout: View = rootView.findViewById(R.id.cardLayout)
    private val progressPayBar: View = rootView.findViewById(R.id.progressPayBar)
    private val progressPayLabel: TextView = rootView.findViewById(R.id.progressPayLabel)
    private val contactTextInfo: View = rootView.findViewById(R.id.contactTextInfo)
    private val space2: View = rootView.findViewById(R.id.space2)
    private val priceDiscount: AppCompatTextView = rootView.findViewById(R.id.priceDiscount)
    private val notePayment: Notes = rootView.findViewById(R.id.notePayment)

    /**
     * Emits Unit on each tap of the purchase button. The binding never subscribes to it itself, so
     * its owner must subscribe to act on purchases.
     */
    val purchaseButtonClick : Observable<Unit> = purchaseButton.clicks()

    /**
     * Returns Unit for most states. The PaidShopOrder and TriedSca branches instead return
     * whatever closeDial returns, or null when closeDial or the shop order is null.
     */
    open fun render(state: UrbiPayStateMachine.State, scope: CoroutineScope): Unit? =
        when (state){
            is InitPaymentsState -> {
                // The initial form shows the title, the price and a placeholder payment row with
                // no card selected.
                cardLayout.visible(true)
                progressPayBar.visible(false)
                titlePurchase.text = (viewModel as UrbiPayViewModel).title
                pricePurchase.text = (viewModel as UrbiPayViewModel).priceText
                paymentSelect.setTitle(rootView.context.getString(R.string.registration_account_add_payment_text))
                // A null brand gives the same image that loadSelectPayment uses when no payment
                // mode is selected.
                paymentSelect.setImage(getResourceCard(null))
                redeemPromoList.visible((viewModel as UrbiPayViewModel).isPromoToShow())
                Unit
            }
            is LoadingPaymentsState -> {
                // While payments load, the label is shown with the spinner.
                cardLayout.visible(false)
                progressPayLabel.visible(true)
                progressPayBar.visible(true)
                Unit
            }
            is LoadingSelectedPaymentMethodState -> {
                // Same as the loading state, except that the label is hidden.
                cardLayout.visible(false)
                progressPayLabel.visible(false)
                progressPayBar.visible(true)
                Unit
            }
            is LoadedPaymentsState -> {
                // These four states are all StateContain and are rendered the same way, from their
                // selected payment mode.
                loadSelectPayment(state)
            }
            is AddedCardPaymentsState -> {
                loadSelectPayment(state)
            }

            is RemovedCardPaymentsState -> {
                loadSelectPayment(state)
            }

            is SelectedCardPaymentsState -> {
                loadSelectPayment(state)
            }
            is ErrorLoadingPaymentsState -> {
                cardLayout.visible(true)
                progressPayBar.visible(false)
                val apError = state.errorCode
                // The error code is matched against the enum name, ignoring case.
                if (apError.equals(UrbiException.ErrorCode.UPGRADE_YOUR_APP.name,true)){
                    // Upgrade dialog that cannot be cancelled. The positive button opens the store
                    // page and then retries loading, and the negative button only retries. Both
                    // reuse the scope passed to render.
                    DialogUtilsBase.createImageDialog(rootView.context,
                            rootView.context.getString(R.string.urbi_update_app),
                            state.errorMessage,
                            drawableImage = ImageUtil.getIdentifierDrawableByName("ic_pin_city",rootView.context, R.drawable.ic_default_logo),
                            cancellable = false,
                            positiveTitle = rootView.context.getString(R.string.urbi_ok_upgrade),
                            positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                if ((state as ErrorLoadingPaymentsState).errorCode.equals(UrbiException.ErrorCode.UPGRADE_YOUR_APP.name,true)) {
                                    // The store page opened is for this app's own package name.
                                    openPlayStore(rootView.context, rootView.context.packageName)
                                }
                                (viewModel as UrbiPayViewModel).getInput().accept(LoadingPaymentsAction(scope))
                            },
                            negativeTitle = rootView.context.getString(R.string.cancel),
                            negativeListener = DialogInterface.OnClickListener { dialog, which ->
                                (viewModel as UrbiPayViewModel).getInput().accept(LoadingPaymentsAction(scope))
                            }
                    ).show()
                }else {
                    // Any other loading error shows a dialog whose single button retries loading
                    // with the same scope.
                    DialogUtilsBase.showImageErrorDialog(rootView.context,
                            rootView.context.getString(R.string.attention),
                            state.errorMessage,
                            false, DialogInterface.OnClickListener { dialog, which -> (viewModel as UrbiPayViewModel).getInput().accept(LoadingPaymentsAction(scope)) })
                }
                Unit
            }
            is PayShopOrderState-> {
                // progressPayLabel is not touched here, so it keeps whatever visibility the
                // previous state left it with.
                cardLayout.visible(false)
                progressPayBar.visible(true)
                Unit
            }
            is PaidShopOrderPaymentsState -> {
                // Closes the dialog with the paid order and true. If there is no order, nothing on
                // screen changes.
                if (state.shopOrder!=null){
                    (viewModel as UrbiPayViewModel).closeDial?.invoke(state.shopOrder,true)
                } else null
            }
            is AwaitingPaymentsState -> {
                cardLayout.visible(false)
                progressPayBar.visible(true)
                Unit
            }
            is ErrorTryingSCAPaymentsState -> {
                // The SCA failure dialog closes the flow with no order and false. A successful SCA
                // (TriedScaPaymentsState) closes it with no order and true.
                DialogUtilsBase.showImageErrorDialog(rootView.context,
                        rootView.context.getString(R.string.attention),
                        (state as ErrorTryingSCAPaymentsState).errorMessage,
                        false, DialogInterface.OnClickListener { dialog, which -> (viewModel as UrbiPayViewModel).closeDial?.invoke(null,false) })
                Unit
            }
            is TriedScaPaymentsState -> {
                (viewModel as UrbiPayViewModel).closeDial?.invoke(null,true)
            }
            is RedeemCodeState -> {
                // Example with no new price: price 20 and discountPercentage 15 give 20 -
                // 15*20/100 = 17. If the percentage is null it falls back to 1, giving 19.8.
                cardLayout.visible(true)
                progressPayBar.visible(false)
                priceDiscount.visible(true)
                // Prices are rewritten only when the old and new prices differ. Otherwise the row
                // title below shows the wallet cashback.
                if (state.voucher.oldPrice != state.voucher.newPrice){
                    // The struck-through label shows the formatted old price, or the current
                    // priceText when the old price is null.
                    state.voucher.oldPrice?.toDouble()?.let {
                        priceDiscount.text = (viewModel as UrbiPayViewModel).getFormatPrice?.invoke(it)
                    } ?: run {
                        priceDiscount.text = (viewModel as UrbiPayViewModel).priceText
                    }
                    state.voucher.newPrice?.toDouble()?.let {
                        pricePurchase.text = (viewModel as UrbiPayViewModel).getFormatPrice?.invoke(it)
                        // Stores the discounted amount on the view model, so later reads of its
                        // price see the new value.
                        viewModel.setPrice(it)
                    } ?: run {
                        (viewModel as UrbiPayViewModel).price?.let {
                            val newPrice = (it - ((state.voucher.voucher.discountPercentage
                                    ?: 1) * it / 100))
                            pricePurchase.text = viewModel.getFormatPrice?.invoke(newPrice)
                            viewModel.setPrice(newPrice)
                        }
                    }
                }
                // After a code is redeemed, the end image is hidden and the click listener is
                // removed, so the promo layout cannot be reopened from this row.
                redeemPromoList.hideImageEnd(Visibility.GONE)
                redeemPromoList.setOnClickListener(null)
                // With a discount, the title shows the voucher percentage. Otherwise it shows the
                // cashback percentage and walletCashback divided by 100.
                redeemPromoList.setTitle(
                        if (state.voucher.oldPrice!=state.voucher.newPrice) rootView.context.getString(R.string.voucher_promo_discount, "${state.voucher.voucher.discountPercentage}%")
                        else rootView.context.getString(R.string.promo_wallet, "${state.voucher.walletCashbackPercentage?.toInt()}%",
                                "${state.voucher.walletCashback?.div(100)}"))
                // The brand colour attribute marks the row as applied.
                redeemPromoList.setTextColor(rootView.context.getColorFromAttr(R.attr.dsColorBrand))
                (viewModel as UrbiPayViewModel).discountCode = state.discountCode
                // The redeemed code is kept on the view model before the branch ends.
                Unit
            }
            else -> {
                // Any state not listed above only writes a debug trace and changes no views.
                traceD(LOG_TAG, "STATE UNMANAGED")
                Unit
            }
        }

    /**
     * Shows the form with the title and price, then sets the payment row from the state's selected
     * mode and mirrors that mode into urbyPaymentMode. Without a mode, it restores the placeholder
     * title and image and clears urbyPaymentMode.
     */
    private fun loadSelectPayment(state: UrbiPayStateMachine.StateContain){
        cardLayout.visible(true)
        progressPayLabel.visible(false)
        progressPayBar.visible(false)
        titlePurchase.text = (viewModel as UrbiPayViewModel).title
        pricePurchase.text = viewModel.priceText
        // Set first as a default, then overwritten by the last four digits when a mode is present.
        paymentSelect.setTitle(rootView.context.getString(R.string.registration_account_add_payment_text))
        state.selectPayPaymentMode?.let {
            // The row shows the last four digits and the card brand's image.
            paymentSelect.setTitle(it.getLast4String())
            paymentSelect.setImage(getResourceCard(it.getBrandName()))
            (viewModel as UrbiPayViewModel).urbyPaymentMode = it
        }?: kotlin.run {
            paymentSelect.setTitle(rootView.context.getString(R.string.registration_account_add_payment_text))
            paymentSelect.setImage(getResourceCard(null))
            (viewModel as UrbiPayViewModel).urbyPaymentMode = null
        }
    }
    /**
     * Runs after the view lookups above, because Kotlin runs property initializers and init blocks
     * in source order. The contact views and spacer are hidden once and never shown by render.
     */
    init {
        contactTextInfo.visible(false)
        contactListItem.visible(false)
        space2.visible(false)
        // the original price is shown struck through
        priceDiscount.paintFlags = priceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The promo row opens the promo layout until a RedeemCodeState removes this listener.
        redeemPromoList.setOnClickListener {
            (viewModel as UrbiPayViewModel).showPromoLayout?.invoke()
        }
        // The payment note opens UrbiWebActivity on the FAQ address taken from a string resource.
        notePayment.setOnClickListener {
            val context = rootView.context
            val intent = android.content.Intent(context, UrbiWebActivity::class.java)
            intent.putExtra(UrbiWebActivity.ARG_URL, context.getString(R.string.faq_payment))
            // Starts the activity from the root view's context.
            context.startActivity(intent)
        }
    }

}

/*
 * Turns UI requests into state-machine actions and exposes the machine's resulting states as
 * lifecycle-aware data. Each action method wraps its arguments in a one-shot Rx stream, maps them
 * to an Action and pushes it into a relay that init has wired to the state machine's input. States
 * come back on the Android scheduler, wrapped in UrbiEvent, into a LiveData read through getState.
 * All subscriptions share one CompositeDisposable, which is disposed in onCleared. setPrice must
 * run before addRedeemCodeAction, because that action carries the stored total price.
 */
package co.fendetor.android.urbipay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.fendetor.android.urbipay.state.Action
import co.fendetor.android.urbipay.state.AddLocalCardAction
import co.fendetor.android.urbipay.state.AddNewCardAction
import co.fendetor.android.urbipay.state.GetListPaymentAction
import co.fendetor.android.urbipay.state.RedeemCodeAction
import co.fendetor.android.urbipay.state.RemoveCardAction
import co.fendetor.android.urbipay.state.SelectCardAction
import co.fendetor.android.urbipay.state.SetupIntentOldCardAction
import co.fendetor.android.urbipay.state.TryPayShopAction
import co.fendetor.android.urbipay.state.TryScaOrderAction
import co.fendetor.android.urbipay.state.UrbiPayStateMachine

import com.quaderio.android.core.config.module.AndroidScheduler
import com.quaderio.android.core.network.utility.RefreshableLiveData
import com.quaderio.android.core.utility.UrbiEvent
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.ShopOrder.ShopOrderMetadataContainer
import com.google.android.gms.tasks.Task
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class UrbiPayViewModel @Inject constructor(
    urbiPayStateMachine: UrbiPayStateMachine,
    @AndroidScheduler androidScheduler: Scheduler
) : ViewModel() {

    // Type
    var shopOrder: ShopOrder? = null

    // Payment
    var currencyCode: String? = null
    var title: String? = null
    var urbyPaymentMode: UrbiPayPaymentMode? = null
    var priceText: String? = null
        private set
    var discountCode: String? = null

    /**
     * These callbacks are assigned by the host screen, and only errorStateLinAndClose is invoked
     * inside this class.
     */
    var getFormatPrice: ((Double) -> (String?))? = null

    var getGooglePay: (() -> Unit)? = null
    var getSatisPay: (() -> Unit)? = null


    var shopOrderMetadata: ShopOrderMetadataContainer? = null
    var price: Double? = null
        private set

    var gPayAvailable: Boolean = false
    var closeDial: ((ShopOrder?, Boolean) -> Unit)? = null
    var closeAfterSelectCard: (() -> Unit)? = null
    var checkIfScaNeeded: ((UrbiPayPaymentMode) -> Unit)? = null
    var showPromoLayout: (() -> Unit)? = null
    var errorStateLinAndClose: ((Throwable)-> Unit)? = null
    var forceReadState = false

    /**
     * A PublishRelay keeps no past values, so only actions pushed after init has subscribed it
     * reach the state machine. A Relay also never terminates, so one finished action stream cannot
     * close it.
     */
    private val inputRelay: Relay<Action> = PublishRelay.create()
    /**
     * Each state is wrapped in UrbiEvent before it is posted, so observers receive a new wrapper
     * object even when the same state repeats.
     */
    private val mutableState = MutableLiveData<UrbiEvent<UrbiPayStateMachine.State>>()

    private val disposables = CompositeDisposable()
    private val input = inputRelay
    private val state = RefreshableLiveData { mutableState }


    init {
        // The relay is subscribed as a Consumer, so only onNext values travel to the state
        // machine.
        disposables += inputRelay.subscribe(urbiPayStateMachine.input)
        // Values are posted on the Android scheduler because assigning MutableLiveData.value off
        // the main thread throws. After onError the stream ends, so later states are not delivered
        // and the error callback fires at most once.
        disposables += urbiPayStateMachine.state
            .observeOn(androidScheduler)
            .subscribe(
                { value -> mutableState.value = UrbiEvent(value)},
                { err -> errorStateLinAndClose?.invoke(err)  }
            )
        urbiPayStateMachine.state
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun getDisposables(): CompositeDisposable = disposables
    fun getInput(): Consumer<Action> = input

    fun getState(): RefreshableLiveData<UrbiEvent<UrbiPayStateMachine.State>> = state

    /**
     * The flag is set before refresh so that it is already true when the refresh runs.
     */
    fun refreshState() {
        forceReadState = true
        getState().refresh()
    }

    fun addCardAction(
        urbyPaymentMode: UrbiPayPaymentMode,
        trySCA: ((String) -> Task<*>)? = null
    ) {
        // Observable.create runs when subscribe is called here, and there is no subscribeOn, so
        // the action reaches the relay synchronously on the calling thread. The action methods
        // below follow the same pattern.
        disposables += Observable.create<UrbiPayPaymentMode> {
            it.onNext(urbyPaymentMode)
            it.onComplete()
        }.map { paymentMode -> AddNewCardAction(paymentMode, trySCA) }
            .subscribe(input)
    }

    fun removeCardAction(urbyPaymentMode: UrbiPayPaymentMode) {
        disposables += Observable.create<UrbiPayPaymentMode> {
            it.onNext(urbyPaymentMode)
            it.onComplete()
        }.map { paymentMode -> RemoveCardAction(paymentMode) }
            .subscribe(input)
    }

    fun selectCardAction(urbyPaymentMode: UrbiPayPaymentMode) {
        disposables += Observable.create<UrbiPayPaymentMode> {
            it.onNext(urbyPaymentMode)
            it.onComplete()
        }.map { paymentMode -> SelectCardAction(paymentMode) }
            .subscribe(input)
    }

    fun setupIntentCardAction(urbyPaymentMode: UrbiPayPaymentMode) {
        disposables += Observable.create<UrbiPayPaymentMode> {
            it.onNext(urbyPaymentMode)
            it.onComplete()
        }.map { paymentMode -> SetupIntentOldCardAction(paymentMode) }
            .subscribe(input)
    }


    fun tryScaAction(trySCA: (String) -> Task<*>, clientSecret: String) {
        disposables += Observable.create<Pair<(String) -> Task<*>, String>> {
            it.onNext(Pair(trySCA, clientSecret))
            it.onComplete()
        }.map { scaRequest -> TryScaOrderAction(scaRequest.first, scaRequest.second) }
            .subscribe(input)
    }

    fun addRedeemCodeAction(shopOrder: ShopOrder?, code: String) {
        disposables += Observable.create<Triple<ShopOrder?, String, Double?>> {
            // price is read when the action is emitted, which is during this call, so the value
            // from the most recent setPrice is used. Before any setPrice it is null.
            it.onNext(Triple(shopOrder, code, price))
            it.onComplete()
        }.map { redeemRequest -> RedeemCodeAction(redeemRequest.first, redeemRequest.second, redeemRequest.third) }
            .subscribe(input)
    }

    fun getListPayment(
        scope: CoroutineScope
    ) {
        disposables += Observable.create<CoroutineScope> {
            it.onNext(scope)
            it.onComplete()
        }
            .map { coroutineScope -> GetListPaymentAction(coroutineScope) }
            .subscribe(input)
    }

    fun tryPayShopOrderAction(
        scope: CoroutineScope,
        trySCA: (String) -> Task<*>,
        shopOrder: ShopOrder,
        selectPayPaymentMode: UrbiPayPaymentMode?
    ) {
        // The emitted string is ignored by map, and the action is built only from this method's
        // arguments.
        disposables += Single.create<String>{
            it.onSuccess("")
        }.map { p -> TryPayShopAction(scope, trySCA, shopOrder, selectPayPaymentMode) }
            .subscribe(input)
    }

    fun addLocalCardAction(urbyPaymentMode: UrbiPayPaymentMode) {
        disposables += Observable.create<UrbiPayPaymentMode> {
            it.onNext(urbyPaymentMode)
            it.onComplete()
        }.map { paymentMode -> AddLocalCardAction(paymentMode) }
            .subscribe(input)
    }

    fun setPrice(priceSet: Double?) {
        // Stores the total for the order, for example priceSet 2.5 with quantity 3 gives 7.5. A
        // null quantity counts as 1, and a null priceSet gives 0.0.
        price = priceSet?.let { it * (shopOrder?.quantity ?: 1) } ?: 0.0
        // The text joins the result of getCurrencyByCode with the formatted total. When the shop
        // item type has no currency, "eur" is passed instead, and a null priceSet yields "NO
        // Value".
        priceText = priceSet?.let {
            HelperJava.getCurrencyByCode(
                shopOrder?.shopItemType?.currency?.toString() ?: "eur") +
                    HelperJava.getPriceByLocateOrZero(
                        it * (shopOrder?.quantity ?: 1), true)
        } ?: "NO Value"
    }

    /**
     * For example, an id of 4021 makes the comparison false, which the negation turns into true.
     */
    fun isPromoToShow(): Boolean {
        // The promo is hidden for shop item type 4020 and when no type is set
        return shopOrder?.shopItemType?.id
            ?.let { s_id -> shopOrder?.shopItemType?.id?.let { it == 4020 } ?: false }
            ?.not() ?: false
    }
}

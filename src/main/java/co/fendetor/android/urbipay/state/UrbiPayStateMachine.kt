package co.fendetor.android.urbipay.state

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.util.fromPaymentMode
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.core.network.utility.isExpired
import com.quaderio.android.core.utility.WrapContext
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.urbipay.PaymentFlow
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.MaasMilanoUserDataDto
import com.quaderio.android.model.v3.PaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.Subscription
import com.quaderio.android.model.v3.UrbiWallet
import com.quaderio.android.model.v3.VoucherResponse
import com.freeletics.rxredux.reduxStore
import com.google.android.gms.tasks.Task
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanPrivate")
class UrbiPayStateMachine @Inject constructor(
    val paymentFlow: PaymentFlow,
    val urbiPaymentModeServicesImpl: UrbiPaymentModeServicesImpl,
    val shopNetwork: ShopNetwork,
    val wrapContext: WrapContext
) {
    /**
     * This lets payShopOrder read the selected mode and discount code from any state that carries
     * them, whatever its concrete type.
     */
    interface StateContain {
        val discountCode: String?
        val listPaymentMode: List<UrbiPayPaymentMode>?
        val listSubscription: List<Subscription>?
        val maasMilanoUserData: MaasMilanoUserDataDto?
        val selectPayPaymentMode: UrbiPayPaymentMode?
        val shopOrder: ShopOrder?
        val urbiWallets: List<UrbiWallet>?
        val voucher: VoucherResponse?
    }

    private val LOG_CAT = "UrbiPayStateMachine"

    /**
     * A PublishRelay never terminates on error, so one failed side effect cannot close the action
     * stream. Actions sent before the state stream is subscribed are lost.
     */
    val input: Relay<Action> = PublishRelay.create<Action>()

    /**
     * distinctUntilChanged stops repeated equal states from reaching the UI again. The log call
     * runs on every input action, before reduction.
     */
    val state: Observable<State> = input
        .doOnNext { Helper.traceD(LOG_CAT, "Input Action $it", UrbiPay.isDev) }
        .reduxStore<State, Action>(
            initialState = State.InitPaymentsState,
            sideEffects = listOf(
                ::loadPaymentsSideEffect,
                ::loadListPaymentModeSideEffect,
                ::addNewCardSideEffect,
                ::removeCardSideEffect,
                ::selectCardSideEffect,
                ::payShopOrderSideEffect,
                ::loadVoucherSideEffect,
                ::loadSubscriptionSideEffect,
                ::loadWalletsSideEffect,
                ::loadMaasMilanoUserDataSideEffect,
                ::loadingSideEffect
            ),
            reducer = ::reducer
        )
        .distinctUntilChanged()

    private fun loadSelect(scope: CoroutineScope): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // The emission happens on the coroutine. Only exceptions thrown while launching
                // reach this catch; a failure inside setSelect().blockingFirst() is not caught
                // here.
                scope.launch {
                    emitter.onNext(setSelect().blockingFirst())
                }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            ErrorAction<State>(it)
        }.subscribeOn(Schedulers.io())

    /**
     * Returns null for expired modes, so callers never select a card that can no longer be
     * charged.
     */
    fun getNotExpiredPaymentMode(paymentMode: UrbiPayPaymentMode?): UrbiPayPaymentMode? =
        if (paymentMode != null && !paymentMode.isExpired()) paymentMode else null

    // Keeps the payment mode only when its provider is one of the supported providers
    fun checkSelectedPaymentMode(paymentMode: UrbiPayPaymentMode?): UrbiPayPaymentMode? {
        if (paymentMode != null) {
            // Provider names are matched ignoring case. A mode whose provider is not in
            // UrbiPay.paymentProviders is treated as no selection.
            val provider = UrbiPay.paymentProviders.firstOrNull {
                it.name.equals(paymentMode.provider, true)
            }
            return if (provider == null) null else paymentMode
        }
        return null
    }

    private fun setSelect(): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                val (urBiPaymentModes, urbiPaymentModeSelectedByUser) = urbiPaymentModeServicesImpl.selectedUrbiPaymentMode
                val paymentFlowMode = paymentFlow.selectedPaymentMode?.toUrbiPaymentMode()
                // Priority is the mode chosen in the payment flow, then the one the user picked in
                // storage, then the first stored mode. The first stored mode is used only if it
                // carries scaData. An empty list with no earlier choice gives null.
                val selected =
                    paymentFlowMode
                        ?: urbiPaymentModeSelectedByUser
                        ?: if (urBiPaymentModes.isEmpty() || urBiPaymentModes[0].scaData == null
                        ) null
                        else urBiPaymentModes[0]
                emitter.onNext(
                    LoadedPaymentsAction(urBiPaymentModes, selected)
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            ErrorAction<State>(it)
        }.subscribeOn(Schedulers.io())

    private fun addNewUrbiPayment(
        urbiPayPaymentMode: UrbiPayPaymentMode,
        trySCA: ((String) -> Task<*>)? = null
    ): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // Google Pay cards are never sent to the shop backend; they are only stored
                // locally.
                if (!urbiPayPaymentMode.isGooglePayCard) {
                    val paymentMode =
                        shopNetwork.putPaymentMode(urbiPayPaymentMode.toPaymentMode().also {
                            it.onNewStripeAccount = true
                        })

                    UAnalyticsTracker.logGenericEvent(
                        listOf(AppName.urbi),
                        "payment_new_added"
                    )
                    // The local object is overwritten with the server's copy, so the later
                    // SatisPay checks and the SCA secret come from the server response.
                    urbiPayPaymentMode.fromPaymentMode(paymentMode?.paymentMode)
                    if (urbiPayPaymentMode.isSatisPayCard) {
                        // An empty token stands in when the server returned none, so the property
                        // is never null.
                        urbiPayPaymentMode.token = paymentMode?.paymentMode?.token ?: ""
                    }
                }
                // A SatisPay mode with a non-empty secret1 must pass SCA before it is stored and
                // marked selected. If trySCA is absent, it is stored right away like any other
                // mode.
                if (urbiPayPaymentMode.isSatisPayCard
                    && urbiPayPaymentMode.scaData?.secret1?.isNotEmpty() == true
                    && trySCA != null
                ) {
                    // The listeners emit later, on the Task's thread, after this create block has
                    // already returned.
                    trySCA(urbiPayPaymentMode.scaData?.secret1!!).apply {
                        addOnSuccessListener {
                            urbiPayPaymentMode.selected = true
                            urbiPaymentModeServicesImpl.addUrbiPaymentMode(urbiPayPaymentMode)
                            emitter.onNext(
                                AddedNewCardAction(
                                    urbiPayPaymentMode
                                )
                            )
                        }
                        addOnFailureListener {
                            emitter.tryOnError(it)
                        }
                    }
                } else {
                    urbiPayPaymentMode.selected = true
                    urbiPaymentModeServicesImpl.addUrbiPaymentMode(urbiPayPaymentMode)
                    emitter.onNext(
                        AddedNewCardAction(
                            urbiPayPaymentMode
                        )
                    )
                }
            } catch (e: UrbiException) {
                // Only the server's message is forwarded, so the ErrorAction carries readable text
                // instead of the UrbiException.
                emitter.tryOnError(
                    Exception(
                        e.errorServer.message
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            ErrorAction<State>(it)
        }.subscribeOn(Schedulers.io())

    private fun removeUrbiPayment(urbiPayPaymentMode: UrbiPayPaymentMode): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // The remote delete runs first. If it throws, the local copy is kept and an
                // ErrorAction is emitted.
                shopNetwork.deletePaymentMode(urbiPayPaymentMode.token)
                urbiPaymentModeServicesImpl.removeUrbiPaymentMode(urbiPayPaymentMode)
                UAnalyticsTracker.logGenericEvent(
                    listOf(AppName.urbi),
                    "payment_delete"
                )
                emitter.onNext(
                    RemovedCardAction(
                        urbiPayPaymentMode
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }

        }.onErrorReturn {
            return@onErrorReturn ErrorAction<State>(
                it
            )
        }.subscribeOn(Schedulers.io())

    private fun selectUrbyPayment(urbiPayPaymentMode: UrbiPayPaymentMode): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                urbiPaymentModeServicesImpl.selectUrbiPaymentMode(urbiPayPaymentMode)
                UAnalyticsTracker.logGenericEvent(
                    listOf(AppName.urbi),
                    "payment_preferred_set"
                )
                emitter.onNext(
                    SelectedCardAction(
                        urbiPayPaymentMode
                    )
                )
            } catch (e: UrbiException) {
                emitter.tryOnError(
                    Exception(
                        e.errorServer.message
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            return@onErrorReturn ErrorAction<State?>(
                it
            )
        }.subscribeOn(Schedulers.io())

    private fun payShopOrder(
        scope: CoroutineScope,
        trySCA: (String) -> Task<*>,
        shopOrder: ShopOrder,
        selectPayPaymentMode: UrbiPayPaymentMode? = null,
        state1: State,
    ): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // An explicitly passed payment mode wins over the one held in the current state.
                // Either may be null, in which case provider and token are sent as null.
                val payPaymentMode = selectPayPaymentMode
                    ?: (if (state1 is StateContain) (state1 as StateContain).selectPayPaymentMode else null)
                val discountCode = if (state1 is StateContain) (state1 as StateContain).discountCode else null
                val shopOrderSync = shopNetwork.postShopOrderSync(shopOrder)
                val shopOrderWithProcess = shopNetwork.postShopOrderProcessSync(
                    shopOrderSync, PaymentMode(
                        paymentModeProvider = PaymentMode.stringToPaymentMode(
                            payPaymentMode?.provider
                        ),
                        paymentModeToken = payPaymentMode?.token,
                        ignorePay = true
                    ),
                    discountCode
                )
                // A non-blank client secret means the order still needs SCA confirmation before
                // its status can be trusted. Without one, the status returned by the process call
                // is final.
                if (!shopOrderWithProcess.clientSecret.isNullOrBlank()) {
                    trySCA(shopOrderWithProcess.clientSecret!!).apply {
                        // The counter lives outside the success listener, so it is shared by
                        // everything launched from this Task's listeners.
                        var attempts = 0
                        addOnSuccessListener {
                            scope.launch(Dispatchers.IO) {
                                // Polls the order until it is processed or the attempts run out
                                var shopOrderGet = shopNetwork.getShopOrderSync(
                                    shopOrderWithProcess.id
                                )
                                // Polling runs at most five extra fetches: attempts 0 to 4 pass
                                // the "attempts <= 3" check before incrementing, so the last
                                // checked value is 4. With waits of 333 * (attempts + 1) ms, that
                                // is 333 + 666 + 999 + 1332 = 3330 ms before the last fetch.
                                // Whatever status the order has by then is emitted as
                                // PaidShopOrderAction, even if it is not processed_ok.
                                while (shopOrderGet.status != ShopOrder.Status.processed_ok
                                    && attempts <= 3
                                ) {
                                    delay(
                                        333 * (attempts + 1).toLong()
                                    )
                                    attempts++
                                    shopOrderGet = shopNetwork.getShopOrderSync(
                                        shopOrderWithProcess.id
                                    )
                                }
                                emitter.onNext(
                                    PaidShopOrderAction(
                                        shopOrderGet
                                    )
                                )
                            }
                        }
                        // A failed SCA task does not end the flow at once. After one second the
                        // order is fetched again, and a processed_ok order is still reported as
                        // paid; only otherwise is the SCA exception forwarded.
                        addOnFailureListener { exception ->
                            scope.launch(Dispatchers.IO) {
                                delay(1000)
                                val shopOrderGet = shopNetwork.getShopOrderSync(
                                    shopOrderWithProcess.id
                                )
                                if (shopOrderGet.status == ShopOrder.Status.processed_ok) {
                                    emitter.onNext(
                                        PaidShopOrderAction(
                                            shopOrderGet
                                        )
                                    )
                                } else {
                                    emitter.tryOnError(exception)
                                }
                            }

                        }
                    }
                } else {
                    // No SCA was needed here, so any status other than processed_ok counts as a
                    // failed payment.
                    if (shopOrderWithProcess.status == ShopOrder.Status.processed_ok) {
                        emitter.onNext(
                            PaidShopOrderAction(
                                shopOrderWithProcess
                            )
                        )
                    } else {
                        throw Exception(wrapContext.context.getString(R.string.payment_failed))
                    }
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(e)
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            // Errors are mapped from the state at the time of the call, not to a plain
            // ErrorAction, so the screen can keep its payment context.
            return@onErrorReturn getActionFromState(
                state1,
                it
            )
        }.subscribeOn(Schedulers.io())
}

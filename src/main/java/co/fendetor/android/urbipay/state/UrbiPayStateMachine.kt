/*
 * Runs the payment-method and shop-order payment screen as an RxRedux store. Actions pushed into
 * `input` reach side effects that call the shop network and the local payment-mode services, and
 * each effect maps its result or failure to a new action that is fed back into the store. The
 * reducer turns each action into a new State and carries the payment modes, selected mode, shop
 * order, voucher, discount code, wallets, subscriptions and user data forward through StateContain
 * whenever the current state has them. Each effect uses switchMap, so a newer action of the same
 * type drops the older pending work for that type. Failures inside each Observable.create become
 * error actions via onErrorReturn, so a failed call reaches the reducer as an action rather than
 * as a stream error.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the injected collaborators shared by every effect and by the reducer; the effect and
 * reducer reference objects are built with this instance and call back into its internal
 * functions.
 */
@Suppress("MemberVisibilityCanPrivate")
class UrbiPayStateMachine @Inject constructor(
    val paymentFlow: PaymentFlow,
    val urbiPaymentModeServicesImpl: UrbiPaymentModeServicesImpl,
    val shopNetwork: ShopNetwork,
    val wrapContext: WrapContext
) {
    /**
     * Shared view of every data-carrying state. The reducer checks `state is StateContain` to copy
     * fields into the next state; the object states and BandoResult do not implement it, so they
     * take each branch's fallback or throw.
     */
    interface StateContain {
        /**
         * Set from RedeemCodeAction's code and read by payShopOrder, which sends it with the order
         * to postShopOrderProcessSync.
         */
        val discountCode: String?
        val listPaymentMode: List<UrbiPayPaymentMode>
        /**
         * Unlike listPaymentMode, which defaults to an empty list, the wallets, subscriptions and
         * user data stay null until LoadedUrbiConfigPaymentsAction supplies them.
         */
        val listSubscription: List<Subscription>?
        val maasMilanoUserData: MaasMilanoUserDataDto?
        val selectPayPaymentMode: UrbiPayPaymentMode?
        val shopOrder: ShopOrder?
        val urbiWallets: List<UrbiWallet>?
        val voucher: VoucherResponse?
    }

    /**
     * Tag for Helper.traceD, which is called with UrbiPay.isDev both when an action arrives and
     * when the reducer runs.
     */
    private val LOG_CAT = "UrbiPayStateMachine"

    /**
     * Entry point for every action. A PublishRelay passes an action only to subscribers present
     * when accept is called, so actions sent before `state` is subscribed are not replayed.
     */
    val input: Relay<Action> = PublishRelay.create<Action>()

    /**
     * Store wiring: each listed side effect receives the action stream and a state getter, and its
     * output actions go back through the reducer starting from InitPaymentsState.
     * distinctUntilChanged drops a state equal to the previous one: data-class states compare by
     * their fields and object states by identity, so a reducer branch that keeps the current state
     * emits nothing new.
     */
    val state: Observable<State> = input
        .doOnNext { Helper.traceD(LOG_CAT, "Input Action $it", UrbiPay.isDev) }
        .reduxStore<State, Action>(
            initialState = State.InitPaymentsState,
            sideEffects = listOf(
                LoadPaymentUrbiPaymentEffectReference(this),
                GetListPaymentEffectReference(this),
                AddNewPaymentUrbiPaymentEffectReference(this),
                RemovePaymentUrbiPaymentEffectReference(this),
                SelectPaymentUrbiPaymentEffectReference(this),
                PayShopOrderUrbiPaymentEffectReference(this),
                RedeemCodeEffectReference(this),
                SetSelectedPaymentUrbiPaymentEffectReference(this),
                TryingScaPaymentEffectReference(this),
                TryPayShopOrderEffectReference(this),
                SetupIntentOldPaymentUrbiPaymentEffectReference(this)
            ),
            reducer = ReducerReference(this)
        )
        .distinctUntilChanged()

    /**
     * Runs setSelect inside a coroutine on the caller's scope and forwards its first action.
     * setSelect turns its own errors into SetSelectErrorMapper actions, so blockingFirst receives
     * an action rather than an error; the try here covers only the launch call.
     */
    private fun loadSelect(scope: CoroutineScope): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // The emitter is called from inside the coroutine, so the action is delivered on
                // the scope's dispatcher and not on the io thread chosen by subscribeOn.
                scope.launch {
                    emitter.onNext(setSelect().blockingFirst())
                }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            // Any error reaching this Observable is mapped to an action, so the store receives an
            // action, never an error.
            LoadSelectErrorMapper(it)
        }.subscribeOn(Schedulers.io())

    /**
     * Returns the mode only when it is non-null and isExpired() is false; an expired or null input
     * gives null.
     */
    fun getNotExpiredPaymentMode(paymentMode: UrbiPayPaymentMode?): UrbiPayPaymentMode? =
        if (paymentMode != null && !paymentMode.isExpired()) paymentMode else null

    // Keeps the payment mode only when its provider is one of the supported providers
    fun checkSelectedPaymentMode(paymentMode: UrbiPayPaymentMode?): UrbiPayPaymentMode? {
        if (paymentMode != null) {
            // The name match ignores case, so a mode whose provider is "abc" is kept when a
            // provider named "ABC" is listed. An empty provider list makes every mode fail the
            // check.
            val provider = UrbiPay.paymentProviders.firstOrNull {
                it.name.equals(paymentMode.provider, true)
            }
            return if (provider == null) null else paymentMode
        }
        return null
    }

    /**
     * Works out which stored payment mode to present as selected and emits the stored list with
     * that choice as LoadedPaymentsAction; errors become SetSelectErrorMapper actions.
     */
    private fun setSelect(): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // The service returns both the full stored list and the mode the user picked,
                // destructured here in that order.
                val (urBiPaymentModes, urbiPaymentModeSelectedByUser) = urbiPaymentModeServicesImpl.getSelectedUrbiPaymentMode()
                val paymentFlowMode = paymentFlow.getSelectedPaymentMode()?.toUrbiPaymentMode()
                // Precedence: the payment flow's mode, then the user's pick, then the first stored
                // mode only if it has scaData. Example: flow and user both null with list
                // [A(scaData = null), B] gives null, while list [A(scaData set), B] gives A. An
                // empty list also gives null.
                val selected =
                    paymentFlowMode
                        ?: urbiPaymentModeSelectedByUser
                        ?: if (urBiPaymentModes.isEmpty() || urBiPaymentModes[0].scaData == null
                        ) null
                        else urBiPaymentModes[0]
                // The full stored list goes into the action unchanged; only the selection is
                // derived. The reducer keeps order, voucher and discount from the current state
                // when it is a StateContain.
                emitter.onNext(
                    LoadedPaymentsAction(urBiPaymentModes, selected)
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            SetSelectErrorMapper(it)
        }.subscribeOn(Schedulers.io())

    /**
     * Registers a new card and stores it locally as the selected mode, optionally running an SCA
     * task first. It emits AddedNewCardAction on success, and its errors become
     * AddNewUrbiPaymentErrorMapper actions.
     */
    private fun addNewUrbiPayment(
        urbiPayPaymentMode: UrbiPayPaymentMode,
        trySCA: ((String) -> Task<*>)? = null
    ): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // Cards for which isGooglePayCard() is true skip the server registration and the
                // analytics event entirely and go straight to the local store.
                if (!urbiPayPaymentMode.isGooglePayCard()) {
                    val paymentMode =
                        shopNetwork.putPaymentMode(urbiPayPaymentMode.toPaymentMode().also {
                            it.onNewStripeAccount = true
                        })

                    UAnalyticsTracker.logGenericEvent(
                        listOf(AppName.urbi),
                        "payment_new_added"
                    )
                    // Passes the server's returned mode (possibly null) to fromPaymentMode on the
                    // same object that is stored and emitted below.
                    urbiPayPaymentMode.fromPaymentMode(paymentMode?.paymentMode)
                    if (urbiPayPaymentMode.isSatisPayCard()) {
                        // For isSatisPayCard modes the token is replaced by the one the server
                        // returned, or by "" when the response or its token is null.
                        urbiPayPaymentMode.token = paymentMode?.paymentMode?.token ?: ""
                    }
                }
                // The SCA path needs all three: isSatisPayCard, a non-empty scaData.secret1, and a
                // trySCA function. If any is missing the card is stored directly below.
                if (urbiPayPaymentMode.isSatisPayCard()
                    && urbiPayPaymentMode.scaData?.secret1?.isNotEmpty() == true
                    && trySCA != null
                ) {
                    // The condition above has already established that secret1 is non-null and
                    // non-empty. Storing and emitting wait for the task, so a failed or
                    // never-finishing task leaves the card unstored locally.
                    trySCA(urbiPayPaymentMode.scaData?.secret1!!).apply {
                        addOnSuccessListener {
                            // Marked selected before it is stored, so the stored copy and the
                            // emitted copy both carry the flag.
                            urbiPayPaymentMode.selected = true
                            urbiPaymentModeServicesImpl.addUrbiPaymentMode(urbiPayPaymentMode)
                            emitter.onNext(
                                AddedNewCardAction(
                                    urbiPayPaymentMode
                                )
                            )
                        }
                        // The task's failure becomes an error on this emitter and is then mapped
                        // by AddNewUrbiPaymentErrorMapper.
                        addOnFailureListener {
                            emitter.tryOnError(it)
                        }
                    }
                } else {
                    // Same store-and-emit as the success listener, run at once for cards that need
                    // no SCA or when no trySCA was given.
                    urbiPayPaymentMode.selected = true
                    urbiPaymentModeServicesImpl.addUrbiPaymentMode(urbiPayPaymentMode)
                    emitter.onNext(
                        AddedNewCardAction(
                            urbiPayPaymentMode
                        )
                    )
                }
            } catch (e: UrbiException) {
                // The UrbiException is replaced by a plain Exception holding only the server
                // message, so the error mapper no longer sees the UrbiException or its errorCode.
                emitter.tryOnError(
                    Exception(
                        e.errorServer.message
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            AddNewUrbiPaymentErrorMapper(it)
        }.subscribeOn(Schedulers.io())

    /**
     * Deletes the card on the server by token, then removes it locally, logs analytics and emits
     * RemovedCardAction. If the server call throws, the local removal and the event are skipped.
     */
    private fun removeUrbiPayment(urbiPayPaymentMode: UrbiPayPaymentMode): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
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
            // The mapper is built with the card being removed and then called with the error, so
            // the resulting action can refer to that card.
            return@onErrorReturn RemoveUrbiPaymentErrorMapper(urbiPayPaymentMode)(
                it
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Marks the card as preferred in the local service only; no network call is made here. It
     * emits SelectedCardAction, which the reducer uses to update the selected flags.
     */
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
                // As in addNewUrbiPayment, only the server message survives into the Exception
                // passed to the mapper.
                emitter.tryOnError(
                    Exception(
                        e.errorServer.message
                    )
                )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            return@onErrorReturn SelectUrbyPaymentErrorMapper(
                it
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Creates and processes a shop order with the chosen payment mode and discount code. When the
     * server returns a client secret, it runs SCA and then polls the order status. It emits
     * PaidShopOrderAction, and any failure goes through getActionFromState with the given state.
     */
    private fun payShopOrder(
        scope: CoroutineScope,
        trySCA: (String) -> Task<*>,
        shopOrder: ShopOrder,
        selectPayPaymentMode: UrbiPayPaymentMode? = null,
        state: State,
    ): Observable<Action> =
        Observable.create<Action> { emitter ->
            try {
                // An explicitly passed mode wins; otherwise the state's selected mode is used. If
                // both are missing, the PaymentMode is built with a null provider string and a
                // null token.
                val payPaymentMode = selectPayPaymentMode
                    ?: (if (state is StateContain) state.selectPayPaymentMode else null)
                // The discount code always comes from the state; there is no parameter for it.
                val discountCode = if (state is StateContain) state.discountCode else null
                // Two server steps in a fixed order: the order is posted first, and the returned
                // order (not the input) is what gets processed with the payment mode and discount.
                val shopOrderSync = shopNetwork.postShopOrderSync(shopOrder)
                val shopOrderWithProcess = shopNetwork.postShopOrderProcessSync(
                    shopOrderSync, PaymentMode(
                        provider = PaymentMode.stringToPaymentMode(
                            payPaymentMode?.provider
                        ),
                        token = payPaymentMode?.token
                    ),
                    discountCode
                )
                // A non-blank clientSecret means the processed order needs the SCA step; otherwise
                // the processed order's status alone decides the result.
                if (!shopOrderWithProcess.clientSecret.isNullOrBlank()) {
                    trySCA(shopOrderWithProcess.clientSecret!!).apply {
                        // Counts the extra status polls made after the SCA succeeds; it is read
                        // and updated inside the launched coroutine.
                        var attempts = 0
                        addOnSuccessListener {
                            scope.launch(Dispatchers.IO) {
                                try {
                                // Polls the order until it is processed or the attempts run out
                                var shopOrderGet = shopNetwork.getShopOrderProcessStatusSync(
                                    shopOrderWithProcess.id?.toString()
                                )
                                // Polls until processed_ok or until attempts passes 3. The waits
                                // grow by 333 ms a step: 333, 666, 999, then 1332 ms. That is at
                                // most 3330 ms of waiting and five status requests in all,
                                // counting the first.
                                while (shopOrderGet.status != ShopOrder.Status.processed_ok
                                    && attempts <= 3
                                ) {
                                    delay(
                                        333 * (attempts + 1).toLong()
                                    )
                                    attempts++
                                    shopOrderGet = shopNetwork.getShopOrderProcessStatusSync(
                                        shopOrderWithProcess.id?.toString()
                                    )
                                }
                                // Emitted after the loop whatever the last status was, so
                                // PaidShopOrderPaymentsState can hold an order that is not
                                // processed_ok, and readers must check its status.
                                emitter.onNext(
                                    PaidShopOrderAction(
                                        shopOrderGet
                                    )
                                )
                                } catch (e: CancellationException) {
                                    // Cancellation is rethrown so that cancelling the scope stops
                                    // the coroutine instead of being reported to the emitter as a
                                    // payment error.
                                    throw e
                                } catch (e: Exception) {
                                    emitter.tryOnError(e)
                                }
                            }
                        }
                        // When SCA fails, the order is checked once after 1000 ms. If the server
                        // already reports processed_ok it counts as paid; otherwise the SCA task's
                        // own exception is reported.
                        addOnFailureListener { exception ->
                            scope.launch(Dispatchers.IO) {
                                try {
                                delay(1000)
                                val shopOrderGet = shopNetwork.getShopOrderProcessStatusSync(
                                    shopOrderWithProcess.id?.toString()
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
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    emitter.tryOnError(e)
                                }
                            }

                        }
                    }
                } else {
                    // Without a client secret, only processed_ok counts as success; any other
                    // status is turned into the localized payment_failed error.
                    if (shopOrderWithProcess.status == ShopOrder.Status.processed_ok) {
                        emitter.onNext(
                            PaidShopOrderAction(
                                shopOrderWithProcess
                            )
                        )
                    } else {
                        // Thrown inside the try, so the catch below sends it to the emitter and
                        // onErrorReturn maps it like any other failure.
                        throw Exception(wrapContext.context.getString(R.string.payment_failed))
                    }
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(e)
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn {
            // The state passed into payShopOrder decides the error action: AwaitingPaymentsState
            // gives ErrorTryingScaAction, and any other state gives ErrorAddNewCardAction.
            return@onErrorReturn getActionFromState(
                state,
                it
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Returns the error action that fits the given state: an SCA error while a payment is awaited,
     * otherwise an add-card error.
     */
    private fun getActionFromState(state: State?, error: Throwable): Action {
        return if (state is State.AwaitingPaymentsState) ErrorTryingScaAction(error) else ErrorAddNewCardAction(error)
    }


    /**
     * Direct status lookup for callers outside the store. The suspend modifier adds no dispatcher
     * switch, so the call runs in the caller's coroutine context, and exceptions from the network
     * call reach the caller unchanged.
     */
    @Throws(Exception::class)
    suspend fun getShopOrderStatus(orderId: String): ShopOrder{
        return shopNetwork.getShopOrderProcessStatusSync(orderId)
    }


    /**
     * Posts a cancel for the given order id and returns the order the server sends back; like
     * getShopOrderStatus, it bypasses the store, so no action or state change follows.
     */
    @Throws(Exception::class)
    suspend fun cancelShopOrderStatus(orderId: String): ShopOrder {
        return shopNetwork.postCancelShopOrder(orderId)
    }

    /**
     * Runs the SCA task for a client secret and emits the TriedScaOrderAction object on success.
     * The task's result value is not used, only the fact that it succeeded.
     */
    private fun tryingSca(trySCA: (String) -> Task<out Any>, clientSecret: String): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                val task = trySCA.invoke(clientSecret)
                task.addOnSuccessListener {
                    emitter.onNext(Action.TriedScaOrderAction)
                }
                // A failed task becomes an error on the emitter and is then mapped by
                // TryingScaErrorMapper.
                task.addOnFailureListener { e: Exception ->
                    emitter.tryOnError(e)
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(Exception(e.errorServer.message))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn { TryingScaErrorMapper(it) }.subscribeOn(Schedulers.io())
    }

    /**
     * Checks a voucher code against the server for this order's item type and price. It logs
     * success or failure to analytics and emits RedeemedCodeAction with the response.
     */
    private fun redeemCode(shopOrder: ShopOrder?, code: String, price: Double?): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                // With no shop order, the type passed to the voucher check is null; price may also
                // be null.
                val type = shopOrder?.shopItemType
                val voucherResponse =
                    shopNetwork.checkVouchersSync(
                        "urbi_shop",
                        code,
                        type,
                        price
                    )
                // The logged payload is cut to the first 100 characters of the response's string
                // form, so a 250-character toString is logged as its first 100.
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_success", mapOf("event_log" to voucherResponse.toString().take(100)))
                emitter.onNext(RedeemedCodeAction(voucherResponse))
            } catch (e: UrbiException) {
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_error", mapOf("event_log" to e.toString().take(100)))
                // Unlike addNewUrbiPayment, the UrbiException is passed on intact, so
                // RedeemCodeErrorMapper receives its server error data.
                emitter.tryOnError(e)
            } catch (E: Exception) {
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_error", mapOf("event_log" to E.toString().take(100)))
                emitter.tryOnError(E)
            }
        }.onErrorReturn { RedeemCodeErrorMapper(it) }.subscribeOn(Schedulers.io())
    }


    /**
     * Runs GetListPaymentModeWorker in a coroutine on the given scope; the worker gets this
     * machine and the emitter, and it decides what is emitted.
     */
    private fun getListPaymentMode(scope: CoroutineScope): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                scope.launch {
                    GetListPaymentModeWorker(this@UrbiPayStateMachine, emitter).run()
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(e)
            } catch (E: Exception) {
                emitter.tryOnError(E)
            }

        }.onErrorReturn { GetListPaymentModeErrorMapper(it) }.subscribeOn(Schedulers.io())
    }

    /**
     * Sends an existing card's token to the setup-intent endpoint and stores the converted result
     * locally as selected. It emits AddedNewCardAction only when the response converts to a mode.
     */
    private fun setupIntentOldCard(urbiPayPaymentMode: UrbiPayPaymentMode): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                val paymentMode = shopNetwork.postSetupIntetOldCard(urbiPayPaymentMode.token)
                val urbiPaymentMode = paymentMode?.toUrbiPaymentMode()
                urbiPaymentMode?.let {
                    // Stored with selected = true, and the same object is emitted, so the reducer
                    // adds it to the list and makes it the selected mode.
                    urbiPaymentModeServicesImpl.addUrbiPaymentMode(it.apply { selected = true })
                    emitter.onNext(AddedNewCardAction(it))
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(Exception(e.errorServer.message))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn { SetupIntentOldCardErrorMapper(it) }.subscribeOn(Schedulers.io())
    }


    /**
     * Each effect follows one pattern: it keeps only one action class, and switchMap replaces any
     * still-running work for that class. The state getter is ignored here because loadSelect needs
     * only the action's scope.
     */
    internal fun loadPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(LoadingPaymentsAction::class.java).switchMap { action -> loadSelect(action.scope) }
    }
    /**
     * Reruns setSelect directly on the io scheduler, without the coroutine wrapper that loadSelect
     * uses.
     */
    internal fun setSelectedPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SetSelectedPaymentAction::class.java).switchMap { setSelect() }
    }
    /**
     * The action's trySCA may be null; in that case addNewUrbiPayment stores the card without the
     * SCA step.
     */
    internal fun addNewPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(AddNewCardAction::class.java).switchMap { action ->
            addNewUrbiPayment(action.paymentMode, action.trySCA)
        }
    }
    /**
     * A second RemoveCardAction arriving before the first finishes replaces it; the first card's
     * emission is then dropped.
     */
    internal fun removePaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(RemoveCardAction::class.java).switchMap { removeUrbiPayment(it.paymentMode) }
    }

    internal fun selectPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SelectCardAction::class.java).switchMap { action ->
            selectUrbyPayment(action.paymentMode)
        }
    }

    /**
     * The state is read once, when the action reaches the effect, and that snapshot is used both
     * for the payment data and for choosing the error action.
     */
    internal fun payShopOrderUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(PayShopOrderAction::class.java).switchMap {
            payShopOrder(it.scope, it.trySCA, it.shopOrder, it.selectPayPaymentMode, state.invoke())
        }
    }

    /**
     * Runs SCA for a client secret carried by the action, separate from the ordering flow in
     * payShopOrder.
     */
    internal fun tryingScaPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(TryScaOrderAction::class.java).switchMap {
            tryingSca(it.trySCA, it.clientSecret)
        }
    }
    internal fun redeemCodeEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(RedeemCodeAction::class.java).switchMap {
            redeemCode(it.shopOrder, it.code, it.price)
        }
    }
    /**
     * Starts the payment-list load in the action's scope; the reducer moves to
     * LoadingPaymentsState for the same action.
     */
    internal fun getListPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(GetListPaymentAction::class.java).switchMap {
            getListPaymentMode(it.scope)
        }
    }

    /**
     * Calls the same payShopOrder as payShopOrderUrbiPaymentEffect; the two differ in the reducer,
     * which maps TryPayShopAction to an empty AwaitingPaymentsState and PayShopOrderAction to
     * PayShopOrderState.
     */
    internal fun tryPayShopOrderEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(TryPayShopAction::class.java).switchMap {
            payShopOrder(it.scope, it.trySCA, it.shopOrder, it.selectPayPaymentMode, state.invoke())
        }
    }
    /**
     * Re-runs the setup intent for a stored card; the reducer moves to AwaitingPaymentsState for
     * the same action.
     */
    internal fun setupIntentOldPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SetupIntentOldCardAction::class.java).switchMap {
            setupIntentOldCard(it.paymentMode)
        }
    }

    /**
     * Maps the current state and an action to the next state. The lists are copied with toList(),
     * but the payment-mode objects inside are shared, so changing their selected or scaData fields
     * also changes them in the previous state's list. Some branches throw IllegalStateException
     * when the state is not a StateContain.
     */
    internal fun reducer(state: State, action: Action): State {
        // Starts as the current state, so branches that assign nothing return it unchanged, and
        // distinctUntilChanged then emits nothing.
        var newState: State = state
        Helper.traceD(LOG_CAT, "Reducer reacts on $action. Current State $state", UrbiPay.isDev)
        when (action) {
            is LoadingPaymentsAction -> {
                // An object state that carries no data, so a following LoadedPaymentsAction takes
                // its non-StateContain branch and gets no order, voucher or discount code.
                newState = State.LoadingSelectedPaymentMethodState
            }
            is SelectCardAction, is SetSelectedPaymentAction -> {
                // the current state is kept
            }
            is AddNewCardAction,
            is RemoveCardAction -> {
                if (state is StateContain) {
                    // Copies every carried field unchanged while the add or remove runs; the
                    // effect's result action then builds the real next state.
                    newState = State.AddDeletePaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddNewCardAction|RemoveCardAction")
                }
            }
            is GetListPaymentAction -> {
                // Drops all carried data, like LoadingSelectedPaymentMethodState, until
                // LoadedUrbiConfigPaymentsAction or another action fills a new state.
                newState = State.LoadingPaymentsState
            }
            is LoadedPaymentsAction -> {
                // Only the list and the selection come from the action; the order, voucher,
                // discount, wallets, subscriptions and user data are kept from the current state.
                newState = if (state is StateContain) {
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    State.LoadedPaymentsState(action.listPaymentMode, action.selectPayPaymentMode)
                }
            }
            is LoadedUrbiConfigPaymentsAction -> {
                // Also replaces wallets, subscriptions and user data with the action's values, and
                // keeps only the order, voucher and discount code from the current state.
                newState = if (state is StateContain) {
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = state.voucher,
                            discountCode = state.discountCode,
                            urbiWallets = action.urbiWallets,
                            listSubscription = action.listSubscription,
                            maasMilanoUserData = action.maasMilanoUserData
                    )
                } else {
                    State.LoadedPaymentsState(
                            listPaymentMode = action.listPaymentMode,
                            selectPayPaymentMode = action.selectPayPaymentMode,
                            urbiWallets = action.urbiWallets,
                            listSubscription = action.listSubscription,
                            maasMilanoUserData = action.maasMilanoUserData
                    )
                }
            }
            is AddLocalCardAction -> {
                // Clears scaData on the new mode and on every listed mode with the same token,
                // then keeps only the first entry per token. The new mode is made the selection
                // but is not added to the list. Example: [A(t1), B(t2)] with new C(t1) gives list
                // [A, B] with A's scaData cleared, and C selected.
                newState = if (state is StateContain) {
                    val newPaymentMode = action.paymentMode
                    newPaymentMode.scaData = null
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .also {
                                it.forEach { urbiPayPaymentMode ->
                                    if (urbiPayPaymentMode.token == newPaymentMode.token) {
                                        urbiPayPaymentMode.scaData = null
                                    }
                                }
                            }
                            .distinctBy { it.token }

                    // The voucher is reset to null here; the other carried fields are copied.
                    State.AddedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = newPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddedNewCardAction")
                }
            }
            is AddedNewCardAction -> {
                newState = if (state is StateContain) {
                    // Clears selected on every listed mode, appends the new one, and then keeps
                    // one entry per token. Example: [A(t1), B(t2)] plus C(t1) gives [C, B]; plus
                    // D(t3) gives [A, B, D], with only the new card selected.
                    val listPaymentMode: List<UrbiPayPaymentMode> =
                            state.listPaymentMode
                                    .toList()
                                    .also { it.forEach { urbiPayPaymentMode -> urbiPayPaymentMode.selected = false } }
                                    .let {
                                        it.toMutableList().also { paymentModes ->
                                            if (!action.paymentMode.isGooglePayCard()){
                                                paymentModes.add(action.paymentMode)
                                            }
                                        }
                                    }
                                    .associateBy { it.token }.values.toList() // one card a token: the newest copy, in the old one's place

                    // The voucher is reset to null, as in AddLocalCardAction.
                    State.AddedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = action.paymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error AddedNewCardAction")
                }
            }
            is RemovedCardAction -> {
                // Removes every listed mode whose token matches, ignoring case, and always clears
                // the selection, even when the removed card was not the selected one. The voucher
                // is not carried over and falls back to its null default.
                newState = if (state is StateContain) {
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .filterNot {
                                it.token.equals(action.paymentMode.token, ignoreCase = true)
                            }
                    State.RemovedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = null,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error RemovedCardAction")
                }
            }
            is SelectedCardAction -> {
                newState = if (state is StateContain) {
                    // Sets selected to true only on the modes whose token matches, ignoring case,
                    // and false on all others. Example: tokens ["ab", "cd"] with the action's "AB"
                    // gives [true, false].
                    val listPaymentMode: List<UrbiPayPaymentMode> = state.listPaymentMode
                            .toList()
                            .also {
                                it.forEach { urbiPayPaymentMode ->
                                    urbiPayPaymentMode.selected = urbiPayPaymentMode
                                            .token
                                            .equals(action.paymentMode.token, ignoreCase = true)
                                }
                            }

                    State.SelectedCardPaymentsState(
                            listPaymentMode = listPaymentMode,
                            selectPayPaymentMode = action.paymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error SelectCardAction")
                }
            }
            is PayShopOrderAction -> {
                newState = if (state is StateContain) {
                    // Wallets and subscriptions are not passed, so they fall back to null, and the
                    // voucher is reset to null.
                    State.PayShopOrderState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            voucher = null,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error PayShopOrderAction")
                }
            }
            is PaidShopOrderAction -> {
                newState = if (state is StateContain) {
                    // The order is taken from the action, which carries the server's processed
                    // order; voucher, wallets and subscriptions are left at their null defaults.
                    State.PaidShopOrderPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = action.shopOrder,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    throw IllegalStateException("Error PaiedShopOrderAction")
                }
            }
            is ErrorAddNewCardAction -> {
                newState = if (state is StateContain) {
                    // UrbiException uses the server message, or "Error" when it has none. Other
                    // throwables use message, then localizedMessage, then the generic error text.
                    val messageError = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                                ?: wrapContext.context.getString(R.string.error_message)
                    }
                    // errorCode is filled only when the error is an UrbiException with a server
                    // errorCode; any other error gives "". The voucher is not carried over.
                    State.ErrorLoadingPaymentsState(
                            errorMessage = messageError,
                            errorCode = (action.error as? UrbiException)?.errorServer?.errorCode
                                    ?: "",
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData,
                            urbiWallets = state.urbiWallets
                    )
                } else {
                    // Same message rules as the branch above, but with no carried data the error
                    // state starts from an empty list.
                    val messageError = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                                ?: wrapContext.context.getString(R.string.error_message)
                    }
                    State.ErrorLoadingPaymentsState(
                            errorMessage = messageError,
                            errorCode = (action.error as? UrbiException)?.errorServer?.errorCode
                                    ?: "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is ErrorRemoveCardAction -> {
                newState = if (state is StateContain) {
                    // Unlike ErrorAddNewCardAction, there is no fallback to the generic
                    // error_message text when both message and localizedMessage are null.
                    val messageError: String = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    // paymentToRemove keeps the card whose removal failed, next to the unchanged
                    // list and selection.
                    State.ErrorRemovePaymentsState(
                            errorMessage = messageError,
                            paymentToRemove = action.urbiPayPaymentMode,
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData,
                            urbiWallets = state.urbiWallets
                    )
                } else {
                    val messageError: String = when (action.error) {
                        is UrbiException -> action.error.errorServer.message
                                ?: "Error"
                        else -> action.error.message ?: action.error.localizedMessage
                    }
                    // Without carried data, only the message and the card are set; every other
                    // field takes its default.
                    State.ErrorRemovePaymentsState(
                            errorMessage = messageError,
                            paymentToRemove = action.urbiPayPaymentMode
                    )
                }
            }
            is Action.AwaitingPaymentAction,
            is SetupIntentOldCardAction -> {
                // Both actions keep the list, selection, order, discount and user data while the
                // payment or setup intent is pending; voucher, wallets and subscriptions are
                // dropped. Without a StateContain, the result is an error state with the generic
                // message.
                newState = if (state is StateContain) {
                    State.AwaitingPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            maasMilanoUserData = state.maasMilanoUserData

                    )
                } else {
                    State.ErrorLoadingPaymentsState(
                            errorMessage = wrapContext.context.getString(R.string.error_message)
                                    ?: "",
                            errorCode = "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is TryScaOrderAction, is TryPayShopAction -> {
                // Always an empty AwaitingPaymentsState, whatever the current state, so all
                // carried data is dropped for these two actions, and getActionFromState then maps
                // their errors to ErrorTryingScaAction.
                newState = State.AwaitingPaymentsState(emptyList())
            }
            is Action.TriedScaOrderAction -> {
                // A data-free object state; anything after it that needs carried data takes the
                // non-StateContain path.
                newState = State.TriedScaPaymentsState
            }
            is ErrorTryingScaAction -> {
                newState = if (state is StateContain) {
                    // The message is the error's localizedMessage, falling back to the generic
                    // error_message text; there is no error code here.
                    State.ErrorTryingSCAPaymentsState(
                            errorMessage = action.error.localizedMessage
                                    ?: wrapContext.context.getString(R.string.error_message),
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode
                    )
                } else {
                    State.ErrorTryingSCAPaymentsState(
                            errorMessage = action.error.localizedMessage
                                    ?: wrapContext.context.getString(R.string.error_message),
                            listPaymentMode = emptyList()
                    )
                }
            }
            is Action.StopPayment -> {
                newState = if (state is StateContain) {
                    // Returns to a loaded state with the carried data, except the voucher, which
                    // is not passed and falls back to null.
                    State.LoadedPaymentsState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = state.discountCode,
                            urbiWallets = state.urbiWallets,
                            listSubscription = state.listSubscription,
                            maasMilanoUserData = state.maasMilanoUserData
                    )
                } else {
                    // With no data to restore, falls back to a generic error state with an empty
                    // list.
                    State.ErrorLoadingPaymentsState(
                            errorMessage = wrapContext.context.getString(R.string.error_message)
                                    ?: "",
                            errorCode = "",
                            listPaymentMode = emptyList()
                    )
                }
            }
            is RedeemCodeAction -> {
                newState = if (state is StateContain) {
                    // Stores the entered code as discountCode before the server check; wallets,
                    // subscriptions, user data and voucher are not carried over.
                    State.PayShopOrderState(
                            listPaymentMode = state.listPaymentMode,
                            selectPayPaymentMode = state.selectPayPaymentMode,
                            shopOrder = state.shopOrder,
                            discountCode = action.code
                    )
                } else {
                    throw IllegalStateException("Error RedeemCodeAction")
                }
            }
            is RedeemedCodeAction -> {
                newState = if (state is StateContain) {
                    // A non-null voucher leads to RedeemCodeState, keeping the discountCode set by
                    // RedeemCodeAction; a null voucher gives a generic error state that drops all
                    // carried data.
                    if (action.voucher != null) {
                        State.RedeemCodeState(
                                listPaymentMode = state.listPaymentMode,
                                selectPayPaymentMode = state.selectPayPaymentMode,
                                shopOrder = state.shopOrder,
                                voucher = action.voucher,
                                discountCode = state.discountCode,
                                urbiWallets = state.urbiWallets,
                                listSubscription = state.listSubscription,
                                maasMilanoUserData = state.maasMilanoUserData
                        )
                    } else {
                        State.ErrorLoadingPaymentsState(
                                errorMessage = wrapContext.context.getString(R.string.error_message)
                                        ?: "",
                                errorCode = "",
                                listPaymentMode = emptyList()
                        )
                    }
                } else {
                    throw IllegalStateException("Error RedeemCodeAction")
                }
            }
        }
        return newState
    }

    /**
     * Every screen state. withErrorMessage replaces the message only in
     * ErrorTryingSCAPaymentsState, ErrorLoadingPaymentsState and ErrorRemovePaymentsState; every
     * other state returns itself unchanged.
     */
    sealed class State {
        abstract fun withErrorMessage(message: String): State

        /**
         * Initial store state; it holds no data and is not a StateContain, so the first
         * data-carrying state must come from an action that builds one without carried data.
         */
        object InitPaymentsState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String {

                return InitPaymentsState::class.java.simpleName
            }
        }

        /**
         * Reached with carried data from AwaitingPaymentAction or SetupIntentOldCardAction, or
         * empty from TryScaOrderAction and TryPayShopAction.
         */
        data class AwaitingPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ): State(), StateContain {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String {
                // Logs only the list size, not the list itself, when traced.
                return "${AwaitingPaymentsState::class.java.simpleName} listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode shopOrder=$shopOrder " +
                        "discountCode=$discountCode"
            }
        }

        object TriedScaPaymentsState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String = TriedScaPaymentsState::class.java.simpleName
        }

        data class ErrorTryingSCAPaymentsState(
            val errorMessage:String,
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse?=null,
            override val discountCode:String?=null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription:List<Subscription>?=null,
            override val maasMilanoUserData: MaasMilanoUserDataDto?=null):State(),StateContain{
            /**
             * Only the message changes; the copy keeps all carried data.
             */
            override fun withErrorMessage(message: String) = copy(errorMessage = message)
            override fun toString(): String {

                return "${ErrorTryingSCAPaymentsState::class.java.simpleName} error=${errorMessage}"
            }
        }

        /**
         * errorCode is "" for every error that is not an UrbiException with a server code, and for
         * the reducer's generic fallbacks.
         */
        data class ErrorLoadingPaymentsState(
            val errorMessage: String,
            val errorCode: String,
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ): State(), StateContain {
            override fun withErrorMessage(message: String) = copy(errorMessage = message)
            override fun toString(): String {
                return "${ErrorLoadingPaymentsState::class.java.simpleName} error=$errorMessage errorCode=$errorCode"
            }
        }

        /**
         * paymentToRemove is required, and it is the only field besides the message that the
         * no-data branch of the reducer sets.
         */
        data class ErrorRemovePaymentsState(
            val errorMessage:String,
            val paymentToRemove: UrbiPayPaymentMode,
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse?=null,
            override val discountCode:String?=null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription:List<Subscription>?=null,
            override val maasMilanoUserData: MaasMilanoUserDataDto?=null):State(),StateContain{
            override fun withErrorMessage(message: String) = copy(errorMessage = message)
            override fun toString(): String {

                return "${ErrorRemovePaymentsState::class.java.simpleName} error=${errorMessage}"
            }
        }

        /**
         * A data-free object state; AddNewCardAction, RemoveCardAction and the other branches that
         * need carried data throw from here.
         */
        object LoadingPaymentsState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                LoadingPaymentsState::class.java.simpleName
        }

        /**
         * Entered on LoadingPaymentsAction; like LoadingPaymentsState, it carries nothing forward
         * to the LoadedPaymentsAction that follows.
         */
        object LoadingSelectedPaymentMethodState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                LoadingSelectedPaymentMethodState::class.java.simpleName
        }

        data class LoadedPaymentsState @JvmOverloads constructor(
            override val listPaymentMode : List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode : UrbiPayPaymentMode? = null,
            override val shopOrder : ShopOrder? = null,
            override val voucher : VoucherResponse? = null,
            override val discountCode : String? = null,
            override val urbiWallets : List<UrbiWallet>? = null,
            override val listSubscription : List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            /**
             * Unlike AwaitingPaymentsState, toString here prints the whole list, so traced logs
             * include every mode's own toString.
             */
            override fun withErrorMessage(message: String) = this

            override fun toString() =
                "${LoadedPaymentsState::class.java.simpleName} " +
                        "listPaymentMode=${listPaymentMode} " +
                        "selectPayPaymentMode=${selectPayPaymentMode} " +
                        "discountCode=${discountCode}"
        }

        /**
         * A pass-through state that holds the unchanged data while an add or remove effect runs.
         */
        data class AddDeletePaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode>,
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String {
                return "${AddDeletePaymentsState::class.java.simpleName} listPaymentMode=$listPaymentMode selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"
            }
        }

        /**
         * selectPayPaymentMode is non-null because both reducer branches that build this state
         * pass the new card.
         */
        data class AddedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String {
                return "${AddedCardPaymentsState::class.java.simpleName} listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"

            }
        }

        /**
         * selectPayPaymentMode has no default, so callers must pass it explicitly; the reducer
         * always passes null.
         */
        data class RemovedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode?,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String {
                return "${RemovedCardPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=$selectPayPaymentMode " +
                        "discountCode=$discountCode"
            }
        }

        /**
         * Built after SelectedCardAction, with the list whose selected flags already match the
         * chosen token.
         */
        data class SelectedCardPaymentsState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
        ) : State(), StateContain {
            override fun withErrorMessage(message: String) = this

            override fun toString(): String {
                return "${SelectedCardPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=$selectPayPaymentMode " +
                        "discountCode=$discountCode"
            }
        }

        /**
         * Built for PayShopOrderAction and RedeemCodeAction; in the second case discountCode holds
         * the code being checked.
         */
        data class PayShopOrderState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse? = null,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : StateContain, State() {
            override fun withErrorMessage(message: String) = this
            override fun toString(): String = "${PayShopOrderState::class.java.simpleName} selectPayPaymentMode=$selectPayPaymentMode shopOrder=$shopOrder discountCode=$discountCode"
        }

        /**
         * shopOrder is required here because it always comes from PaidShopOrderAction.
         */
        data class PaidShopOrderPaymentsState(
            override val listPaymentMode : List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode : UrbiPayPaymentMode? = null,
            override val shopOrder : ShopOrder,
            override val voucher : VoucherResponse? = null,
            override val discountCode : String? = null,
            override val urbiWallets : List<UrbiWallet>? = null,
            override val listSubscription : List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null,
            ) : State(), StateContain {
            /**
             * Returns itself, so an error message cannot be attached to a paid state.
             */
            override fun withErrorMessage(message: String) = this

            /**
             * Includes the full order in the trace, so its status after polling can be seen in the
             * logs.
             */
            override fun toString() =
                "${PaidShopOrderPaymentsState::class.java.simpleName} " +
                        "listPaymentMode Size=${listPaymentMode.size} " +
                        "selectPayPaymentMode=${selectPayPaymentMode} " +
                        "shopOrder=${shopOrder} " +
                        "discountCode=${discountCode}"
        }

        /**
         * Unlike PayShopOrderState, voucher is non-null here.
         */
        data class RedeemCodeState(
            override val listPaymentMode: List<UrbiPayPaymentMode> = emptyList(),
            override val selectPayPaymentMode: UrbiPayPaymentMode? = null,
            override val shopOrder: ShopOrder? = null,
            override val voucher: VoucherResponse,
            override val discountCode: String? = null,
            override val urbiWallets: List<UrbiWallet>? = null,
            override val listSubscription: List<Subscription>? = null,
            override val maasMilanoUserData: MaasMilanoUserDataDto? = null
        ) : StateContain, State() {
            /**
             * Returns itself, like the other non-error states.
             */
            override fun withErrorMessage(message: String) = this
            override fun toString(): String = "${RedeemCodeState::class.java.simpleName} promoValue=$voucher listPaymentMode Size=${listPaymentMode.size} selectPayPaymentMode=$selectPayPaymentMode discountCode=$discountCode"
        }

        /**
         * A data-free object state; reaching a branch that needs carried data from here throws or
         * takes the fallback.
         */
        object NeedFastPayState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                NeedFastPayState::class.java.simpleName
        }

        /**
         * A data-free object like NeedFastPayState; it has no StateContain data to carry forward.
         */
        object BandoInProgressState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                BandoInProgressState::class.java.simpleName
        }

        object BandoClosedState : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                BandoClosedState::class.java.simpleName
        }

        object BandoDone : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                BandoDone::class.java.simpleName
        }

        /**
         * Carries an optional message and an optional status event and nothing of StateContain, so
         * the reducer treats it like the object states.
         */
        data class BandoResult(
            val message : String?,
            val status : CheckBandoErrorEvent? = null

        ) : State() {
            override fun withErrorMessage(message: String) = this
            override fun toString() =
                BandoResult::class.java.simpleName + " message=$message status=$status"
        }
    }
}

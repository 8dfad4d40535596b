package co.fendetor.android.urbipay.state

import android.app.Application
import com.quaderio.android.core.analytics.UAnalyticsTracker
import com.quaderio.android.core.config.date.impl.UrbiPaymentModeServicesImpl
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.v3.ShopOrder
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UrbiPayStateMachine(
    app: Application,
    private val shopNetwork: ShopNetwork
) {

    /**
     * Local store of payment modes, written after successful list loads and card setups.
     */
    private val urbiPaymentModeServicesImpl = UrbiPaymentModeServicesImpl(app)


    /**
     * Returns the error action that fits the given state: an SCA error while a payment is awaited,
     * otherwise an add-card error.
     */
    private fun getActionFromState(state: State?, error: Throwable): Action {
        // A null state counts as "not awaiting payment" and yields the add-card error.
        return if (state is State.AwaitingPaymentsState) ErrorTryingScaAction(error) else ErrorAddNewCardAction(error)
    }


    @Throws(Exception::class)
    suspend fun getShopOrderStatus(orderId: String): ShopOrder{
        return shopNetwork.getShopOrderProcessStatusSync(orderId)
    }


    @Throws(Exception::class)
    suspend fun cancelShopOrderStatus(orderId: String): ShopOrder {
        return shopNetwork.postCancelShopOrder(orderId)
    }

    /**
     * Wraps the Task-based SCA call in an Observable. The Task listeners emit later, and any
     * failure is turned by onErrorReturn into an error action, so the effect stream never
     * terminates on error.
     */
    private fun tryingSca(trySCA: (String) -> Task<out Any>, clientSecret: String): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                // A synchronous throw from trySCA lands in the catch blocks below instead of a
                // failure listener.
                val task = trySCA.invoke(clientSecret)
                task.addOnSuccessListener {
                    emitter.onNext(Action.TriedScaOrderAction)
                }
                task.addOnFailureListener { e: Exception ->
                    emitter.tryOnError(e)
                }
            } catch (e: UrbiException) {
                // Server failures are rewrapped so the error action carries the server's message
                // rather than the UrbiException itself.
                emitter.tryOnError(Exception(e.errorServer.message))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn { tryingScaErrorAction(it) }.subscribeOn(Schedulers.io())
    }

    private fun redeemCode(shopOrder: ShopOrder?, code: String, price: Double?): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                val type = shopOrder?.shopItemType
                val voucherResponse =
                    shopNetwork.checkVouchersSync(
                        "urbi_shop",
                        code,
                        type,
                        price
                    )
                // Analytics payloads are cut to their first 100 characters, so long responses are
                // logged only partially.
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_success", mapOf("event_log" to voucherResponse.toString().take(100)))
                emitter.onNext(RedeemedCodeAction(voucherResponse))
            } catch (e: UrbiException) {
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_error", mapOf("event_log" to e.toString().take(100)))
                // The error is still logged before being passed on, so both success and failure of
                // a redeem attempt are tracked.
                emitter.tryOnError(e)
            } catch (E: Exception) {
                UAnalyticsTracker.logGenericEvent(listOf(AppName.urbi), "voucher_redeem_response_error", mapOf("event_log" to E.toString().take(100)))
                emitter.tryOnError(E)
            }
        }.onErrorReturn { redeemCodeErrorAction(it) }.subscribeOn(Schedulers.io())
    }


    private fun getListPaymentMode(scope: CoroutineScope): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                // The network calls run inside the given coroutine scope, so their lifetime
                // follows that scope rather than the Rx subscription.
                scope.launch {
                    val paymentModeList = shopNetwork.getSyncListPaymentMode()
                    val mapList = paymentModeList.toMutableList().getUrbiPayPaymentList()
                    // An empty result skips saving, which leaves any previously stored payment
                    // modes in place.
                    if (mapList.isNotEmpty()) {
                        urbiPaymentModeServicesImpl.saveAllUrbiPaymentMode(mapList)
                    }
                    val canUseWallet = shopNetwork.canUseWallet(GO2ANTWERP_SHOP_ID).canUseWallet
                    // toList hands the action a read-only copy, so later changes to mapList are
                    // not seen by consumers.
                    emitter.onNext(GetListPaymentSuccessAction(mapList.toList(), canUseWallet))
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(e)
            } catch (E: Exception) {
                emitter.tryOnError(E)
            }

        }.onErrorReturn { getListPaymentModeErrorAction(it) }.subscribeOn(Schedulers.io())
    }

    private fun setupIntentOldCard(urbiPayPaymentMode: UrbiPayPaymentMode): Observable<Action> {
        return Observable.create<Action> { emitter ->
            try {
                // Only the token of the existing card is sent to set up the intent.
                val paymentMode = shopNetwork.postSetupIntetOldCard(urbiPayPaymentMode.token)
                val urbiPaymentMode = paymentMode?.toUrbiPaymentMode()
                // When the response or its conversion is null, nothing is emitted and no card is
                // stored.
                urbiPaymentMode?.let {
                    // The card is marked selected before it is stored and emitted, so the saved
                    // copy and the action agree.
                    urbiPaymentModeServicesImpl.addUrbiPaymentMode(it.apply { isSelected = true })
                    emitter.onNext(AddedNewCardAction(it))
                }
            } catch (e: UrbiException) {
                emitter.tryOnError(Exception(e.errorServer.message))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.onErrorReturn { setupIntentOldCardErrorAction(it) }.subscribeOn(Schedulers.io())
    }


    private fun loadPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        // switchMap disposes the load still in flight when a new LoadingPaymentsAction arrives, so
        // only the latest request's result reaches the stream. The other effects below behave the
        // same way for their action type.
        return actions.ofType(LoadingPaymentsAction::class.java).switchMap { action -> loadSelect(action.scope) }
    }
    private fun setSelectedPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SetSelectedPaymentAction::class.java).switchMap { setSelect() }
    }
    private fun addNewPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(AddNewCardAction::class.java).switchMap { action ->
            addNewUrbiPayment(action.paymentMode, action.trySCA)
        }
    }
    private fun removePaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(RemoveCardAction::class.java).switchMap { removeUrbiPayment(it.paymentMode) }
    }

    private fun selectPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SelectCardAction::class.java).switchMap { action ->
            selectUrbyPayment(action.paymentMode)
        }
    }

    private fun payShopOrderUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(PayShopOrderAction::class.java).switchMap {
            // State is read when the action arrives, not when it was created, so payShopOrder sees
            // whatever the reducer produced last.
            payShopOrder(it.scope, it.trySCA, it.shopOrder, it.selectPayPaymentMode, state.invoke())
        }
    }

    private fun tryingScaPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(TryScaOrderAction::class.java).switchMap {
            tryingSca(it.trySCA, it.clientSecret)
        }
    }
    private fun redeemCodeEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(RedeemCodeAction::class.java).switchMap {
            redeemCode(it.shopOrder, it.code, it.price)
        }
    }
    private fun getListPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(GetListPaymentAction::class.java).switchMap {
            getListPaymentMode(it.scope)
        }
    }

    private fun tryPayShopOrderEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(TryPayShopAction::class.java).switchMap {
            payShopOrder(it.scope, it.trySCA, it.shopOrder, it.selectPayPaymentMode, state.invoke())
        }
    }
    private fun setupIntentOldPaymentUrbiPaymentEffect(actions: Observable<Action>, state: () -> State): Observable<Action> {
        return actions.ofType(SetupIntentOldCardAction::class.java).switchMap {
            setupIntentOldCard(it.paymentMode)
        }
    }
}

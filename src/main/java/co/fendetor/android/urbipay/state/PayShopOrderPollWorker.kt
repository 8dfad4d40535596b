/*
 * Polls a shop order's status until it is processed, emitting a PaidShopOrderAction on success. A
 * processed_error status or any thrown exception ends the stream with an error. When the attempt
 * limit is reached, the order is cancelled on the server and a payment-failed error is emitted.
 */
package co.fendetor.android.urbipay.state

import co.fendetor.android.urbipay.R

import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.v3.ShopOrder

import io.reactivex.ObservableEmitter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

internal class PayShopOrderPollWorker(
    private val stateMachine: UrbiPayStateMachine,
    private val shopOrder: ShopOrder,
    private val emitter: ObservableEmitter<Action>,
    private val attempts: Ref.IntRef
) {

    suspend fun run() = try {
        var stillProcessing: ShopOrder = stateMachine.getShopOrderStatus(shopOrder.id.toString())
        while (true) {
            if (stillProcessing.status == ShopOrder.Status.processed_ok) {
                emitter.onNext(
                    PaidShopOrderAction(stillProcessing)
                )
                break
            }
            if (stillProcessing.status == ShopOrder.Status.processed_error)
                throw Exception(stateMachine.wrapContext.context.getString(R.string.payment_failed))
            // The count lives in the caller's IntRef and is not reset here; starting from 0, this
            // allows nine further polls, 2 seconds apart, after the first check.
            if (++attempts.element < 10) {
                delay(2000)
                stillProcessing = stateMachine.getShopOrderStatus(shopOrder.id.toString())
            } else {
                stateMachine.shopNetwork.postCancelShopOrder(shopOrder.id.toString())
                emitter.tryOnError(Exception(stateMachine.wrapContext.context.getString(R.string.payment_failed)))
                delay(2000)
                break
            }
        }
    } catch (exception: UrbiException) {
        emitter.tryOnError(exception)
    } catch (exception: Exception) {
        emitter.tryOnError(exception)
    }
}

/*
 * Cancels a shop order and then forwards the original exception as the stream's error. If
 * cancelling itself fails, that failure is reported instead, with an UrbiException reduced to its
 * server error message.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.v3.ShopOrder

import io.reactivex.ObservableEmitter

internal class PayShopOrderCancelWorker(
    private val stateMachine: UrbiPayStateMachine,
    private val shopOrder: ShopOrder,
    private val emitter: ObservableEmitter<Action>,
    private val exception: Exception
) {

    suspend fun run() = try {
        stateMachine.cancelShopOrderStatus(shopOrder.id.toString())
        emitter.tryOnError(exception)
    } catch (exception: UrbiException) {
        emitter.tryOnError(Exception(exception.errorServer.message))
    } catch (exception: Exception) {
        emitter.tryOnError(exception)
    }
}

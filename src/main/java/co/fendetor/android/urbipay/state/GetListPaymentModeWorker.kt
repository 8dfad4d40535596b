/*
 * Fetches the user configuration on the IO dispatcher and pushes one result into an Rx emitter. On
 * success it stores the payment modes and subscriptions, then emits a
 * LoadedUrbiConfigPaymentsAction with the saved list, the default mode, wallets, subscriptions and
 * MaaS user data. Failed results are logged and sent to the emitter as errors.
 */
package co.fendetor.android.urbipay.state

import android.util.Log

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.util.traceE

import com.quaderio.android.core.network.utility.ResultWrapper

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.Dispatchers

internal class GetListPaymentModeWorker(
    private val stateMachine: UrbiPayStateMachine,
    private val emitter: ObservableEmitter<Action>
) {

    suspend fun run() {
        val result = stateMachine.shopNetwork.getUserConfig(Dispatchers.IO)
        if (result is ResultWrapper.Success) {
            try {
                // saveListPaymentMode returns the stored list and the default mode as a pair; an
                // exception from saving or emitting goes to tryOnError.
                val pairPayed = stateMachine.urbiPaymentModeServicesImpl.saveListPaymentMode(result.value!!.paymentModes)
                val list = pairPayed.first
                val defaultPayment = pairPayed.second
                UrbiPay.saveSubscriptionsPayment(result.value!!.subscriptions)
                emitter.onNext(
                    LoadedUrbiConfigPaymentsAction(list, defaultPayment, result.value!!.wallets,
                        result.value!!.subscriptions, result.value!!.maasMilanoUserData)
                )
            } catch (exception: Exception) {
                emitter.tryOnError(exception)
            }
        } else if (result is ResultWrapper.GenericError) {
            val trace = Log.getStackTraceString(result.urbiException)
            traceE("getListPaymentMode", trace)
            emitter.tryOnError(result.urbiException)
        } else  {
            traceE("getListPaymentMode", "$result")
            // Any other result kind gets a generic localized error message.
            emitter.tryOnError(Exception(stateMachine.wrapContext.context.getString(R.string.error)))
        }
    }
}

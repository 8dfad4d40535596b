/*
 * Waits briefly, fetches the user configuration, refreshes the stored payment modes and
 * subscriptions, and then picks which payment mode should be selected. The choice is emitted as a
 * LoadedPaymentsAction together with the stored list. Failed network results are logged and
 * reported through the emitter.
 */
package co.fendetor.android.urbipay.state

import android.util.Log

import co.fendetor.android.urbipay.R
import co.fendetor.android.urbipay.UrbiPay
import co.fendetor.android.urbipay.util.traceE

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.core.network.utility.isExpired

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal class LoadSelectWorker(
    private val stateMachine: UrbiPayStateMachine,
    private val emitter: ObservableEmitter<Action>
) {

    suspend fun run() {
        // Fixed 500 ms pause, taken before every request.
        delay(500)

        val result = stateMachine.shopNetwork.getUserConfig(Dispatchers.IO)
        if (result is ResultWrapper.Success) {
            try {
                // The returned pair is ignored here, because getSelectedUrbiPaymentMode reads back
                // the list and the default afterwards.
                stateMachine.urbiPaymentModeServicesImpl.saveListPaymentMode(result.value!!.paymentModes)
                UrbiPay.saveSubscriptionsPayment(result.value!!.subscriptions)

                val pairPayed = stateMachine.urbiPaymentModeServicesImpl.getSelectedUrbiPaymentMode()
                val payed = pairPayed.first
                val defaultPayment = pairPayed.second

                // Preference order: the flow's current selection if getNotExpiredPaymentMode keeps
                // it, else the stored default, else the first stored mode when it has scaData and
                // is not expired; otherwise selectedPayment stays null.
                var selectedPayment = stateMachine.getNotExpiredPaymentMode(
                    stateMachine.paymentFlow.getSelectedPaymentMode()?.toUrbiPaymentMode())

                if (selectedPayment == null) {
                    selectedPayment = defaultPayment
                    if (selectedPayment == null) {
                        if(payed.isNotEmpty()
                            && (payed.first().scaData != null)
                            && !payed.first().isExpired())
                            selectedPayment = payed.first()
                    }
                }

                // checkSelectedPaymentMode receives the final choice, which may still be null at
                // this point.
                emitter.onNext(
                    LoadedPaymentsAction(payed, stateMachine.checkSelectedPaymentMode(selectedPayment))
                )
            } catch (exception: Exception) {
                emitter.tryOnError(exception)
            }
        } else if (result is ResultWrapper.GenericError) {
            val trace = Log.getStackTraceString(result.urbiException)
            traceE("getListPaymentMode", trace)
            emitter.onError(result.urbiException)
        } else {
            traceE("getListPaymentMode", "$result")
            emitter.onError(Exception(stateMachine.wrapContext.context.getString(R.string.error)))
        }
    }
}

/*
 * Internal action carrying the payment mode of a removed card, usable only inside this module.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

internal data class RemovedCardAction(
    val paymentMode: UrbiPayPaymentMode,
) : Action() {
    override fun toString(): String = "RemovedCardAction paymentMode=$paymentMode"
}

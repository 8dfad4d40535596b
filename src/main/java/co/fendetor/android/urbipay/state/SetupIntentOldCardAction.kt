/*
 * Action carrying a payment mode, compared by value; toString prints that mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

data class SetupIntentOldCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
    override fun toString(): String = "SetupIntentOldCardAction paymentMode=$paymentMode"
}

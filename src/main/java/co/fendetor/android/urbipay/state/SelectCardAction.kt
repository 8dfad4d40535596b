/*
 * Action carrying the payment mode of a card to select; equality compares that mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

data class SelectCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
    override fun toString(): String = "SelectCardAction paymentMode=$paymentMode"
}

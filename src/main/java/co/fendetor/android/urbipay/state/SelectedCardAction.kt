/*
 * Action carrying the payment mode of a selected card, compared by that mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

data class SelectedCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
    override fun toString(): String = "SelectCardAction paymentMode=$paymentMode"
}

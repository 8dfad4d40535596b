/*
 * Action carrying the payment mode to remove; toString appends that mode's own text.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

data class RemoveCardAction(val paymentMode: UrbiPayPaymentMode): Action()
{
    override fun toString(): String = "RemoveCardAction paymentMode=$paymentMode"
}

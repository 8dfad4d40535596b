/*
 * Internal action that carries a payment mode; toString prints its label and the mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

internal data class AddedNewCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
  override fun toString(): String = "AddedNewCardAction paymentMode=$paymentMode"
}

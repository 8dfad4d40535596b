/*
 * Internal action that pairs a Throwable with the payment mode it concerns; toString prints both
 * the error message and the mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

internal data class ErrorRemoveCardAction(val error: Throwable, val urbiPayPaymentMode: UrbiPayPaymentMode) : Action() {
  override fun toString(): String = "ErrorRemoveCardAction error=${error.message} " +
    "urbiPayPaymentMode=$urbiPayPaymentMode"
}

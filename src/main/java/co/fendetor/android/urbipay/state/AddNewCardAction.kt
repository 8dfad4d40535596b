/*
 * Carries the payment mode for a card to add; trySCA, when given, maps a string to a Play services
 * Task.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.google.android.gms.tasks.Task

data class AddNewCardAction(val paymentMode: UrbiPayPaymentMode, val trySCA: ((String) -> Task<*>)? = null) :
  Action() {
  override fun toString(): String = "AddNewCardAction paymentMode=$paymentMode"
}

package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

/**
 * Its toString prints the AddLocalCardAction label, so logs tell it apart from
 * AddNewCardAction.
 */
data class AddLocalCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
  override fun toString(): String = "AddLocalCardAction paymentMode=$paymentMode"
}

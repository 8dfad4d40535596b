package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

/**
 * Its toString prints the AddNewCardAction label, so logs do not tell it apart from
 * AddNewCardAction.
 */
data class AddLocalCardAction(val paymentMode: UrbiPayPaymentMode) : Action() {
  override fun toString(): String = "AddNewCardAction paymentMode=$paymentMode"
}

/*
 * Sealed root of the payment state actions. Each object action here overrides toString to print
 * its simple class name in logs.
 */
package co.fendetor.android.urbipay.state

sealed class Action {
  object TriedScaOrderAction : Action() {
    override fun toString(): String = TriedScaOrderAction::class.java.simpleName
  }

  object AwaitingPaymentAction : Action() {
    override fun toString(): String = AwaitingPaymentAction::class.java.simpleName
  }

  object StopPayment : Action() {
    override fun toString(): String = StopPayment::class.java.simpleName
  }
}

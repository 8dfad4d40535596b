/*
 * Singleton action with no data; toString returns its simple class name.
 */
package co.fendetor.android.urbipay.state

object SetSelectedPaymentAction : Action() {
    override fun toString(): String = SetSelectedPaymentAction::class.java.simpleName
}

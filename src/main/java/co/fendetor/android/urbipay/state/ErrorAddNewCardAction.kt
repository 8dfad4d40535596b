/*
 * Internal action that wraps a Throwable; toString shows only its message.
 */
package co.fendetor.android.urbipay.state

internal data class ErrorAddNewCardAction(val error: Throwable) : Action() {
  override fun toString(): String = "ErrorAddNewCardAction error=${error.message}"
}

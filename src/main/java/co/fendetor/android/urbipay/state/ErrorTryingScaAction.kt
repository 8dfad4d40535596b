/*
 * Public action that wraps a Throwable; toString prints only the error message.
 */
package co.fendetor.android.urbipay.state

data class ErrorTryingScaAction(val error: Throwable) : Action() {
  override fun toString(): String = "ErrorTryingScaAction error=${error.message}"
}

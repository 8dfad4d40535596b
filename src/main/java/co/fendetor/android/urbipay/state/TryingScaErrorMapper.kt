/*
 * Maps any Throwable to an ErrorTryingScaAction that carries the same error.
 */
package co.fendetor.android.urbipay.state

internal object TryingScaErrorMapper : (Throwable) -> Action {
    override fun invoke(error: Throwable): Action = ErrorTryingScaAction(
        error
    )
}

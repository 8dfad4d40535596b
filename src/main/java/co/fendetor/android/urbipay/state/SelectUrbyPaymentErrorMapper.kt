/*
 * Maps any Throwable to an ErrorAddNewCardAction that carries the same error.
 */
package co.fendetor.android.urbipay.state

internal object SelectUrbyPaymentErrorMapper : (Throwable) -> Action {
    override fun invoke(error: Throwable): Action = ErrorAddNewCardAction(
        error
    )
}

/*
 * Maps any Throwable to an ErrorAddNewCardAction that carries the same error.
 */
package co.fendetor.android.urbipay.state

internal object RedeemCodeErrorMapper : (Throwable) -> Action {
    override fun invoke(error: Throwable): Action = ErrorAddNewCardAction(
        error
    )
}

/*
 * Wraps any payment-mode loading error in that same ErrorAddNewCardAction.
 */
package co.fendetor.android.urbipay.state

internal object GetListPaymentModeErrorMapper : (Throwable) -> Action {

    override fun invoke(error: Throwable): Action = ErrorAddNewCardAction(error)
}

/*
 * Maps any failure while adding a payment into an ErrorAddNewCardAction.
 */
package co.fendetor.android.urbipay.state

internal object AddNewUrbiPaymentErrorMapper : (Throwable) -> Action {

    override fun invoke(error: Throwable): Action = ErrorAddNewCardAction(error)
}

/*
 * Turns any load-and-select failure into an ErrorAddNewCardAction.
 */
package co.fendetor.android.urbipay.state

internal object LoadSelectErrorMapper : (Throwable) -> Action {

    override fun invoke(error: Throwable): Action = ErrorAddNewCardAction(error)
}

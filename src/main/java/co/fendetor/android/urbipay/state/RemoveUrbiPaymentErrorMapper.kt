/*
 * Maps a Throwable to an ErrorRemoveCardAction that pairs the error with the payment mode fixed
 * when this mapper is constructed.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

internal class RemoveUrbiPaymentErrorMapper(
    private val urbiPayPaymentMode: UrbiPayPaymentMode
) : (Throwable) -> Action {
    override fun invoke(error: Throwable): Action = ErrorRemoveCardAction(
        error,
        urbiPayPaymentMode
    )
}

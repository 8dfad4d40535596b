/*
 * Suspending call that submits a payment mode and returns a Boolean outcome.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode

interface PutPaymentMethodUseCase {
    suspend fun execute(paymentMethod: UrbiPayPaymentMode): Boolean
}

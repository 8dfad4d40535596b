/*
 * Sends the chosen payment mode to the shop network and reports the outcome as a Boolean.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.PutPaymentMethodUseCase
import com.quaderio.android.core.network.ShopNetwork
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import javax.inject.Inject

data class PutPaymentMethodUseCaseImpl @Inject constructor(
    private val shopNetwork: ShopNetwork
) : PutPaymentMethodUseCase {

    override suspend fun execute(paymentMethod: UrbiPayPaymentMode): Boolean {
        return try {
            // A non-null response counts as success, while a null response and any thrown
            // Exception both give false, so the caller cannot tell them apart.
            shopNetwork.putPaymentMode(paymentMethod) != null
        } catch (exc: Exception) {
            false
        }
    }
}

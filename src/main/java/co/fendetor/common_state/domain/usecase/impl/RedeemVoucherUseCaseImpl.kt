/*
 * Redeems a voucher code for a provider through the shop repository and returns the success
 * payload as a JSONObject. Every failure becomes an exception.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.RedeemVoucherUseCase
import co.fendetor.common_state.repository.ShopRepository
import com.quaderio.android.core.network.utility.ResultWrapper
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RedeemVoucherUseCaseImpl @Inject constructor(
    val shopRepository: ShopRepository
) : RedeemVoucherUseCase {

    override suspend fun execute(providerId: String, voucherCode: String): JSONObject {
        shopRepository.postVoucherRedeemCode(providerId,voucherCode).let {
            return when (it) {
                is ResultWrapper.Success -> {
                    // The cast throws ClassCastException if the success value is not a JSONObject.
                    it.value as JSONObject

                }
                is ResultWrapper.GenericError -> {
                    throw it.urbiException
                }
                else -> {
                    // Any result other than Success or GenericError becomes a plain Exception with
                    // a fixed message.
                    throw Exception("Error")
                }
            }
        }
    }
}

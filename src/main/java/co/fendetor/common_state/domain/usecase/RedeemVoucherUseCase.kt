/*
 * Suspending voucher redemption for a provider id and code, returning a JSONObject.
 */
package co.fendetor.common_state.domain.usecase

import org.json.JSONObject

interface RedeemVoucherUseCase {

    suspend fun execute(providerId: String, voucherCode: String): JSONObject
}

/*
 * A single event that asks to redeem a voucher code from a given provider.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewEvent

sealed class RedeemEvent : ViewEvent {

    data class RedeemVoucher(val provider: String, val voucherCode: String) : RedeemEvent()
}

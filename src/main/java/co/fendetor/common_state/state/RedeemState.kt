/*
 * States for redeeming a voucher: an initial state that may carry an error message, then loading,
 * then done.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState

sealed class RedeemState : ViewState {

    data class RedeemStateInit(val messageError: String? = null) : RedeemState()

    object RedeemLoading : RedeemState()

    object RedeemDone : RedeemState()
}

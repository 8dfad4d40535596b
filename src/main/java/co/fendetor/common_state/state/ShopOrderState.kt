/*
 * Represents a shop order screen as a closed set of view states: initial, loading, loaded or
 * failed.
 */
package co.fendetor.common_state.state

import co.fendetor.common_state.viewmodel.ViewState
import com.quaderio.android.model.v3.ShopOrder

sealed class ShopOrderState : ViewState {
    object ShopOrderStateInit : ShopOrderState()
    object ShopOrderStateLoading : ShopOrderState()
    /**
     * Only the loaded state carries the fetched ShopOrder.
     */
    data class ShopOrderStateLoaded(val shopOrder: ShopOrder): ShopOrderState()
    data class ShopOrderStateError(val message: String): ShopOrderState()
}

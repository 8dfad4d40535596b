/*
 * Events a shop order view model receives: sending a message, posting order detail, activating a
 * voucher and two login actions.
 */
package co.fendetor.common_state.state

import android.content.Context
import co.fendetor.common_state.viewmodel.ViewEvent

sealed class ShopOrderEvent : ViewEvent {

    data class SendMessage(val message: String) : ShopOrderEvent()

    data class PostShopOrderDetail(val orderId: String) : ShopOrderEvent()

    /**
     * The only event here that carries an Android Context, which it passes along with the
     * provider, voucher and order id.
     */
    data class PostVoucherActive(val provider: String, val voucher: String, val orderId: String, val context: Context) : ShopOrderEvent()

    object SendLogin : ShopOrderEvent()

    object DoLogin : ShopOrderEvent()
}

/*
 * Action bundling a payment attempt for a shop order: a coroutine scope, the trySCA callback and
 * an optional payment mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CoroutineScope

data class TryPayShopAction(
    val scope: CoroutineScope,
    val trySCA: (clientSecret: String) -> Task<out Any>,
    val shopOrder: ShopOrder,
    val selectPayPaymentMode: UrbiPayPaymentMode?) : Action() {
    /**
     * Only shopOrder and the mode are printed; scope and trySCA are left out.
     */
    override fun toString(): String =
        "TryPayShopAction shopOrder=$shopOrder selectPayPaymentMode=$selectPayPaymentMode"
}

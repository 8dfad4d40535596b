/*
 * Action carrying a scope, a String-to-Task callback, a shop order and an optional payment mode.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3.ShopOrder
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope

data class PayShopOrderAction(
	val scope: CoroutineScope,
	val trySCA: (String) -> Task<*>,
	val shopOrder: ShopOrder,
	val selectPayPaymentMode: UrbiPayPaymentMode?
) : Action()
{
	/**
	 * Only the order and payment mode are printed; the scope and callback are left out.
	 */
	override fun toString(): String =
		"PayShopOrderAction " +
				"shopOrder=$shopOrder " +
				"selectPayPaymentMode=$selectPayPaymentMode"
}

/*
 * Action carrying a code plus an optional shop order and price; each is printed, or null.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.v3.ShopOrder

data class RedeemCodeAction(
	val shopOrder: ShopOrder?,
	val code: String,
	val price: Double?
) : Action()
{
	override fun toString(): String =
		"RedeemCodeAction code=$code shopOrder=$shopOrder price=$price"
}

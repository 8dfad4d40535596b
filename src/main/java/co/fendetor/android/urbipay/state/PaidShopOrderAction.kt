/*
 * Action carrying a shop order; toString appends the order's own text.
 */
package co.fendetor.android.urbipay.state

import com.quaderio.android.model.v3.ShopOrder

data class PaidShopOrderAction(val shopOrder: ShopOrder): Action()
{
    override fun toString(): String = "PaidShopOrderAction shopOrder=$shopOrder"
}

/*
 * Wraps an optional ShopItem and returns either the item or the payment providers of its type. A
 * null item or a null type yields null.
 */
package co.fendetor.android.tripo.providers

import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3enum.PaymentModeProvider

class ShopItemProvider(private val shopItem: ShopItem?) {

    fun getItem(): ShopItem? {
        return shopItem
    }

    fun getPaymentProviders(): ArrayList<PaymentModeProvider>? {
        return shopItem?.shopItemType?.paymentProviders
    }

}

/*
 * Shop operations where the suspending calls fetch shop items for a city, order details and
 * voucher activation, while the plain methods work on item lists the caller already holds.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType
import com.quaderio.android.model.shop.shop_item_types.BusinessShopItemTypes
import com.quaderio.android.model.v3.ShopOrder

interface ShopCommonUseCases {
    suspend fun postShop(cityId: String): BusinessShopItemTypes
    /**
     * Groups items into a map keyed by string; providerId is optional and defaults to null.
     */
    fun getItemsShop(items: List<BusinessShopItemType>?, providerId: String? = null): Map<String, List<BusinessShopItemType>>
    /**
     * Unlike getTicketsItems, this accepts a null list and may return null.
     */
    fun getItemsShopTickets(items: List<BusinessShopItemType>?): List<BusinessShopItemType>?
    fun getTicketsItems(items: List<BusinessShopItemType>): List<BusinessShopItemType>
    suspend fun postShopOrderDetail(orderId: String): ShopOrder
    suspend fun postVoucherActive(provider: String, voucher: String): Boolean
}

/*
 * Models home-screen service choices as a sealed hierarchy: four singleton kinds plus Favorite,
 * which carries an id, a name and a shop item type. Because the hierarchy is sealed,
 * when-expressions over it can be exhaustive.
 */
package com.quaderio.android.model.utility

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType

sealed class TypeHomeService {
    object Charge : TypeHomeService()
    object Ticket : TypeHomeService()
    object Shop : TypeHomeService()
    object Taxi : TypeHomeService()
    data class Favorite(val id: String, val name: String, val itemType: BusinessShopItemType) : TypeHomeService()
}

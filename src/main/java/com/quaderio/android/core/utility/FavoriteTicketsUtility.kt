package com.quaderio.android.core.utility

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType

interface FavoriteTicketsUtility {

    fun getKey(): String
    fun getInfoShownKey(): String

    fun getFavoriteTickets() : List<BusinessShopItemType>
    fun resetFavoriteTickets()

    fun favoriteInfoShown() : Boolean

    fun saveFavoriteTicket(ticket: BusinessShopItemType, newStatus: Boolean)

    fun showFavoriteInfo()
}

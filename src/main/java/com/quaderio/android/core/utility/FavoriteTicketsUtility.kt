/*
 * Declares storage of favorite shop tickets, switched per ticket by a new status, plus a flag
 * recording whether favorite info was shown.
 */
package com.quaderio.android.core.utility

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType

interface FavoriteTicketsUtility {

    val key: String
    val infoShownKey: String

    fun getFavoriteTickets() : List<BusinessShopItemType>?
    fun resetFavoriteTickets()

    fun favoriteInfoShown() : Boolean

    fun saveFavoriteTicket(ticket: BusinessShopItemType, newStatus: Boolean)

    fun showFavoriteInfo()
}

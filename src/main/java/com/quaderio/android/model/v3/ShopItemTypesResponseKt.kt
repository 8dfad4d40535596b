/*
 * Maps a ShopItemTypesResponse into BusinessShopItemTypes.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.shop.shop_item_types.BusinessShopItemTypes

fun ShopItemTypesResponse.toDomain(): BusinessShopItemTypes {
    return BusinessShopItemTypes(
        categoryOrder = categoryOrder,
        items = items?.map { shopItemType -> shopItemType.toDomain() },
        promotions = promotions?.map { shopPromotion -> shopPromotion.toDomain() }
    )
}

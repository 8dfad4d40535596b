/*
 * Maps a BusinessShopItemType to a ShopItemType, copying thirteen fields and leaving out validity,
 * invoiceable and isFavorite.
 */
@file:JvmName("BusinessShopItemTypeKt")

package com.quaderio.android.model.shop.shop_info_type

import com.quaderio.android.model.v3.ShopItemType

/**
 * Arguments are positional, so their order must follow ShopItemType's constructor.
 */
fun BusinessShopItemType.toNetwork() = ShopItemType(agency,
        category,
        cities,
        currency,
        expiration,
        icon,
        id,
        metadata,
        name,
        payment,
        paymentProviders,
        price,
        provider)

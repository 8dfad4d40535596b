/*
 * Converts ShopPromotion into BusinessShopPromotion; JvmName fixes the class name Java callers
 * see.
 */
@file:JvmName("ShopPromotionKt")

package com.quaderio.android.model.v3

import com.quaderio.android.model.shop.shop_promotion.BusinessShopPromotion

/**
 * Arguments are passed by position, so their order must match BusinessShopPromotion's constructor;
 * several are Strings, so a reorder would swap values silently.
 */
fun ShopPromotion.toDomain(): BusinessShopPromotion{
    return BusinessShopPromotion(
        city,
        defaultShopItemTypeId,
        href,
        id,
        name,
        provider,
        url,
        validUntil
    )
}

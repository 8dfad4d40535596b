/*
 * Converts a parsed ShopItemType into the business-layer BusinessShopItemType.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType

fun ShopItemType.toDomain(): BusinessShopItemType {
    // The thirteen fields are passed by name, and the three trailing nulls fill the remaining
    // constructor parameters by position. cities and paymentProviders pass the same list
    // instances, not copies.
    return BusinessShopItemType(
        agency = agency,
        category = category,
        cities = cities,
        currency = currency,
        expiration = expiration,
        icon = icon,
        id = id,
        metadata = metadata,
        name = name,
        payment = payment,
        paymentProviders = paymentProviders,
        price = price,
        provider = provider,
        null,
        null,
        null
    )
}

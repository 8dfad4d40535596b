/*
 * Bundles shop item types, promotions and a category-name ordering into one data holder; every
 * list may be null.
 */
package com.quaderio.android.model.shop.shop_item_types

import com.quaderio.android.model.shop.shop_info_type.BusinessShopItemType
import com.quaderio.android.model.shop.shop_promotion.BusinessShopPromotion

data class BusinessShopItemTypes (

	val categoryOrder : List<String?>?,
	val items : List<BusinessShopItemType>?,
	val promotions : List<BusinessShopPromotion>?
)

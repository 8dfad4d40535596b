/*
 * Carries one shop promotion's fields, all nullable, including a Long validUntil value.
 */
package com.quaderio.android.model.shop.shop_promotion

data class BusinessShopPromotion (
	val city: String?,
	val defaultShopItemTypeId: Int?,
	val href: String?,
	val id: String?,
	val name: String?,
	val provider: String?,
	val url: String?,
	val validUntil: Long?
)

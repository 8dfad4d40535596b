package com.quaderio.android.model.v3

/**
 * All fields are nullable, including validUntil as a Long, so any may be missing.
 */
data class ShopPromotion(

    val city: String?,

    val defaultShopItemTypeId: Int?,

    val href: String?,

    val id: String?,

    val name: String?,

    val provider: String?,

    val url: String?,

    val validUntil: Long?
)

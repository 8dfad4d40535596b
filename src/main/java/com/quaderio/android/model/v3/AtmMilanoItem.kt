/*
 * Groups a ShopItem, its metadata and its orders, and only renewable may be null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoItem(
    val item: ShopItem,
    val itemMetadata: AtmMilanoShopItemMetadata,
    val orders: ArrayList<AtmMilanoOrder>,
    val renewable: Boolean?
)

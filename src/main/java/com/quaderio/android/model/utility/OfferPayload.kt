/*
 * Plain class rather than a data class, so equality compares references, not fields.
 */
package com.quaderio.android.model.utility

class OfferPayload(
    val itemId:String,
    val type:String,
    val city:String,
    val title:String? ,
    val promotionShopItemTypeIds: Array<String>?,
    val promotionExpiration: String?
)

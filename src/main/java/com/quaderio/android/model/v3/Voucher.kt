/*
 * Holds one voucher's data as nullable fields, so missing values stay null, and is Serializable so
 * it can go through Java serialization.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.City
import com.quaderio.android.model.v3enum.Provider
import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy() use all fifteen constructor properties.
 */
data class Voucher(
    val assigned: Long?,
    val channel: String?,
    val city: City?,
    val code: String?,
    val discountedPrice: Int?,
    val id: Int?,
    val name: String?,
    val orderId: Int?,
    val provider: Provider?,
    val redeemWith: ShopItemType?,
    val redeemed: Long?,
    val status: String?,
    val validUntil: Long?,
    val variant: String?,
    val discountPercentage: Int?
) : Serializable {

}

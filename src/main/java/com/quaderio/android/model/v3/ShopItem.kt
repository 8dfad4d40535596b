/*
 * Holds one shop item record that can go through Java serialization, where only expiration, id and
 * shopItemType have no defaults and must be passed.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement
import java.io.Serializable

/**
 * Data class equality and hashCode cover every constructor property, including the four vars, so
 * reassigning one changes how the item compares.
 */
data class ShopItem(
    val created: Long? = null,
    val expiration: Long,
    val id: Int,
    val quantity: Int? = null,
    var shopItemType: ShopItemType?,
    val category: String? = null,
    val status: Status? = null,
    val updated: Long? = null,
    val userId: Long? = null,
    val amount: Int? = null,
    val anonymized: Anonymized? = null,
    val barcode: String? = null,
    val city: String? = null,
    val companyId: Int? = null,
    val description: String? = null,
    val documents: Documents? = null,
    var metadata: UrbiMetadata? = null,
    var extraFields: JsonElement? = null,
    val lockedByOrderId: Int? = null,
    val orderId: Int? = null,
    var originalData: JsonElement? = null,
    val pnr: String? = null,
    val validFrom: Long? = null,
    val vouchers: ArrayList<Voucher>? = null,
    val provider: String? = null,
) : Serializable {

    enum class Status {
        /**
         * Names are lowercase, so valueOf("sold") succeeds while valueOf("SOLD") throws.
         */
        pending, sold, activated, error, cancelled, closed
    }

    enum class Anonymized {
        /**
         * Names here are uppercase, unlike Status.
         */
        TRUE, FALSE, PENDING
    }
}

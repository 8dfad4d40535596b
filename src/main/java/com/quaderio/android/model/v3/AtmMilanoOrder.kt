/*
 * Joins a ShopOrder with its metadata and one of three validity states, all non-null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoOrder(
    val order: ShopOrder,
    val orderMetadata: AtmMilanoShopOrderMetadata,
    val validityStatus: ValidityStatus
) {
    enum class ValidityStatus {
        BEFORE_VALIDITY,
        VALID,
        EXPIRED
    }
}

/*
 * Holds nullable voucher metadata, with city kept as plain String text.
 */
package com.quaderio.android.model.v3

data class WalletVoucherItemTypeMetadata(
    val channel: String?,
    val city: String?,
    val redeemWithId: Int?,
    val validUntil: Long?,
    val variant: String?
)

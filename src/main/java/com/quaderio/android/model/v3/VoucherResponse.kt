/*
 * Pairs a required, non-null voucher with optional price and wallet cashback figures.
 */
package com.quaderio.android.model.v3

data class VoucherResponse(
        val voucher : Voucher,
        val oldPrice: Double?,
        val newPrice: Double?,
        val walletCashback: Double?,
        val walletCashbackPercentage: Double?
)

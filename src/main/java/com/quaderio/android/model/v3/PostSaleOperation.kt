/*
 * Pairs a trip group identifier with a non-null shop order type.
 */
package com.quaderio.android.model.v3

data class PostSaleOperation(
        val shopOrderType: ShopOrderType,
        val tripGroupId: String
) {
    enum class ShopOrderType {
        sale, date_time_change, trip_change, cancellation, passenger_change, renewal, apply_voucher, apply_refund
    }
}

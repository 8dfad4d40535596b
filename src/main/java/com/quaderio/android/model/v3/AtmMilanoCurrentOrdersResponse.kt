/*
 * Wraps one nullable list of ShopOrder values, so callers must handle null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoCurrentOrdersResponse(
    val currentOrders: ArrayList<ShopOrder>?
)

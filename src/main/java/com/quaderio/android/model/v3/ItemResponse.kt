/*
 * Wraps a single required vehicle, for a response carrying one item.
 */
package com.quaderio.android.model.v3

data class ItemResponse(
    val vehicle: Vehicle
)

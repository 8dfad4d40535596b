/*
 * Pairs a nullable list of items with a nullable newItemsAllowed flag.
 */
package com.quaderio.android.model.v3

data class AtmMilanoCurrentItemsResponse(
    val currentItems: ArrayList<AtmMilanoItem>?,
    val newItemsAllowed: Boolean?
)

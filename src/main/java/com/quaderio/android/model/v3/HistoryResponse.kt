/*
 * Wraps the list of history entries; unlike each entry's fields, items is non-null.
 */
package com.quaderio.android.model.v3

data class HistoryResponse(
    val items: ArrayList<HistoryItem>
)

/*
 * Value holder for search bar texts, an optional end icon id and two style ids.
 */
package com.quaderio.android.designsystem.components

data class SearchData(
    val searchText: String,
    val textStart: String,
    val imageEndId: Int?,
    val style: Int,
    val styleTextStart: Int
)

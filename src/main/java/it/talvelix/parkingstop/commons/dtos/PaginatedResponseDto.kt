/*
 * One page of results: the JSON "data" array fills items, plus offset, limit and paging flags.
 */
package it.talvelix.parkingstop.commons.dtos

import com.google.gson.annotations.SerializedName

data class PaginatedResponseDto<T>(
    @SerializedName("data")
    val items: List<T>,
    val offset: Int,
    val limit: Int,
    val totalPages: Int,
    val hasPrevPage: Boolean,
    val hasNextPage: Boolean
)

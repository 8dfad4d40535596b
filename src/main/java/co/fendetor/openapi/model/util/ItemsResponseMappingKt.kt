/*
 * Copies an ItemsResponse's five fields, in constructor order, into an ItemsResponseMapping.
 */
@file:JvmName("ItemsResponseMappingKt")

package co.fendetor.openapi.model.util

import com.quaderio.android.model.v3.ItemsResponse

fun ItemsResponse.toItemsResponseMapping(): ItemsResponseMapping {
    return ItemsResponseMapping(vehicles, stations, models, prices, errors)
}

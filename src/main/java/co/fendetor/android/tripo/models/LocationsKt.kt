/*
 * Builds the text and styles for a search field showing either end of a Locations trip. When no
 * name is set, it falls back to localized placeholder labels.
 */
@file:JvmName("LocationsKt")

package co.fendetor.android.tripo.models

import android.content.Context

import co.fendetor.android.tripo.R

import com.quaderio.android.designsystem.components.SearchData

/**
 * A true isFirst reads origin, false reads destination. For example, a null origin name shows the
 * origin placeholder label in Body_Uto, while a set name shows in Body_Bold_Uma.
 */
fun Locations.getSearchData(isFirst: Boolean, context: Context): SearchData =
    if (isFirst) SearchData(
        searchText = origin?.name
            ?: context.getString(R.string.tripo_origin_place_label),
        textStart = context.getString(R.string.tripo_from_label),
        imageEndId = null,
        style = if (origin?.name != null) R.style.Body_Bold_Uma else R.style.Body_Uto,
        styleTextStart = R.style.Micro_Uto
    )
    else SearchData(
        searchText = destination?.name ?: context.getString(R.string.tripo_arrival_label),
        textStart = context.getString(R.string.tripo_to_label),
        imageEndId = null,
        style = if (destination?.name != null) R.style.Body_Bold_Uma else R.style.Body_Uto,
        styleTextStart = R.style.Micro_Uto
    )

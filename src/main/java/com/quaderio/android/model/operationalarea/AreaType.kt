/*
 * Maps area-type strings and constants to AreaType ordinals, so declaration order fixes every
 * numeric code.
 */
package com.quaderio.android.model.operationalarea

enum class AreaType{
    included,
    excluded,
    forbidden,
    slowAndForbidden,
    slow,
    parking
}

/**
 * Matching is exact and case-sensitive, so an unknown string or "Parking" gives null; "slow" gives
 * 4.
 */
fun String.getAreaTypeFromProperty():Int?{
    return when(this){
        "parking" -> AreaType.parking.ordinal
        "slow" -> AreaType.slow.ordinal
        "included" ->AreaType.included.ordinal
        "slowAndForbidden" -> AreaType.slowAndForbidden.ordinal
        "forbidden" -> AreaType.forbidden.ordinal
        "excluded" -> AreaType.excluded.ordinal
        else -> null
    }
}

/**
 * Each branch returns the constant's own ordinal, so reordering the enum shifts these values too.
 */
fun AreaType.getAreaTypeOrderFromProperty():Int?{
    return when(this){
        AreaType.included -> AreaType.included.ordinal
        AreaType.excluded -> AreaType.excluded.ordinal
        AreaType.forbidden -> AreaType.forbidden.ordinal
        AreaType.slow -> AreaType.slow.ordinal
        AreaType.slowAndForbidden -> AreaType.slowAndForbidden.ordinal
        AreaType.parking -> AreaType.parking.ordinal
        else -> null
    }
}

package com.quaderio.android.model

/**
 * The kind of transport a map point stands for.
 */
enum class TypeTrasport {
    NO_SET,
    TAXI,
    VEHICLE_SHARING
}

/*
 * Enumerates two feature categories, TAXI and TRIP, which carry no data.
 */
package com.quaderio.android.model.utility

enum class OptionsTypeFeatures {
    TAXI,
    TRIP
}

/*
 * Extra point with string coordinates and an optional name.
 */
package com.quaderio.android.model.v3

data class OcpiAdditionalGeoLocation(
    val latitude: String,
    val longitude: String,
    val name: String?
)

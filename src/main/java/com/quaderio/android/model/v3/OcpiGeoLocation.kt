/*
 * Keeps latitude and longitude as text; parse them before any arithmetic.
 */
package com.quaderio.android.model.v3

data class OcpiGeoLocation(val latitude: String, val longitude: String) {
}

/*
 * Pairs a non-null vehicle with a mode string.
 */
package com.quaderio.android.model.v3

data class ResponseGoogleDirection(
        val vehicle: Vehicle,
        val mode: String
)

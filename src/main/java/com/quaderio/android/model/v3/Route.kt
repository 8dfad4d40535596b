/*
 * Immutable record of four strings, all required and non-null.
 */
package com.quaderio.android.model.v3

data class Route(
        val code: String,
        val docData: String,
        val label: String,
        val mandatoryDoc: String
)

/*
 * Holds one weekday number plus begin and end times as unparsed strings; implements Serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiRegularHours(
        val period_begin: String,
        val period_end: String,
        val weekday: Int) : Serializable

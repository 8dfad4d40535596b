package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; the period lists may be null, while
 * twentyfourseven is always present.
 */
data class OcpiHours(
    val twentyfourseven: Boolean, //true - open 24 hours a day and 7 days a week
    val exceptional_closings: ArrayList<OcpiExceptionalPeriod>?,
    val exceptional_openings: ArrayList<OcpiExceptionalPeriod>?,
    val regular_hours: ArrayList<OcpiRegularHours>?
) : Serializable

/*
 * Describes a status that holds from a required start time to an optional end.
 */
package com.quaderio.android.model.v3

data class OcpiStatusSchedule(
    val period_begin: Long,
    val status: Status,
    val period_end: Long?
){
    enum class Status{
        AVAILABLE , BLOCKED , CHARGING , INOPERATIVE , OUTOFORDER , PLANNED , REMOVED , RESERVED , UNKNOWN
    }
}

/*
 * Holds one nullable list of integers as a date value, compared and copied by value.
 */
package com.quaderio.android.model.v3

data class ScheduledDate(
        val date: ArrayList<Int>?
)

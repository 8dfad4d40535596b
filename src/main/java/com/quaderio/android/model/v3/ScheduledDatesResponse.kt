/*
 * Wraps a nullable list of ScheduledDate entries, so the whole list may be absent.
 */
package com.quaderio.android.model.v3

data class ScheduledDatesResponse(
        val scheduledDates: ArrayList<ScheduledDate>?
)

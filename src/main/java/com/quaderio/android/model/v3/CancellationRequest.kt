/*
 * Carries an optional login plus an optional reservation code and ticket number.
 */
package com.quaderio.android.model.v3

data class CancellationRequest (
    val login : ServiceLogin?,
    val reservationCode : String?,
    val ticketNumber: String?
)

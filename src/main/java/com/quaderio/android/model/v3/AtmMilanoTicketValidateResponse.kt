/*
 * Wraps the single ticket returned when an ATM Milano ticket is validated.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketValidateResponse(
    val ticket: AtmMilanoTicketMetadata
)

/*
 * Carries one countdown time value, held as text rather than a number.
 */
package it.talvelix.feature.ticket.ui

data class TplTicketCountdown(
    val time: String,
)

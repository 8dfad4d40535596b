/*
 * Enumerates the three ticket providers: ATM, ATAC and GTT.
 */
package it.talvelix.feature.ticket.domain

enum class TicketProvider { ATM, ATAC, GTT }

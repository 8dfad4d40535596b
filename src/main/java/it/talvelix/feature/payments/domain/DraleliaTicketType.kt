/*
 * Lists the three ticket kinds a DraleliaPaymentTicket can carry.
 */
package it.talvelix.feature.payments.domain

enum class DraleliaTicketType{
    PARKING,
    TPL,
    TRIPO
}

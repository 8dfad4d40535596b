package it.dralelia.paymentskit.domain

/**
 * Kind of ticket a DraleliaPaymentTicket describes.
 */
enum class DraleliaTicketType {
    PARKING,
    TPL,
    TRIPO
}

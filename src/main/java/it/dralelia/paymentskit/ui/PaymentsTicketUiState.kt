/*
 * Holds ticket display data and derives a price string and an icon from it.
 */
package it.dralelia.paymentskit.ui

import it.dralelia.paymentskit.R
import it.dralelia.paymentskit.domain.DraleliaTicketType
import it.dralelia.paymentskit.utils.PaymentsUtils

data class PaymentsTicketUiState(
    val title: String,
    val subTitle: String,
    val priceCents: Int,
    val currency: String,
    val ticketType: DraleliaTicketType,
) {
    /**
     * Built once at construction: cents over 100 (250 gives 2.5) are formatted by PaymentsUtils
     * with the resolved currency, and a null result falls back to the fixed string.
     */
    val priceString: String = PaymentsUtils.getPriceByLocate(
        (priceCents.toDouble() / 100), PaymentsUtils.getCurrency(
            currency
        )
    ) ?: "0.00 €"
    /**
     * PARKING and TRIPO map to their own drawables, and every other ticket type gets the generic
     * ticket icon.
     */
    val ticketImageResId: Int
        get() = when (ticketType) {
            DraleliaTicketType.PARKING -> R.drawable.maasdesign_ic_parking
            DraleliaTicketType.TRIPO -> R.drawable.maasdesign_ic_train
            else -> R.drawable.maasdesign_ic_ticket
        }
}

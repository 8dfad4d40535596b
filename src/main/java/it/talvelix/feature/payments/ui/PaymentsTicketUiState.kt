/*
 * Describes one ticket shown in the payments panel; the price text is formatted once at
 * construction, and the ticket type chooses the icon.
 */
package it.talvelix.feature.payments.ui

import androidx.annotation.DrawableRes
import it.talvelix.R
import it.talvelix.feature.payments.domain.DraleliaTicketType
import it.talvelix.utility.Utils

data class PaymentsTicketUiState(
    val title: String,
    val subTitle: String,
    val priceCents: Int,
    val currency: String,
    val ticketType: DraleliaTicketType
) {

    /**
     * Cents become a Double amount (250 gives 2.5), which is formatted for the locale with the
     * currency looked up from the code.
     */
    val priceString: String = Utils.getPriceByLocate(
        priceCents.toDouble() / 100,
        Utils.getCurrency(currency)
    )

    @DrawableRes
    fun getTicketImageResId(): Int {
        return when (ticketType) {
            DraleliaTicketType.PARKING -> R.drawable.maasdesign_ic_parking
            DraleliaTicketType.TRIPO -> R.drawable.maasdesign_ic_train
            else -> R.drawable.maasdesign_ic_ticket
        }
    }
}

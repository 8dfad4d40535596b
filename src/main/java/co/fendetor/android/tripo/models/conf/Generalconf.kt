/*
 * Holds a provider's general display flags together with optional links and texts, each of which
 * may be null.
 */
package co.fendetor.android.tripo.models.conf

data class Generalconf(
        val covidPolicyLink: String?,
        val offerProviderLink: String?,
        val offerSelectionAllowed: Boolean,
        val privacyInfo: String?,
        val showActiveTicket: Boolean,
        val showMainTraveler: Boolean,
        val showNoChangeSelector: Boolean,
        val showTicketAtEnd: Boolean,
        val showDiscountCode: Boolean,
        val tAndCLink: String?,
        val postSaleLink: String?
)

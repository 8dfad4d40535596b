/*
 * Wraps the ticket catalog response as a mutable list of tariffs.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketCatalogResponse(
    val tariffs: ArrayList<AtmMilanoTicketTariff>
)

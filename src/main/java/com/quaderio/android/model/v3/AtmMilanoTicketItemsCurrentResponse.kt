/*
 * Pairs the current ticket list with an optional last purchase, which may be null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketItemsCurrentResponse(
    val tickets: ArrayList<AtmMilanoTicketMetadata>,
    val lastPurchase: AtmMilanoTicketLastPurchase?
)

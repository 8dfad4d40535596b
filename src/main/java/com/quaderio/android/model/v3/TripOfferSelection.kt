/*
 * Picks an offer within a trip group; the service id may be absent.
 */
package com.quaderio.android.model.v3

data class TripOfferSelection(
    val offerId: String,
    val tripGroupId: String,
    val serviceId: String?,
)

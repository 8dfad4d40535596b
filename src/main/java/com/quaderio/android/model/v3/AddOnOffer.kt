/*
 * One offered add-on with id, name, integer price and maximum amount, optionally tied to a
 * passenger or trip.
 */
package com.quaderio.android.model.v3

data class AddOnOffer(
    val id: String,
    val maxAmount: Int,
    val name: String,
    val price: Int,
    val description: String?,
    val passengerId: String?,
    val tripId: String?
)

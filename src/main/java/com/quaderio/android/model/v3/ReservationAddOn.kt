/*
 * Holds one reservation add-on: required id, name and integer price, plus a nullable description.
 */
package com.quaderio.android.model.v3

data class ReservationAddOn(
        val id: String,
        val name: String,
        val price: Int,
        val description: String?
)

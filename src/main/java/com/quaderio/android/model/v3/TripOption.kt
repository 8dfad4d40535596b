/*
 * One provider's trip option with its trip groups, status, and optional description and sold
 * amount.
 */
package com.quaderio.android.model.v3

data class TripOption(val id: String,
    val provider: String,
    val status: Status,
    val tripGroups: ArrayList<TripGroup>,
    val description: String?,
    val soldAmount: Int?
) {
    enum class Status {
        CANCELLED, OFFERED, SELECTED, SOLD
    }
}

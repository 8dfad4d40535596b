/*
 * Pairs a seat-selection mode with a total price and a per-passenger price, both held as plain
 * Ints.
 */
package com.quaderio.android.model.v3

data class SeatSelectionOffer(
    val mode: Mode,
    val price: Int,
    val pricePerPassenger: Int,
) {
    enum class Mode {
        UNKNOWN,
        NOT_ALLOWED,
        FREE,
        PAID
    }
}

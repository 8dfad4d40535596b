/*
 * Immutable priced offer for one trip, with its amounts as Int values, its level, sellability and
 * status, plus optional add-on, discount and passenger data.
 */
package com.quaderio.android.model.v3

data class TripOffer(
    val currency: String,
    val level: Level,
    val offer: Offer,
    val seatSelectionAmount: Int,
    val seatSelectionOffer: SeatSelectionOffer,
    val sellability: Sellability,
    val status: TripOffer.Status,
    val totalAmount: Int,
    val totalAmountNoDiscount: Int,
    val tripAmount: Int,
    val addOnAmountMap: Map<String, Int>?,
    val addOnOfferMap: Map<String, ArrayList<AddOnOffer>>?,
    val discountCodeApplicationResults: ArrayList<DiscountCodeApplicationResult>?,
    val discountCodes: ArrayList<String>?,
    val passengerId: String?,
    val service: TripService?
) {
    /**
     * Has the same four constants as TripOption.Status but is a separate type, so values never
     * convert between them.
     */
    enum class Status {
        CANCELLED, OFFERED, SELECTED, SOLD
    }

    enum class Level {
        BASIC, ADVANCED, SPECIAL_REQUIREMENTS
    }

    enum class Sellability {
        SELLABLE, CONDITIONALLY_SELLABLE, NOT_SELLABLE
    }
}

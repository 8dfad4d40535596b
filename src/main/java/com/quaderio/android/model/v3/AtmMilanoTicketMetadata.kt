/*
 * Holds one ATM Milano ticket's details; the order, QR code and validation times may be null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketMetadata(
    val durationDescription: String,
    val pnr: String,
    val price: Double,
    val tariffId: Int,
    val ticketDescription: String,
    val validityStatus: ValidityStatus,
    val orderId: Int?,
    val qrCode: String?,
    val validationDateTime: String?,
    val validationEndTime: String?
) {
    /**
     * Only these three states can be represented, in this declared order.
     */
    enum class ValidityStatus {
        INACTIVE,
        ACTIVE,
        EXPIRED,
    }
}

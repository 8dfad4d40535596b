/*
 * Enumerates the six payment states that ParkingStartDto's paymentStatus field can hold.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

enum class PaymentStatus(status: String) {
    REFUNDED("REFUNDED"),
    CHARGED("CHARGED"),
    SCA_REQUIRED("SCA_REQUIRED"),
    PREAUTHORIZED("PREAUTHORIZED"),
    CANCELED("CANCELED"),
    FAILED("FAILED")
}

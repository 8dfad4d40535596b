/*
 * Enumerates the five states a parking session's status can take.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

enum class ParkingStatus(status: String) {
    ACTIVE("ACTIVE"),
    ENDED("ENDED"),
    FAILED("FAILED"),
    CANCELED("CANCELED"),
    NOT_STARTED("NOT_STARTED")
}

/*
 * Carries only the identifier of the parking to end, as a string.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingEndRequest(val parkingId: String)

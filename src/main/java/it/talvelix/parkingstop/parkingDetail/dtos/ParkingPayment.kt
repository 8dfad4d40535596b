/*
 * Payment record with its amount as whole cents in an Int; scaData may be null.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingPayment(val id: String, val amountInCents: Int, val scaData: ScaData?)

/*
 * Value holder pairing the hours and minutes parts of a parking length.
 */
package it.dralelia.paymentskit.sosta

data class ParkingDuration(
    val hours: Int,
    val minutes: Int
)

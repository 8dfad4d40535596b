/*
 * Turns a seconds count into whole hours and minutes, dropping any spare seconds.
 */
@file:JvmName("ParkingDurationInHoursAndMinutesKt")

package it.talvelix.parkingstop.commons

fun Long.secondsToParkingDurationInHoursAndMinutes() : ParkingDurationInHoursAndMinutes {
    // For example, 3725 seconds gives 62 minutes, which becomes 1 hour and 2 minutes.
    val minutes = this.toInt().div(60)
    return ParkingDurationInHoursAndMinutes(minutes.div(60), minutes.rem(60))
}

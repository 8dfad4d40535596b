/*
 * Holds a parking duration split into whole hours and leftover minutes.
 */
package it.talvelix.parkingstop.commons

data class ParkingDurationInHoursAndMinutes(val hours: Int, val minutes: Int)

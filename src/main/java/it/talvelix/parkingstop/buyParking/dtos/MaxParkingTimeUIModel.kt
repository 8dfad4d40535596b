/*
 * Holds a duration split into whole hours and leftover minutes for display.
 */
package it.talvelix.parkingstop.buyParking.dtos

data class MaxParkingTimeUIModel(val hours: Int, val minutes: Int)

/*
 * Splits minutes into hours and a remainder, so 135 becomes 2 hours and 15 minutes.
 */
package it.talvelix.parkingstop.buyParking.dtos

fun Int.toMaxParkingTimeUIModel(): MaxParkingTimeUIModel {
    return MaxParkingTimeUIModel(this / 60, this % 60)
}

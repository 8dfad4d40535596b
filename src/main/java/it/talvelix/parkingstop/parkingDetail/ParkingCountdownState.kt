/*
 * Immutable countdown display state: formatted text and an angle, both zero by default.
 */
package it.talvelix.parkingstop.parkingDetail

data class ParkingCountdownState(
    val countdownText: String = "00:00:00",
    val countdownAngle: Float = 0f
)

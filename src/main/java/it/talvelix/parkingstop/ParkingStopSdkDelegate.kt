/*
 * Host callbacks: success receives a parking slot id, and cancel takes no arguments.
 */
package it.talvelix.parkingstop

interface ParkingStopSdkDelegate {
    fun success(parkingSlotId: String)
    fun cancel()
}

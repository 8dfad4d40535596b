/*
 * Holds a parking duration as separate hour and minute counts.
 */
package it.talvelix.feature.payments.sosta

data class ParkingDuration(val hours: Int, val minutes: Int)

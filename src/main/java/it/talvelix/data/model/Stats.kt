/*
 * Holds three float figures named time, km and ride_shared.
 */
package it.talvelix.data.model

data class Stats(
    val time: Float,
    val km: Float,
    val ride_shared: Float
)

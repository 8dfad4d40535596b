/*
 * Enumerates four analytics events covering vehicle addition and the parking session lifecycle.
 */
package it.talvelix.parkingstop.analytics

enum class AnalyticEvent {
    VEHICLE_ADDED,

    PARKING_START,

    PARKING_STARTED,

    PARKING_ENDED
}

/*
 * Enumerates three fixed map subjects, Zones, Cities and None, as choices.
 */
package it.talvelix.parkingstop.parkingZones.viewmodels

enum class ParkingZonesMapSubject {
    Zones,
    Cities,
    None
}

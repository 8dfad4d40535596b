/*
 * Contract for rides exposing mutable, nullable id, provider and vehicle.
 */
package com.quaderio.android.model.v3

interface ReservationRide {
    var id: String?
    var provider: String?
    var vehicle: Vehicle?
}

/*
 * Holds the inputs for starting parking. Coordinates default to 0.0 when omitted, and stallCode
 * may be null.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingStartRequest(val parkingZoneId: String, val vehicleId: String,
                               val requestedEndTime: String, val stallCode:String?,
                               val paymentSecureToken: String, val latitude: Double =0.0, val longitude: Double =0.0)

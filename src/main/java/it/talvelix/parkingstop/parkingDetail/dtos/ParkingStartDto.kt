/*
 * Holds a started parking session as one immutable value. It nests the zone and vehicle DTOs and
 * carries separate status enums for the parking itself and for its payment.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.vehicles.dtos.VehicleDto

/**
 * All times are plain strings, and only stallCode and payment may be null.
 */
data class ParkingStartDto(val _id: String, val externalId: String, val paymentId: String, val latitude: Double, val longitude: Double, val stallCode:String?, val requestedEndTime: String, val parkingStartTime: String,
    val parkingEndTime: String, val parkingTimeCorrection: String, val price: Double,
    val notices: List<String>, val userId: String, val paymentStatus: PaymentStatus,
    val parkingStatus: ParkingStatus, val notificationSent: Boolean,
    val parkingZone: ParkingZoneDetailDto, val vehicle: VehicleDto, val payment: ParkingPayment?
)

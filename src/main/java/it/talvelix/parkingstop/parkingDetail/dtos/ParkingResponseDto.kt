/*
 * Wraps a list of ParkingDto entries under one data field.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingResponseDto(val data: List<ParkingDto>)

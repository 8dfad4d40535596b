/*
 * Holds the name, plate number and owning user id for a new vehicle.
 */
package it.talvelix.parkingstop.vehicles.dtos

data class CreateVehicleDto(val name:String, val plateNumber:String, val userId:String)

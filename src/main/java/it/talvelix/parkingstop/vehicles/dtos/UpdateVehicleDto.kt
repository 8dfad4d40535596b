/*
 * Carries vehicle edits, and either field may be null.
 */
package it.talvelix.parkingstop.vehicles.dtos

data class UpdateVehicleDto(val name: String?, val plateNumber: String?)

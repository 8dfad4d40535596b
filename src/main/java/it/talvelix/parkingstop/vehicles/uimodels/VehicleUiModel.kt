/*
 * Converts vehicle DTOs into display models with selection cleared and any active parking reduced
 * to a flag. Models sort by name, then by plate.
 */
package it.talvelix.parkingstop.vehicles.uimodels

import it.talvelix.parkingstop.vehicles.dtos.VehicleDto

data class VehicleUiModel(val id: String,
                          val name: String,
                          val plateNumber: String,
                          val userId: String,
                          var isSelected: Boolean,
                          val hasActiveParking: Boolean) : Comparable<VehicleUiModel> {


    // Orders by name first, then by plate number
    override fun compareTo(other: VehicleUiModel): Int {

        // Names compare in case-sensitive String order, so "Zed" comes before "alfa".
        val vehicleNameComparison =  compareValuesBy(this, other) {it.name}

        if(vehicleNameComparison == 0){
            return compareValuesBy(this, other) {it.plateNumber}
        }
        return vehicleNameComparison

    }

    companion object{
        /**
         * Every new model starts unselected, and hasActiveParking is true whenever the DTO has any
         * activeParking.
         */
        internal fun fromVehicleDto(vehicleDto: VehicleDto) : VehicleUiModel = VehicleUiModel(
            id = vehicleDto.id,
            name = vehicleDto.name,
            plateNumber = vehicleDto.plateNumber,
            userId = vehicleDto.userId,
            isSelected = false,
            hasActiveParking = vehicleDto.activeParking != null
        )

        /**
         * Keeps the input order, and an empty list gives an empty list.
         */
        internal fun fromDtoList(list: List<VehicleDto>): List<VehicleUiModel> = list.map {
          fromVehicleDto(it)
        }
    }
}

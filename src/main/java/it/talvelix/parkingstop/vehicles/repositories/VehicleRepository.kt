/*
 * Exposes vehicle operations as flows by handing each Retrofit call, wrapped in a lambda, to
 * apiRequestFlow, which yields ApiResponse values of the same payload type. The repository holds
 * no state beyond the injected API definition.
 */
package it.talvelix.parkingstop.vehicles.repositories

import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.api.apiRequestFlow
import it.talvelix.parkingstop.commons.dtos.PaginatedResponseDto
import it.talvelix.parkingstop.vehicles.dtos.CreateVehicleDto
import it.talvelix.parkingstop.vehicles.dtos.UpdateVehicleDto
import it.talvelix.parkingstop.vehicles.dtos.VehicleDto
import kotlinx.coroutines.flow.Flow

class VehicleRepository(private val vehicleApiDefinition: VehicleApiDefinition) {

    /**
     * Both arguments are always passed on, so the interface's own defaults are not used here.
     * Change the defaults in both places to keep them aligned.
     */
    fun getAll(offset: Int = 0, limit: Int = 50): Flow<ApiResponse<PaginatedResponseDto<VehicleDto>>> =
        apiRequestFlow { vehicleApiDefinition.getAll(offset, limit) }

    fun getById(id: String): Flow<ApiResponse<VehicleDto>> =
        apiRequestFlow { vehicleApiDefinition.getById(id) }

    fun create(data: CreateVehicleDto): Flow<ApiResponse<VehicleDto>> =
        apiRequestFlow { vehicleApiDefinition.create(data) }

    fun update(id: String, data: UpdateVehicleDto): Flow<ApiResponse<VehicleDto>> =
        apiRequestFlow { vehicleApiDefinition.update(id, data) }

    fun delete(id: String): Flow<ApiResponse<VehicleDto>> =
        apiRequestFlow { vehicleApiDefinition.delete(id) }
}

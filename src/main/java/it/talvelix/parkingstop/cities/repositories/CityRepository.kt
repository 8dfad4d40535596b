/*
 * Thin repository that turns the city listing call into a Flow of ApiResponse values, leaving
 * request wrapping and error mapping to apiRequestFlow.
 */
package it.talvelix.parkingstop.cities.repositories

import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.api.apiRequestFlow
import it.talvelix.parkingstop.commons.dtos.PaginatedResponseDto

import kotlinx.coroutines.flow.Flow

class CityRepository(private val cityApiDefinition: CityApiDefinition) {

    /**
     * The defaults repeat the API definition's defaults.
     */
    fun getAll(offset: Int = 0, limit: Int = 50): Flow<ApiResponse<PaginatedResponseDto<CityDto>>> = apiRequestFlow {
        cityApiDefinition.getAll(offset, limit)
    }
}

/*
 * Retrofit declaration of the paged city listing endpoint, returning the raw response so callers
 * can inspect status and body.
 */
package it.talvelix.parkingstop.cities.repositories

import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.dtos.PaginatedResponseDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CityApiDefinition {

    /**
     * The defaults ask for the first 50 items.
     */
    @GET("cities")
    suspend fun getAll(
        @Query("offset")
        offset: Int = 0,
        @Query("limit")
        limit: Int = 50
    ): Response<PaginatedResponseDto<CityDto>>
}

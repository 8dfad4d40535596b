/*
 * Retrofit interface for the experimentation endpoints: a form-encoded POST sends city_id and
 * code, and a GET returns the cities. Both return the raw Retrofit Response wrapping an
 * ApiResponse, which the remote data source converts.
 */
package it.talvelix.feature.maas4italy.data.source.remote

import it.talvelix.feature.maas4italy.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.maas4italy.data.source.remote.model.ExperimentationApiModel
import it.talvelix.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface Maas4ItalyService {

    @POST("v7/users/experimentation")
    @FormUrlEncoded
    suspend fun experimentation(
        @Field("city_id") cityId: String,
        @Field("code") code: String
    ): Response<ApiResponse<ExperimentationApiModel>>

    @GET("v7/users/experimentation/cities")
    suspend fun cities(): Response<ApiResponse<CitiesApiModel>>
}

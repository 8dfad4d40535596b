/*
 * Declares the Retrofit endpoint that POSTs the serialized device details as the body and emits
 * the wrapped token response as an RxJava stream.
 */
package it.talvelix.feature.tripo.data.source.remote

import io.reactivex.Observable

import it.talvelix.feature.tripo.data.source.remote.model.TripoTokenApiRequest
import it.talvelix.feature.tripo.data.source.remote.model.TripoTokenApiResponse
import it.talvelix.network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TripoService {

    @POST("v5/users/tripo-token")
    fun tripoToken(
        @Body requestBody: TripoTokenApiRequest
    ): Observable<ApiResponse<TripoTokenApiResponse>>

}

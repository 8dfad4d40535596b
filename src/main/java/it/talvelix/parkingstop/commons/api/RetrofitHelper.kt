/*
 * Builds a Retrofit client for a base URL, with Gson parsing of responses and an OkHttp chain that
 * passes each request through a URL interceptor, the caller's header interceptor, then a logger.
 */
package it.talvelix.parkingstop.commons.api

import com.google.gson.GsonBuilder
import it.talvelix.parkingstop.parkingZones.deserializers.GeometryDtoDeserializer
import it.talvelix.parkingstop.parkingZones.dtos.GeometryDto
import java.util.concurrent.TimeUnit
import it.dralelia.networkkit.network.helpers.BackendUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * Each call creates a new OkHttpClient and Retrofit instance; nothing is cached between calls.
     */
    fun getInstance(baseUrl: String, authenticationTokenInterceptor: HeadersInterceptor): Retrofit {

        val interceptor = HttpLoggingInterceptor()
        // BASIC level logs request lines and response codes only, without headers added by the earlier
        // interceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // GeometryDto values in any response body are parsed by GeometryDtoDeserializer instead of
        // Gson's default reflection.
        val gson = GsonBuilder()
            .registerTypeAdapter(GeometryDto::class.java, GeometryDtoDeserializer())
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(BackendUrl.Interceptor())
                    .addInterceptor(authenticationTokenInterceptor)
                    .addInterceptor(interceptor)
                    .readTimeout(60000, TimeUnit.MILLISECONDS)
                    .build()
            )
            .build()
    }
}

/*
 * Declares Retrofit endpoints outside UrbiApi in three styles: Call objects to execute or enqueue,
 * suspend functions for coroutines, and an RxJava Observable. Absolute URLs in the annotations
 * override the client's base URL. A path with a leading slash replaces the base URL's path, while
 * getParking's relative path is appended to it. Path parameters are joined with hyphens into file
 * names. The JSONObject and JSONArray return types need a converter on the Retrofit instance that
 * can produce them.
 */
package com.quaderio.android.core.network

import com.quaderio.android.model.operationalarea.GeoJsonOperationArea
import com.quaderio.android.model.tutorial.TutorialResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ExsternalApi {
    /**
     * Asks caches not to serve a stored copy. callSUrlNoCache below is the suspend form of the
     * same request.
     */
    @Headers("Cache-Control: no-cache")
    @GET
    fun callUrlNoCache(
        @Url url: String
    ): Call<JSONObject>


    @Headers("Cache-Control: no-cache")
    @GET
    suspend fun callSUrlNoCache(
        @Url url: String
    ): JSONObject


    @GET
    fun callUrl(
        @Url url: String
    ): Call<JSONObject>

    @GET
    fun callUrlArray(
        @Url url: String
    ): Call<JSONArray>


    /**
     * Example: providerName "acme", cityName "rome", vehicleType "bike" requests
     * acme-rome-bike.geojson.
     */
    @GET("https://providers.example/gjson/{providerName}-{cityName}-{vehicleType}.geojson")
    suspend fun getProviderGeoJson(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?,
        @Path("vehicleType") vehicleType: String?
    ): GeoJsonOperationArea


    /**
     * The operational area of a provider in a city together with its parking areas, as GeoJSON.
     */
    @GET("https://providers.example/gjson/{providerName}-{cityName}.geojson")
    suspend fun getProviderOperationalWithParkingAreas(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?
    ): GeoJsonOperationArea

    @GET("https://providers.example/geojson/{providerName}-{cityName}.json")
    suspend fun getProviderGeoJsonNew(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?,
    ): JSONObject

    @GET("providers/p/{providerName}-{cityName}.json")
    fun getParking(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?
    ): Call<JSONObject>

    /**
     * The same file as getAreaSuspend. This Call form is the one BaseUrbiNetwork.businessArea
     * enqueues.
     */
    @GET("/providers/a/{providerName}-{cityName}.json")
    fun callgetArea(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?
    ): Call<JSONObject>


    @GET("/providers/a/{providerName}-{cityName}.json")
    suspend fun getAreaSuspend(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?
    ): JSONObject




    @GET("/providers/f/{providerName}-{cityName}.json")
    fun getFuel(
        @Path("providerName") providerName: String?,
        @Path("cityName") cityName: String?
    ): Call<JSONObject>

    @POST("https://www.car2go.com/cuba/customer/password/reset")
    fun car2goRecoveryPassword(
        @Query("email") email: String?,
        @Query("captcha_code") captcha_code: String?
    ): Call<String>

    /**
     * Form-encoded: userName goes in the body, language in the query string, and the key in the
     * X-Api-Key header beside the fixed headers.
     */
    @FormUrlEncoded
    @Headers("apikey: ", "User-Agent: ")
    @POST("https://api2.drive-now.com/customers/password_reset")
    fun driveNowRecoveryPassword(
        @Header("X-Api-Key") kDrivenowKey: String,
        @Query("language") language: String,
        @Field("userName") userName: String?
    ): Call<String>

    @POST("https://gateway.example/dev/app/user")
    fun mokLogin(@Body jwt: RequestBody): Call<JSONObject>

    /**
     * The Observable is cold, so no request is sent until it is subscribed. A null query value
     * drops that parameter from the URL.
     */
    @GET("https://app.example/app/changelog/android/{city}")
    fun  callTutorial(
        @Path("city") city: String?, @Query("hl") hl: String?,
        @Query("from") fromVersion: String?,
        @Query("to") toVersion: String?
    ):Observable<TutorialResponse>


    /**
     * Coordinates are passed as strings, so callers choose their formatting. A null value omits
     * that query parameter.
     */
    @GET("https://api.example/cities/{city}/{providerName}/eta")
    fun getFetchEta(
        @Path("city") city: String?,
        @Path("providerName") providerName: String?,
        @Query("lat") lat: String?,
        @Query("long") lon: String?,
        @Query("dlat") dlat: String?,
        @Query("dlon") dlon: String?
    ): Call<JSONObject>

}

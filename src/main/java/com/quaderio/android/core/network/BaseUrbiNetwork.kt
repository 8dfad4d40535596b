/*
 * Wraps the app's Retrofit APIs in coroutine, blocking and callback calls that turn server JSON
 * into app models. getUserConfig either runs the real user-config request or, in mock mode, parses
 * a bundled raw JSON file after a delay. fetchGoogleTextSearchSync geocodes a Location by its
 * address or its coordinates, and manageLocationResponse fills that same object's empty fields
 * from the first result. businessArea enqueues an area request, converts the reply with
 * responseArea and reports it to the listener as a Bundle. postDeviceV3Sync blocks on a device
 * registration and returns its jwt, or null when anything goes wrong.
 */
package com.quaderio.android.core.network

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.core.config.component.UrbiCoreComponent
import com.quaderio.android.core.network.listener.UrbiNetworkListener
import com.quaderio.android.core.network.utility.HelperKotlinNetwork
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.ProviderArea
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.entity.UrbiGeoPoint
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.UserConfigResponse
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

import okhttp3.OkHttpClient

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseUrbiNetwork @Inject constructor(
    var context: Context,
    var urbiApi: UrbiApi,
    var exsternalApi: ExsternalApi,
    var configUtility: ConfigUtility,
    var okHttpClient: OkHttpClient?,
    var okHttpClientExsternal: OkHttpClient?,
) : Network(), IUrbiNework {

    protected var mTimerReservedBooking: ScheduledFuture<*>? = null
    protected var mTimerUpdate = 5000
    /**
     * A single-thread scheduled pool, so any tasks scheduled on it run one after another, never in
     * parallel.
     */
    protected var mScheduler = Executors.newScheduledThreadPool(1)


    /**
     * Call to get settings from server and local settings
     */
    suspend fun getUserConfig(dispatcher: CoroutineDispatcher): ResultWrapper<UserConfigResponse> {
        // ConfigUtility's mock flag picks the whole path. Either the real request runs inside
        // HelperKotlinNetwork.safeApiCall on the given dispatcher, which builds the ResultWrapper,
        // or a local JSON file is parsed.
        return if (!configUtility.useMockApi()) {
            HelperKotlinNetwork.safeApiCall(dispatcher) {
                urbiApi.getUserConfigResponse()
            }

        } else {
            // Simulated latency. delay suspends the coroutine instead of blocking the thread.
            val mSleepMilliSecond = UrbiNetworkNew.sleepMilliSecond
            delay(mSleepMilliSecond)
            // The resource is looked up by name at runtime. If no raw resource named
            // mock_user_config exists, getIdentifier returns 0 and openRawResource throws
            // Resources.NotFoundException.
            val mRawResource: InputStream = context.resources.openRawResource(context.resources.getIdentifier("mock_user_config", "raw", context.packageName))
            val mUrbiCoreComponent: UrbiCoreComponent? = UrbiAppWrapper.entryPoint()
            val mGson: Gson? = mUrbiCoreComponent?.gson()
            // Gson comes from the core component returned by UrbiAppWrapper.entryPoint(), and use
            // closes the stream once parsing ends.
            val response: UserConfigResponse = mRawResource.use { if (mUrbiCoreComponent != null && mGson != null) mGson.fromJson(
                BufferedReader(
                    InputStreamReader(
                        mRawResource
                    )
                ), UserConfigResponse::class.java
            ) else null!! }
            // The mock path never builds an error result: it returns Success or throws.
            return ResultWrapper.Success(response)
        }
    }

    /**
     * Runs synchronously with execute(), so it must be called off the main thread. A null location
     * returns null with no request. Any exception is logged and the same Location object is
     * returned, possibly partly filled.
     */
    fun fetchGoogleTextSearchSync(location: Location?, bounds: LatLngBounds?): Location? {
        if (location != null)
            try {
                val call: Response<JSONObject>
                // A non-empty address is geocoded as text. Otherwise the request is built from
                // latitude and longitude.
                if (!TextUtils.isEmpty(location.address)) {
                    call = urbiApi.callGeocode(location.address, "false").execute()
                } else
                    call = urbiApi.callGeocode(
                        location.latitude,
                        location.longitude,
                        "false",
                        "true"
                    ).execute()
                return manageLocationResponse(call, location)
            } catch (e: Exception) {
                HelperNetwork.traceE(TAG, Log.getStackTraceString(e))
            }
        return location
    }

    /**
     * Mutates and returns the given Location, reading only results[0]. An unsuccessful response or
     * an empty results array leaves it unchanged. A JSONException propagates to the caller's
     * catch.
     */
    @Throws(JSONException::class, IOException::class)
    private fun manageLocationResponse(
        response: Response<JSONObject>,
        location: Location
    ): Location {
        if (response.isSuccessful) {
            val res = response.body()!!
            val results = res.optJSONArray("results")
            if (results != null && results.length() > 0) {
                // place_id is always overwritten, while the fields below are only filled when they
                // are empty.
                location.setGooglePlaceId(results.getJSONObject(0).getString("place_id"))
                if (TextUtils.isEmpty(location.address)) {
                    location.setAddress(results.getJSONObject(0).getString("formatted_address"))
                }
                // Scans address_components for the first entry whose first type is route, taking
                // short_name if present, else long_name. Example: {types:["route"],
                // short_name:"Main St"} sets street_name to "Main St" and ends the loop. An entry
                // whose route type is not first in types is not matched.
                if (TextUtils.isEmpty(location.street_name)) {
                    val address_components =
                        results.getJSONObject(0).optJSONArray("address_components")
                    val size = address_components.length()
                    for (i in 0 until size) {

                        // The try wraps each component, so one without types, or with an empty
                        // types array, is logged and skipped while the scan goes on.
                        try {
                            if ((address_components.getJSONObject(i)
                                    .optJSONArray("types")
                                    .getString(0)).equals("route", ignoreCase = true)) {
                                if (address_components.getJSONObject(i).has("short_name")) {
                                    location.setStreet_name(address_components.getJSONObject(i).getString("short_name"))
                                    break
                                } else if (address_components.getJSONObject(i).has("long_name")) {
                                    location.setStreet_name(address_components.getJSONObject(i).getString("long_name"))
                                    break
                                }
                            }

                        } catch (e: Exception) {
                            HelperNetwork.traceE(TAG, Log.getStackTraceString(e))
                        }

                    }
                }
                // Same scan as for the street, matching the locality type for the city name.
                if (TextUtils.isEmpty(location.cityName)) {
                    val address_components =
                        results.getJSONObject(0).optJSONArray("address_components")
                    val size = address_components.length()
                    for (i in 0 until size) {
                        try {
                            if ((address_components.getJSONObject(i)
                                    .optJSONArray("types")
                                    .getString(0)).equals("locality", ignoreCase = true)) {
                                if (address_components.getJSONObject(i).has("short_name")) {
                                    location.setCityName(address_components.getJSONObject(i).getString("short_name"))
                                    break
                                } else if (address_components.getJSONObject(i).has("long_name")) {
                                    location.setCityName(address_components.getJSONObject(i).getString("long_name"))
                                    break
                                }
                            }

                        } catch (e: Exception) {
                            HelperNetwork.traceE(TAG, Log.getStackTraceString(e))
                        }

                    }
                }
                // Same scan again, matching street_number to fill houseNumber.
                if (TextUtils.isEmpty(location.houseNumber)) {
                    val address_components =
                        results.getJSONObject(0).optJSONArray("address_components")
                    val size = address_components.length()
                    for (i in 0 until size) {
                        try {
                            if ((address_components.getJSONObject(i)
                                    .optJSONArray("types")
                                    .getString(0)).equals("street_number", ignoreCase = true)) {
                                if (address_components.getJSONObject(i).has("short_name")) {
                                    location.houseNumber = address_components.getJSONObject(i).getString("short_name")
                                    break
                                } else if (address_components.getJSONObject(i).has("long_name")) {
                                    location.houseNumber = address_components.getJSONObject(i).getString("long_name")
                                    break
                                }
                            }

                        } catch (e: Exception) {
                            HelperNetwork.traceE(TAG, Log.getStackTraceString(e))
                        }

                    }
                }
            }
        }
        return location
    }




    /**
     * Asynchronous. When urbiGeoPoint is null, nothing is requested and the listener is never
     * called. The point's area provider and cityName name the file. Success data goes in a Bundle:
     * PARAM1 is CODE_BUSINESS_AREA, PARAM2 the area list, PARAM3 the provider and PARAM4 fillArea.
     */
    fun businessArea(
        urbiGeoPoint: UrbiGeoPoint?,
        cityName: String?,
        fillArea: Boolean,
        listener: UrbiNetworkListener<Bundle>?
    ) {
        if (urbiGeoPoint != null) {
            val call =
                exsternalApi.callgetArea(urbiGeoPoint.getAreaProvider(), cityName)
            call.enqueue(object : Callback<JSONObject> {
                override fun onResponse(
                    call: Call<JSONObject>,
                    response: Response<JSONObject>
                ) {
                    // A response for a call that was canceled is ignored, so the listener hears
                    // nothing.
                    if (!call.isCanceled) {
                        if (response.isSuccessful) {
                            val list_areas =
                                responseArea(response.body(), urbiGeoPoint.getAreaProvider())
                            val response_data = Bundle()
                            response_data.putInt("PARAM1", UrbiNetworkListener.CODE_BUSINESS_AREA)
                            if (listener != null) {
                                response_data.putSerializable("PARAM2", list_areas)
                                response_data.putSerializable(
                                    "PARAM3",
                                    urbiGeoPoint.provider
                                )
                                response_data.putBoolean("PARAM4", fillArea)
                                listener.onSuccessData(response_data)
                            }
                        } else {
                            // HTTP errors report CODE_BUSINESS_AREA with an empty message and the
                            // point's provider, the same as transport failures below.
                            if (listener != null) listener.onUnsuccessData(
                                UrbiNetworkListener.CODE_BUSINESS_AREA, "", urbiGeoPoint.provider
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    HelperNetwork.traceE(LOG_TAG, Log.getStackTraceString(t))
                    if (listener != null) listener.onUnsuccessData(
                        UrbiNetworkListener.CODE_BUSINESS_AREA, "", urbiGeoPoint.provider
                    )
                }
            })
        }
    }

    /**
     * Interface entry point, which always passes fillArea = true.
     */
    override fun businessArea(
        urbiGeoPoint: UrbiGeoPoint,
        cityName: String,
        listener: UrbiNetworkListener<Bundle>
    ) {
        businessArea(urbiGeoPoint, cityName, true, listener)
    }

    /**
     * Builds one ProviderArea per element of the areas array, each tagged with providerName and
     * filled by its own parseFromJson. With no areas key, the list is empty. A JSONException stops
     * the loop, and the areas parsed before it are still returned.
     */
    protected fun responseArea(
        response: JSONObject?,
        providerName: String?
    ): ArrayList<ProviderArea> {
        val list_areas = ArrayList<ProviderArea>()
        if (response!!.has("areas")) {
            try {
                val aray = response.getJSONArray("areas")
                if (aray != null && aray.length() > -1) {
                    val len = aray.length()

                    for (i in 0 until len) {
                        val `object` = aray.getJSONObject(i)
                        if (aray != null) {
                            val new_area =
                                ProviderArea(providerName)
                            new_area.parseFromJson(`object`)
                            list_areas.add(new_area)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return list_areas
    }



    /**
     * Blocking device registration that returns the jwt string from the response body. A non-2xx
     * reply becomes an ErrorServer through HelperNetwork.manageErrorRetrofit and is logged. That
     * case, and any exception (a null infoRequest hitting !!, a body without jwt), returns null.
     */
    fun postDeviceV3Sync(infoRequest: InfoRequest?): String? {
        try {
            val call = urbiApi.deviceV3(infoRequest!!).execute()
            if (call.isSuccessful) {
                val newR = call.body()!!
                return newR.getString("jwt")
            } else {
                val error: ErrorServer =
                    HelperNetwork.manageErrorRetrofit(call, context, 0, "")
                Helper.traceE(LOG_TAG, error.message!!, true)
            }
        } catch (e: Exception) {
            Helper.traceE(LOG_TAG, Log.getStackTraceString(e), true)
        }

        return null
    }


    companion object {
        /**
         * LOG_TAG and TAG hold the same canonical class name.
         */
        private val LOG_TAG = BaseUrbiNetwork::class.java.getCanonicalName()
        val TAG = BaseUrbiNetwork::class.java.getCanonicalName()
    }


}

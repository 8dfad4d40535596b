package it.talvelix.network

import android.os.Build
import com.braze.Braze
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import it.dralelia.networkkit.network.helpers.BackendUrl
import it.talvelix.R
import it.talvelix.base.DraleLia
import it.talvelix.connection.TalvelixRestClient
import it.talvelix.data.source.DraleLiaConverterFactory
import it.talvelix.models.EASession
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.utility.Utils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Headers are computed per request, so token, location and language changes apply without
 * rebuilding the client.
 */
fun provideDefaultOkhttpClient(): OkHttpClient {
    val okHttp = OkHttpClient.Builder()
        .addInterceptor { originalRequest: Interceptor.Chain ->
            val original = originalRequest.request()

            val requestBuilder =
                original.newBuilder()
                    .header("Content-type", "application/json")
            // The Authorization header is added only while a session token exists; otherwise
            // requests go out unauthenticated.
            EASession.getInstance().token?.let {
                requestBuilder.header("Authorization", "Bearer $it")
            }

            // An empty device id is skipped so the server never receives a blank header.
            PreferencesCodes.getUUIDDevice()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    requestBuilder.header("device-id", it)
                }

            val service = if (Utils.isHuaweiBuild())
                "huawei"
            else
                "google"
            requestBuilder.header(
                "MobileService",
                service
            )

            val acceptedLang = TalvelixRestClient.acceptedLang()
            requestBuilder.header("Accept-Language", acceptedLang)
            requestBuilder.header("DraleliaPlatform", "Android")
            // Version values are fixed strings here and must be kept in step with
            // getDefaultHeaders.
            requestBuilder.header("DraleliaVersion", "426")
            requestBuilder.header("DraleliaVersionName", "3.34.6")
            requestBuilder.header("Dralelia-Channel", "APP")
            requestBuilder.header("Dralelia-Web-Brand", "DRALELIA")
            requestBuilder.header("wlbrand", "DRALELIA")
            requestBuilder.header("Brand", "Dralelia")
            requestBuilder.header("DeviceModel", Build.MANUFACTURER + " " + Build.MODEL)
            requestBuilder.header("PlatformVersion", Build.VERSION.SDK_INT.toString())
            val userPosition = EASession.getInstance().currentUserLocation
            // Position is sent as "latitude_longitude", e.g. 45.07_7.68, and omitted when no
            // location is known.
            userPosition?.let { userPosition ->
                requestBuilder.header("DraleliaCurrentPosition", "${userPosition.latitude}_${userPosition.longitude}")
            }
            requestBuilder.header("BrazeAppId", DraleLia.getInstance().applicationContext.getString(R.string.com_braze_api_key))
            requestBuilder.header("DraleliaDeviceId", Braze.getInstance(DraleLia.getInstance().applicationContext).deviceId)
            // Method and body are copied from the original so only headers change.
            val request = requestBuilder.method(
                original.method,
                original.body
            )
                .build()
            originalRequest.proceed(request)
        }

    // Add logging interceptor
    HttpLoggingInterceptor().apply {
        // Level NONE keeps the interceptor in place but logs nothing.
        level = HttpLoggingInterceptor.Level.NONE
    }.run { okHttp.addInterceptor(this) }
    okHttp.addInterceptor(BackendUrl.Interceptor())

    return okHttp
        .addInterceptor(BackendUrl.Interceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * Gson only, with no call adapter, so the service interface must use plain Call or suspend return
 * types.
 */
inline fun <reified T> createWebServiceV2(okHttpClient: OkHttpClient, url: String): T {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .create())
        )
        .client(okHttpClient)
        .build()
    return retrofit.create(T::class.java)
}

/**
 * DraleLiaConverterFactory is registered first, so Retrofit offers it each type before the lenient
 * Gson fallback.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(DraleLiaConverterFactory())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .create())
        )
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .client(okHttpClient)
        .build()
    return retrofit.create(T::class.java)
}

/**
 * Builds the same header set as the interceptor, for requests made outside OkHttp; both must
 * change together.
 */
internal fun getDefaultHeaders(): Map<String, String> {
    val map = mutableMapOf<String, String>()

    map["Content-type"] = "application/json"
    EASession.getInstance().token?.let {
        map["Authorization"] = "Bearer $it"
    }

    PreferencesCodes.getUUIDDevice()
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            map["device-id"] = it
        }

    map["MobileService"] = if (Utils.isHuaweiBuild())
        "huawei"
    else
        "google"

    val acceptedLang = TalvelixRestClient.acceptedLang()
    map["Accept-Language"] = acceptedLang
    map["DraleliaPlatform"] = "Android"
    map["DraleliaVersion"] = "426"
    map["DraleliaVersionName"] = "3.34.6"
    map["Dralelia-Channel"] = "APP"
    map["Dralelia-Web-Brand"] = "DRALELIA"
    map["wlbrand"] = "DRALELIA"
    map["Brand"] = "Dralelia"
    map["DeviceModel"] = Build.MANUFACTURER + " " + Build.MODEL
    map["PlatformVersion"] = Build.VERSION.SDK_INT.toString()
    val userPosition = EASession.getInstance().currentUserLocation
    userPosition?.let { userPosition ->
        map["DraleliaCurrentPosition"] = "${userPosition.latitude}_${userPosition.longitude}"
    }
    map["BrazeAppId"] = DraleLia.getInstance().applicationContext.getString(R.string.com_braze_api_key)
    map["DraleliaDeviceId"] = Braze.getInstance(DraleLia.getInstance().applicationContext).deviceId
    return map
}

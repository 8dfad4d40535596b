/*
 * Fetches a providers configuration JSON from one of two remote endpoints and saves its text in
 * shared preferences under "tripo_conf". The request runs asynchronously through Retrofit's
 * enqueue. A non-null body is stored directly. An HTTP error, a transport failure or a null body
 * instead stores the result of writeFromLocalFile, which reads PROVIDERS_CONFIGURATION_FILENAME.
 * Both paths write to the same preferences object created before the call, so readers find the
 * value under one key whichever path ran.
 */
package co.fendetor.android.tripo.init

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import co.fendetor.android.tripo.util.createSharedPref

import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.FileUtil
import com.quaderio.android.model.utility.java.Helper

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val PROVIDERS_CONFIGURATION_URL: String =
    "https://static.example/providers/production/providers_configuration.json"
const val PROVIDERS_CONFIGURATION_DEV_URL: String =
    "https://static.example/providers/develop/providers_configuration.json"
const val PROVIDERS_CONFIGURATION_FILENAME: String = "tripo_providers_configuration"

fun Context.getProvidersConfiguration(isDev: Boolean) {
    Helper.traceD("TRIPOSTART-RESPONSECONF", "try to call net for conf", HelperNetwork.DEV)
    val pref = createSharedPref("TRIPO_CONF_PREFERENCES")
    val application = UrbiAppWrapper.entryPoint()
    val tripoNetwork = application?.tripoNetwork()
        ?: return
    val url: String = if (isDev) PROVIDERS_CONFIGURATION_DEV_URL else PROVIDERS_CONFIGURATION_URL
    val callConf = tripoNetwork.fetchProvidersConfiguration(
        url
    )
        ?: return

    callConf.enqueue(
        object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                // A cancelled call stores nothing and skips the fallback, so any earlier
                // "tripo_conf" value stays in place.
                if (call.isCanceled) return

                if (response.isSuccessful) {
                    Helper.traceD(
                        "TRIPOSTART-RESPONSECONF",
                        response.body().toString(), HelperNetwork.DEV
                    )

                    // Fall back to the bundled configuration when no body could be stored
                    response.body()?.let { json ->
                        pref.edit()
                            ?.putString("tripo_conf", json.toString())
                            ?.apply()
                    } ?: run {
                        this@getProvidersConfiguration.writeFromLocalFile(pref)
                    }
                } else {
                    HelperNetwork.manageErrorRetrofit(
                        response,
                        this@getProvidersConfiguration,
                        null,
                        0,
                        ""
                    )
                    // The error is reported first, then the local copy is written so the key is
                    // still filled.
                    this@getProvidersConfiguration.writeFromLocalFile(pref)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                HelperNetwork.traceE("TRIPOSTART", Log.getStackTraceString(t))
                this@getProvidersConfiguration.writeFromLocalFile(pref)
            }
        }
    )
}

/**
 * Stores the string form of whatever getFileFromCacheOrRaw returns for the configuration file
 * name, with true as its third argument, under the key the network path uses.
 */
fun Context.writeFromLocalFile(
    pref: SharedPreferences
) = FileUtil.getFileFromCacheOrRaw(
    this,
    PROVIDERS_CONFIGURATION_FILENAME,
    true
).run {
    // apply updates the in-memory preferences at once and writes to disk in the background, so
    // this returns without waiting for the disk write.
    pref.edit()
        ?.putString("tripo_conf", this.toString())
        ?.apply()
    Log.d("TRIPOSTART-RESPONSECONF", this.toString())
}

/*
 * Builds an Info record for the running device: Build fields go into a Model, the default locale
 * gives the language, and getAndroidId prefixes the Android ID to form the device id.
 */
package com.quaderio.android.core.network.utility

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.quaderio.android.core.R
import com.quaderio.android.model.info.Info
import com.quaderio.android.model.info.Model
import com.quaderio.android.model.v3.Location
import java.util.Locale

object InfoHelper {
    fun createInfo(
        context: Context,
        instanceId: String,
        app: String,
        versionApp: Int,
        location: Location? = null,
    ): Info {
        val modellsdk = Build.VERSION.SDK_INT
        val modelModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        val modelBrand = Build.BRAND
        val modelRelease = Build.VERSION.RELEASE
        val model = Model(modellsdk, modelModel, modelBrand, modelRelease)
        // An empty app name takes its prefix from a string resource; otherwise app "demo" gives
        // "demo_".
        val preffix = if (app.isEmpty()) context.getString(R.string.prefix_deviceid) else "${app}_"
        val deviceId: String = getAndroidId(context, preffix)
        // A fixed value parsed on every call and sent as apiVersion, independent of versionApp.
        val buildDateCode = "20230724".toInt()
        val lang = Locale.getDefault().language

        return Info(
            instanceId = instanceId,
            app = app,
            build = versionApp,
            locale = lang,
            model = model,
            id = deviceId,
            platform = "android",
            location = location,
            apiVersion = buildDateCode,
        )
    }

    /**
     * Returns the prefix followed by the secure Android ID; a null ID would appear as the text
     * "null".
     */
    fun getAndroidId(context: Context, prefix: String): String {
        return "${prefix}${
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }"
    }
}

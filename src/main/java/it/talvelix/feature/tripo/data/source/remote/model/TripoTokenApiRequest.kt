/*
 * Carries the app and device details for the token call, with Gson mapping each property to a
 * snake_case key; only the push token may be null.
 */
package it.talvelix.feature.tripo.data.source.remote.model

import com.google.gson.annotations.SerializedName

class TripoTokenApiRequest(
    @SerializedName("app_build")
    val appBuild: Int,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("phone_model")
    val phoneModel: String,
    @SerializedName("phone_name")
    val phoneName: String,
    @SerializedName("phone_os_version")
    val phoneOsVersion: String,
    @SerializedName("phone_platform")
    val phonePlatform: String,
    @SerializedName("push_token")
    val pushToken: String?
)

/*
 * Assembles the token request from the caller's identifiers plus app and device facts, sends it
 * through the Retrofit service, and reduces the wrapped response to the bare token string.
 */
package it.talvelix.feature.tripo.data.source.remote

import android.os.Build

import io.reactivex.Observable

import it.talvelix.BuildConfig
import it.talvelix.data.source.exception.onErrorCheckRetrofitException
import it.talvelix.feature.tripo.data.source.remote.model.TripoTokenApiRequest
import it.talvelix.utility.Utils

class TripoServiceRemoteDataSource(
    private val tripoService: TripoService
) {
    fun tripoToken(
        deviceId: String,
        pushToken: String?
    ): Observable<String> {

        // These values are read when the method is called; the manufacturer is sent as phone_model
        // and the device model as phone_name.
        val locale = Utils.getAppLanguage()
        val phoneModel = Build.MANUFACTURER
        val phoneName = Build.MODEL
        val phoneOSVersion = Build.VERSION.RELEASE

        // The error operator is applied before map, so map only sees emissions that pass through
        // it, and only data.token is emitted.
        return tripoService.tripoToken(
            TripoTokenApiRequest(
                appBuild = BuildConfig.VERSION_CODE,
                deviceId = deviceId,
                locale = locale,
                phoneModel = phoneModel,
                phoneName = phoneName,
                phoneOsVersion = phoneOSVersion,
                phonePlatform = "Android",
                pushToken = pushToken
            )
        )
            .onErrorCheckRetrofitException()
            .map { response -> response.data.token }
    }

}

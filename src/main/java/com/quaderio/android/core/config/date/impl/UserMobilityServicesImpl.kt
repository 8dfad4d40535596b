/*
 * Persists the current UserMobility through the base class into the encrypted preferences. It also
 * keeps three JSON blobs under their own keys: config response and user extra in the encrypted
 * preferences, filter preferences in the standard ones. Writes serialize with Gson here. Reads
 * pass the target class to getGenericDate and narrow the result with a safe cast.
 */
package com.quaderio.android.core.config.date.impl

import android.content.Context
import android.content.SharedPreferences

import com.quaderio.android.core.config.date.UserMobilityServices
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.urbipay.UserExtra
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.model.data.AbstractDateServiceDaoPreference
import com.quaderio.android.model.v3.UserConfigResponse
import com.google.gson.Gson

import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserMobilityServicesImpl(
    private val context: Context
    , @Named("encripted_preference") private val encryptedSharedPreferences: SharedPreferences
    , @Named("standard_preference") private val openSharedPreferences: SharedPreferences
    , private val gson: Gson
) : AbstractDateServiceDaoPreference<UserMobility>(),
    UserMobilityServices {


    /**
     * Renaming any of these keys orphans data already stored under the old value.
     */
    val USER_CONFIG_KEY: String = "user_config_key"
    val USER_FILTERS_KEY: String = "user_filters_key"
    val USER_EXTRA_KEY = "user_extra_key"

    override fun getModelClass(): Class<UserMobility> {
        return UserMobility::class.java
    }

    /**
     * Also drops the config response, but leaves user extra and filter preferences in place.
     * Clearing those needs removeUserExtra and resetUrbiUserPreference.
     */
    fun remove(userMobility: UserMobility?) {
        super.remove(userMobility, gson, encryptedSharedPreferences)
        super.removeKey(USER_CONFIG_KEY, encryptedSharedPreferences)
    }

    /**
     * Read from the encrypted preferences on every access; nothing is cached here.
     */
    val date: UserMobility?
        get() {
        return super.getDate(this.context, gson, encryptedSharedPreferences)
    }

    fun saveDate(userMobility: UserMobility) {
        super.saveDate(this.context, userMobility, gson, encryptedSharedPreferences)
    }

    override fun saveUserConfigResponse(userConfigResponse: UserConfigResponse) {
        return super.saveGenericDate(
            this.context,
            USER_CONFIG_KEY,
            gson.toJson(userConfigResponse),
            encryptedSharedPreferences
        )
    }

    /**
     * The safe cast maps a missing value, or one of another type, to null.
     */
    override fun getUserConfigResponse(): UserConfigResponse? {
        return super.getGenericDate(
            this.context,
            USER_CONFIG_KEY,
            gson,
            encryptedSharedPreferences,
            UserConfigResponse::class.java
        ) as? UserConfigResponse?
    }

    override fun saveUserExtra(userExtra: UserExtra) {
        return super.saveGenericDate(
            this.context,
            USER_EXTRA_KEY,
            gson.toJson(userExtra),
            encryptedSharedPreferences
        )
    }

    /**
     * When nothing is stored, it returns a fresh UserExtra without saving it, so callers never get
     * null.
     */
    override fun getUserExtra(): UserExtra {
        return super.getGenericDate(
            this.context,
            USER_EXTRA_KEY,
            gson,
            encryptedSharedPreferences,
            UserExtra::class.java
        ) as? UserExtra? ?: UserExtra()
    }

    override fun removeUserExtra() {
        super.removeKey(USER_EXTRA_KEY, encryptedSharedPreferences)
    }

    override fun removeUserConfigResponse() {
        super.removeKey(USER_CONFIG_KEY, encryptedSharedPreferences)
    }

    /**
     * Unlike config and extra, filter preferences are read from the unencrypted standard
     * preferences.
     */
    override fun getUrbiUserPreference(): UrbiUserPreference? {
        return super.getGenericDate(
            this.context,
            USER_FILTERS_KEY,
            gson,
            openSharedPreferences,
            UrbiUserPreference::class.java
        ) as? UrbiUserPreference?
    }

    override fun saveUrbiUserPreference(
        urbiUserPreference: UrbiUserPreference
    ) {
        return super.saveGenericDate(
            this.context,
            USER_FILTERS_KEY,
            gson.toJson(urbiUserPreference),
            openSharedPreferences
        )
    }

    /**
     * Removes only the filters key; the mobility record, config and extra are untouched.
     */
    override fun resetUrbiUserPreference() {
        super.removeKey(USER_FILTERS_KEY, openSharedPreferences)
    }
}

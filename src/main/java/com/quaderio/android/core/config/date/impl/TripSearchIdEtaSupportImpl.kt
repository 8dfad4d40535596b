/*
 * Keeps a single trip search id, stamped with HelperSecurity.getDateTime(), as JSON in the
 * standard preferences under one fixed key. saveData overwrites that entry. getValidData parses it
 * back and returns it only while its timestamp is within 3 hours. Parse failures are logged and
 * yield null.
 */
package com.quaderio.android.core.config.date.impl

import android.content.SharedPreferences
import android.util.Log

import co.fendetor.trip.openapi.model.UrbiTripSearchIdEta

import com.quaderio.android.core.config.date.TripSearchIdEtaSupport
import com.quaderio.android.core.network.utility.DateUtils
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

class TripSearchIdEtaSupportImpl @Inject constructor(
    @Named("standard_preference") private val openSharedPreferences: SharedPreferences,
    private val gson: Gson,
) : TripSearchIdEtaSupport {

    override fun saveData(searchId: String) {
        // The key is fixed, so each save replaces the previous entry; apply() writes
        // asynchronously.
        openSharedPreferences.edit()
            .putString(
                key,
                gson.toJson(UrbiTripSearchIdEta(searchId, HelperSecurity.getDateTime()))
            ).apply()
    }

    override fun getValidData(): UrbiTripSearchIdEta? {
        // runCatching turns malformed stored JSON into a logged failure and a null result instead
        // of an exception.
        val temp = runCatching {
            openSharedPreferences.getString(key, null)?.let {
                gson.fromJson(it, UrbiTripSearchIdEta::class.java)?.takeIf {
                    // An entry older than 3 hours is rejected here but not deleted; it stays
                    // stored until the next saveData.
                    DateUtils.isInsideXHours(it.timeMilliSec, 3)
                }
            }
        }.onFailure {
            val stackTraceString = Log.getStackTraceString(it)
            Helper.traceE(TripSearchIdEtaSupportImpl::class.java.simpleName, stackTraceString, true)
        }.getOrDefault(null)
        if (temp !is UrbiTripSearchIdEta) return null
        return temp
    }

    /**
     * A getter returning a constant, shared by saveData and getValidData.
     */
    override val key: String
        get() = "key_trip_search_id"
}

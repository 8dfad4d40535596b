/*
 * Declares the contract for configuration services: loading cities and resolving a location to a
 * city, fetching user configuration and contacts, and reading provider data from JSON. It also
 * covers toggling feature flags such as the new SM option and the mock API.
 */
package com.quaderio.android.core.config

import android.content.Context
import android.content.SharedPreferences
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.v3.ProviderUrbi
import java.io.FileNotFoundException
import org.json.JSONException
import org.json.JSONObject

interface ConfigUtility {
    @Throws(FileNotFoundException::class)
    fun getAllCities(context: Context?): Array<City>
    @Throws(FileNotFoundException::class)
    fun getCityThisLocation(location: Location, context: Context?): City?
    fun fetchUserConfig():Boolean
    fun fetchUserContact():Boolean
    @Throws(JSONException::class)
    fun getProviderUrbi(provider:String): ProviderUrbi?
    fun getProviderConfiguration(provider:String?):JSONObject?
    @Throws(JSONException::class)
    fun getMapProviderUrbiByCity(city: City): Map<String, ProviderUrbi>
    @Throws(JSONException::class)
    fun getFilteredMapProviderUrbiByCity(urbiUserPreference:UrbiUserPreference,city: City): Map<String, ProviderUrbi>
    @Throws(FileNotFoundException::class)
    fun getNearestCityByLocation(startLocation: Location, context: Context?): City?
    fun getListUrbanBookable(): List<String>
    fun isNewSMEnabled():Boolean
    fun setNewSMEnabled(value:Boolean)
    /**
     * Unlike the other flag methods, this pair takes the SharedPreferences instance from the
     * caller.
     */
    fun saveUserCheckForExtras(value:Boolean, sharedPreferences: SharedPreferences)
    fun getUserCheckForExtras(sharedPreferences: SharedPreferences):Boolean
    fun useMockApi(): Boolean
    fun setMockApi(value:Boolean)
}

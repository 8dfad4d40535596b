/*
 * Stands in for ConfigUtility in tests. The city lookups ignore their arguments and deserialize
 * the classpath resource milano.json with a local Gson, while the extras, provider and filtering
 * calls still go to ConfigUtil. Every flag reads as false, both setters discard their value, and
 * the bookable list is empty.
 */
package co.fendetor.common_state.common.test

import android.content.Context
import android.content.SharedPreferences

import com.quaderio.android.core.config.City
import com.quaderio.android.core.config.ConfigUtil
import com.quaderio.android.core.config.ConfigUtility
import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.entity.Location
import com.quaderio.android.model.v3.ProviderUrbi

import com.google.gson.GsonBuilder

import java.io.File

import org.json.JSONObject

class ConfigUtilityMock : ConfigUtility {

    private val gson = GsonBuilder().create()

    override fun getUserCheckForExtras(sharedPreferences: SharedPreferences): Boolean {
        return ConfigUtil.getUserCheckForExtras(sharedPreferences)
    }

    override fun saveUserCheckForExtras(value: Boolean, sharedPreferences: SharedPreferences) {
        ConfigUtil.saveUserCheckForExtras(value, sharedPreferences)
    }

    override fun getNearestCityByLocation(startLocation: Location, context: Context?): City {
        // The resource is located through its URL path as a plain File and read afresh on every
        // call, so each call returns a new City instance.
        val milanJsonFile = javaClass.getResource("/milano.json")?.path?.let { File(it) }
        // use accepts the nullable reader and closes it once Gson has parsed.
        return milanJsonFile?.bufferedReader().use { gson.fromJson(it, City::class.java) }
    }

    override fun getProviderConfiguration(provider: String?): JSONObject? {
        return ConfigUtil.getProviderConfiguration(provider)
    }

    override fun getProviderUrbi(provider: String): ProviderUrbi? {
        return ConfigUtil.getProviderUrbi(provider)
    }

    override fun getMapProviderUrbiByCity(city: City): Map<String, ProviderUrbi> {
        return ConfigUtil.getMapProviderUrbiByCity(city)
    }

    override fun getFilteredMapProviderUrbiByCity(
        urbiUserPreference: UrbiUserPreference,
        city: City
    ): Map<String, ProviderUrbi> {
        return ConfigUtil.getFilteredMapProviderUrbiByCity(urbiUserPreference, city)
    }

    override fun getCityThisLocation(location: Location, context: Context?): City? {
        val milanJsonFile = javaClass.getResource("/milano.json")?.path?.let { File(it) }
        return milanJsonFile?.bufferedReader().use { gson.fromJson(it, City::class.java) }
    }

    override fun getAllCities(context: Context?): Array<City> {
        val milanJsonFile = javaClass.getResource("/milano.json")?.path?.let { File(it) }
        // The array always has exactly one element, parsed from the same file the other lookups
        // read.
        return arrayOf(milanJsonFile?.bufferedReader().use { gson.fromJson(it, City::class.java) })
    }

    override fun isNewSMEnabled(): Boolean {
        // Returns false whatever setNewSMEnabled was given, because that setter stores nothing.
        return false
    }

    override fun fetchUserContact(): Boolean {
        return false
    }

    override fun fetchUserConfig(): Boolean {
        return false
    }

    override fun setNewSMEnabled(value: Boolean) {
    }

    override fun getListUrbanBookable(): List<String> {
        return emptyList()
    }

    override fun useMockApi(): Boolean {
        return false
    }

    override fun setMockApi(value: Boolean) {
    }
}
